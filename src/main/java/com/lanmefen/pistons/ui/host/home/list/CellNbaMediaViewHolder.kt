/*
 * Binds an NBA media cell and sends taps on the whole cell or its share button to the media
 * actions callback.
 */
package com.lanmefen.pistons.ui.host.home.list

import androidx.recyclerview.widget.RecyclerView

import com.lanmefen.pistons.databinding.CellNbaMediaBinding
import com.lanmefen.pistons.models.interfaces.IMediaActions
import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.models.sealed.CellHomeData

class CellNbaMediaViewHolder(private val binding: CellNbaMediaBinding, private val actions: IMediaActions?) : RecyclerView.ViewHolder(binding.root) {

    init {
        // Both listeners read the item bound at tap time and do nothing without an item or
        // callback.
        binding.root.setOnClickListener { binding.item?.let { actions?.onNbaMediaClicked(it) } }
        binding.shareButton.setOnClickListener { binding.item?.let { actions?.onNbaMediaShareClicked(it) } }
    }

    fun bind(data: CellHomeData.Media) {
        binding.item = data.data
        binding.executePendingBindings()
    }

    /**
     * Binds a MediaModel directly, for callers without a home-list cell.
     */
    fun bind(data: MediaModel) {
        binding.item = data
        binding.executePendingBindings()
    }
}
