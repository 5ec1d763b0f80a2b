/*
 * Shows sticker packs as cards with a name, a sticker count and a thumbnail decoded from a file
 * path off the main thread. DiffCallback matches packs by id and compares contents with equals to
 * decide which rows need rebinding. Each holder keeps its own load job and tags its view with the
 * bound pack id, so a rebind cancels the old load and a late result for another pack is dropped.
 * Taps and long presses go back to the host through the two callbacks.
 */
package com.ralravex.stickerdrop.ui.packs

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralravex.stickerdrop.R
import com.ralravex.stickerdrop.model.StickerPack
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PackAdapter(
    private val coroutineScope: CoroutineScope,
    private val onPackClick: (StickerPack) -> Unit,
    private val onPackLongClick: (StickerPack) -> Unit
) : ListAdapter<StickerPack, PackAdapter.PackViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sticker_pack, parent, false)
        return PackViewHolder(view)
    }

    override fun onBindViewHolder(holder: PackViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class PackViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val thumbnail: ImageView = itemView.findViewById(R.id.pack_thumbnail)
        private val packName: TextView = itemView.findViewById(R.id.pack_name)
        private val stickerCount: TextView = itemView.findViewById(R.id.pack_sticker_count)
        /**
         * The load started by the latest bind, kept so the next bind can cancel it first.
         */
        private var loadJob: Job? = null

        fun bind(pack: StickerPack) {
            packName.text = pack.name
            stickerCount.text = itemView.context.getString(
                R.string.packs_sticker_count,
                pack.stickerCount
            )

            // Cancelling stops a decode that is still running for the pack this recycled holder
            // showed before.
            loadJob?.cancel()
            val thumbPath = pack.thumbnailPath
            // The tag records which pack now owns the view, and the coroutine checks it once the
            // decode returns.
            itemView.tag = pack.id
            // Clearing the image here keeps the previous pack's thumbnail from showing while the
            // new one loads.
            thumbnail.setImageDrawable(null)
            if (thumbPath != null) {
                loadJob = coroutineScope.launch {
                    // A missing file gives null without decoding, and decodeFile returns null for
                    // data it cannot read; both cases end in the placeholder background.
                    val bitmap = if (File(thumbPath).exists()) {
                        withContext(Dispatchers.IO) {
                            BitmapFactory.decodeFile(thumbPath)
                        }
                    } else {
                        null
                    }
                    // Ignore the result if this holder was rebound to another pack meanwhile
                    if (itemView.tag == pack.id) {
                        if (bitmap != null) {
                            thumbnail.setImageBitmap(bitmap)
                            thumbnail.scaleType = ImageView.ScaleType.FIT_CENTER
                        } else {
                            thumbnail.setImageDrawable(null)
                            thumbnail.setBackgroundColor(
                                itemView.context.getColor(R.color.pe_surface_variant)
                            )
                        }
                    }
                }
            } else {
                thumbnail.setImageDrawable(null)
                thumbnail.setBackgroundColor(
                    itemView.context.getColor(R.color.pe_surface_variant)
                )
            }

            itemView.setOnClickListener { onPackClick(pack) }
            // Returning true marks the long press as consumed.
            itemView.setOnLongClickListener {
                onPackLongClick(pack)
                true
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<StickerPack>() {
        /**
         * Identity rests on the id alone, so a pack whose other fields change is rebound in place
         * rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: StickerPack, newItem: StickerPack): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: StickerPack, newItem: StickerPack): Boolean {
            return oldItem == newItem
        }
    }
}
