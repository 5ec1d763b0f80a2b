/*
 * Shows stickers in a RecyclerView grid and reports taps. ListAdapter diffs each submitted list
 * with DiffCallback. Each bind starts a coroutine in the caller's scope that decodes the image
 * file on Dispatchers.IO and sets it on the cell back in that scope.
 */
package com.ralravex.stickerdrop.keyboard

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.stickerdrop.databinding.ItemStickerBinding
import com.ralravex.stickerdrop.model.Sticker
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sticker grid cells; thumbnails load in coroutineScope off the main thread, as in PackAdapter.
 */
class StickerAdapter(
    private val coroutineScope: CoroutineScope,
    private val onStickerClick: (Sticker) -> Unit
) : ListAdapter<Sticker, StickerAdapter.StickerViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        return StickerViewHolder(ItemStickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class StickerViewHolder(private val binding: ItemStickerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var loadJob: Job? = null

        fun bind(sticker: Sticker) {
            // A recycled holder may still be loading its previous sticker. Cancelling stops that
            // load, and the tag set below lets a late result see that the cell has moved on.
            loadJob?.cancel()
            itemView.tag = sticker.id
            // Clearing first keeps the previous sticker's image from showing while the new one
            // loads.
            binding.stickerThumbnail.setImageDrawable(null)
            loadJob = coroutineScope.launch {
                val bitmap = withContext(Dispatchers.IO) {
                    if (File(sticker.imagePath).exists()) BitmapFactory.decodeFile(sticker.imagePath) else null
                }
                // The image is set only if the cell still shows this sticker; a missing or
                // undecodable file yields null, which leaves the cell blank. The scope must run on
                // the main thread, since this touches the view.
                if (itemView.tag == sticker.id) binding.stickerThumbnail.setImageBitmap(bitmap)
            }
            itemView.setOnClickListener { onStickerClick(sticker) }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Sticker>() {
        override fun areItemsTheSame(oldItem: Sticker, newItem: Sticker) = oldItem.id == newItem.id

        /**
         * Uses Sticker's equals, so a changed field such as the favourite flag rebinds the cell
         * while the same id keeps its position.
         */
        override fun areContentsTheSame(oldItem: Sticker, newItem: Sticker) = oldItem == newItem
    }
}
