/*
 * Lays out one gallery page: it picks the portrait or landscape image view from the photo's shape
 * and the landing flag, hides an empty caption, then binds the photo.
 */
package com.lanmefen.pistons.ui.gallery.pager_list.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.PageGalleryBinding
import com.lanmefen.pistons.models.media.PhotoModel

// In landing mode landscape photos are shown in the portrait image view as well.
class CellGalleryPageViewHolder(
    val binding: PageGalleryBinding,
    private val isLandingMode: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(media: PhotoModel) {
        // Both image views get opposite visibility from the same test, and INVISIBLE keeps their
        // layout space; for example, a landscape photo outside landing mode shows only
        // landscapeImage.
        binding.portraitImage.visibility = if (media.isLandscapeRadioImage && !isLandingMode) {
            View.INVISIBLE
        } else View.VISIBLE
        binding.landscapeImage.visibility = if (media.isLandscapeRadioImage && !isLandingMode) {
            View.VISIBLE
        } else View.INVISIBLE
        // isBlank also treats whitespace-only captions as empty.
        binding.description.visibility = if (media.caption.isBlank()) {
            View.INVISIBLE
        } else View.VISIBLE
        binding.item = media
        // Forces the binding now rather than on the next frame.
        binding.executePendingBindings()
    }
}
