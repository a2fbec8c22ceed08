package com.lanmefen.pistons.ui.game_details.play_by_play.list

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellPlayByPlaySpecialEventBinding
import com.lanmefen.pistons.models.sealed.CellPlayByPlayData

/**
 * A start or end of period row in the play-by-play list.
 */
class CellPlayByPlaySpecialEventViewHolder(private val binding: CellPlayByPlaySpecialEventBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CellPlayByPlayData.SpecialEvent) {
        binding.item = data
        binding.executePendingBindings()
    }
}
