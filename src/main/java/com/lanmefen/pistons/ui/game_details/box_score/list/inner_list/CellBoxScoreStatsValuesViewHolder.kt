/*
 * Shows one player's stat row by handing it to the row's data-binding layout.
 */
package com.lanmefen.pistons.ui.game_details.box_score.list.inner_list

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellBoxScoreStatsValuesBinding
import com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData

/**
 * One player's line in the box score.
 */
class CellBoxScoreStatsValuesViewHolder(private val binding: CellBoxScoreStatsValuesBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CellBoxScoreTeamData.StatRow) {
        binding.item = data
        // Applies the binding now rather than on the next frame, so a recycled row never briefly
        // shows the previous player.
        binding.executePendingBindings()
    }
}
