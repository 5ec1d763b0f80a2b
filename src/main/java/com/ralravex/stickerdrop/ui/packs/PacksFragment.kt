/*
 * Hosts a two-column grid of sticker packs, backed by a PacksViewModel shared with the activity.
 * Once the view exists it builds the adapter, starts observing the pack list and the delete
 * result, and then asks the view model to refresh. A tap selects a pack through the view model. A
 * long press asks for confirmation before deleting, and the outcome returns through deleteEvent as
 * a toast.
 */
package com.ralravex.stickerdrop.ui.packs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ralravex.stickerdrop.R
import com.ralravex.stickerdrop.databinding.FragmentPacksBinding
import com.ralravex.stickerdrop.model.StickerPack

class PacksFragment : Fragment() {

    private var _binding: FragmentPacksBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView, and reading it outside that
     * window throws.
     */
    private val binding get() = _binding!!
    private val viewModel: PacksViewModel by activityViewModels()

    private lateinit var packAdapter: PackAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPacksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        observeViewModel()

        viewModel.refreshPacks()
    }

    private fun setupUI() {
        // The view lifecycle's scope is passed in, so thumbnail loads are cancelled when this view
        // is destroyed, even if the fragment instance lives on.
        packAdapter = PackAdapter(
            viewLifecycleOwner.lifecycleScope,
            { pack ->
                viewModel.selectPack(pack)
            },
            { pack ->
                confirmDeletePack(pack)
            }
        )

        binding.packsRecycler.apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = packAdapter
        }
    }

    private fun observeViewModel() {
        viewModel.packs.observe(viewLifecycleOwner) { packs ->
            packAdapter.submitList(packs)
            // An empty list replaces the grid with the empty-state view, and any other list shows
            // the grid.
            if (packs.isEmpty()) {
                binding.emptyState.visibility = View.VISIBLE
                binding.packsRecycler.visibility = View.GONE
            } else {
                binding.emptyState.visibility = View.GONE
                binding.packsRecycler.visibility = View.VISIBLE
            }
        }

        // Null means no pending result, and false is acknowledged without a toast. Clearing the
        // event after handling it stops LiveData from replaying the same result to the next
        // observer when the view is recreated.
        viewModel.deleteEvent.observe(viewLifecycleOwner) { deleted ->
            if (deleted != null) {
                if (deleted) {
                    Toast.makeText(requireContext(), getString(R.string.packs_deleted), Toast.LENGTH_SHORT).show()
                }
                viewModel.clearDeleteEvent()
            }
        }
    }

    private fun confirmDeletePack(pack: StickerPack) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.packs_delete)
            .setMessage(getString(R.string.packs_delete_confirm, pack.name))
            .setPositiveButton(R.string.dialog_yes) { _, _ ->
                viewModel.deletePack(pack)
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // itself is retained.
        _binding = null
    }
}
