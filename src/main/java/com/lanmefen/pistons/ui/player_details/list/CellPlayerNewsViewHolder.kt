/*
 * Shows one news story in the player details list; the click listeners set once in init read back
 * whatever story bind last stored, so taps follow recycled rows.
 */
package com.lanmefen.pistons.ui.player_details.list

import androidx.recyclerview.widget.RecyclerView

import com.lanmefen.pistons.databinding.CellPlayerNewsBinding
import com.lanmefen.pistons.models.sealed.CellPlayerDetailsData
import com.lanmefen.pistons.ui.player_details.IPlayerDetailsAction

class CellPlayerNewsViewHolder(
    private val binding: CellPlayerNewsBinding,
    private val actions: IPlayerDetailsAction?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            binding.item?.let { actions?.openArticle(it) }
        }
        binding.shareButton.setOnClickListener {
            binding.item?.let { actions?.shareArticle(it) }
        }
    }

    fun bind(data: CellPlayerDetailsData.NewsCell) {
        binding.item = data.story
        // Applies the new item right away, so a reused row doesn't briefly show the previous
        // story.
        binding.executePendingBindings()
    }
}
