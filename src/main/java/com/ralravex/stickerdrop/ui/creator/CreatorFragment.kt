/*
 * Sticker creator screen. The views send every user action to CreatorViewModel, and the view
 * model's LiveData drives the preview, the progress indicator, the name and category fields and
 * one-off save messages. Picking an image goes through the system content picker and hands the
 * chosen URI to the view model. Observers are bound to the view's lifecycle, so they stop with the
 * view and are registered again when it is recreated.
 */
package com.ralravex.stickerdrop.ui.creator

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ralravex.stickerdrop.R
import com.ralravex.stickerdrop.databinding.FragmentCreatorBinding
import com.ralravex.stickerdrop.model.Category

class CreatorFragment : Fragment() {

    private var _binding: FragmentCreatorBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private val viewModel: CreatorViewModel by viewModels()

    /**
     * Registered as a field so it exists before the fragment starts; a null URI, as when the
     * picker is cancelled, is ignored.
     */
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { viewModel.setSourceImage(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCreatorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        observeViewModel()
    }

    private fun setupUI() {
        binding.btnPickImage.setOnClickListener { pickImage.launch("image/*") }
        binding.btnRemoveBackground.setOnClickListener { viewModel.removeBackground() }
        binding.btnSaveSticker.setOnClickListener { viewModel.saveSticker() }
        binding.btnReset.setOnClickListener { viewModel.resetCreator() }
        binding.editStickerName.doAfterTextChanged { viewModel.setStickerName(it?.toString() ?: "") }

        // The list is in Category.entries order, so a spinner position and a category's ordinal
        // are the same number; the listener below and the category observer both rely on this.
        binding.spinnerCategory.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            Category.entries.map { it.displayName }
        )
        binding.spinnerCategory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                viewModel.setCategory(Category.entries[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun observeViewModel() {
        viewModel.sourceBitmap.observe(viewLifecycleOwner) { showPreview() }
        viewModel.processedBitmap.observe(viewLifecycleOwner) { showPreview() }
        viewModel.isProcessing.observe(viewLifecycleOwner) { processing ->
            binding.progressIndicator.visibility = if (processing) View.VISIBLE else View.GONE
        }
        // Only a change from the view model (a reset) is written back: the views' own listeners
        // feed the view model, and writing the same value again would loop.
        viewModel.stickerName.observe(viewLifecycleOwner) { name ->
            if (binding.editStickerName.text?.toString() != name) binding.editStickerName.setText(name)
        }
        // Moves the spinner only when the view model's category differs from what it shows, so a
        // choice made in the spinner is not written back to it.
        viewModel.selectedCategory.observe(viewLifecycleOwner) { category ->
            if (binding.spinnerCategory.selectedItemPosition != category.ordinal) {
                binding.spinnerCategory.setSelection(category.ordinal)
            }
        }
        // Save results arrive as one-off events: null shows nothing, Success shows the saved
        // string with the name, and Error shows its own message. Each shown result is then handed
        // to clearSaveEvent.
        viewModel.saveEvent.observe(viewLifecycleOwner) { result ->
            val message = when (result) {
                is CreatorViewModel.SaveResult.Success -> getString(R.string.creator_saved, result.name)
                is CreatorViewModel.SaveResult.Error -> result.message
                null -> return@observe
            }
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            viewModel.clearSaveEvent()
        }
    }

    private fun showPreview() {
        // The processed image takes precedence over the source; with neither, as after a reset,
        // the preview is emptied and the placeholder shown. Both bitmap observers call this, so a
        // change to either refreshes it.
        val bitmap = viewModel.processedBitmap.value ?: viewModel.sourceBitmap.value
        binding.imagePreview.setImageBitmap(bitmap)
        binding.placeholderText.visibility = if (bitmap == null) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep the destroyed view hierarchy.
        _binding = null
    }
}
