/*
 * Shows one photo in a square gallery cell through data binding and passes taps to an optional
 * callback.
 */
package com.lanmefen.pistons.ui.gallery.list

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellGallerySquareBinding
import com.lanmefen.pistons.models.media.PhotoModel

class CellGallerySquareViewHolder(
    private val binding: CellGallerySquareBinding,
    private val onClicked: ((PhotoModel) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(media: PhotoModel) {
        binding.item = media
        binding.executePendingBindings()
    }

    init {
        // Set once per holder; it reads binding.item at tap time, so a recycled holder reports its
        // latest photo, and taps before any bind or with no callback do nothing.
        binding.root.setOnClickListener {
            binding.item?.let { onClicked?.invoke(it) }
        }
    }
}
