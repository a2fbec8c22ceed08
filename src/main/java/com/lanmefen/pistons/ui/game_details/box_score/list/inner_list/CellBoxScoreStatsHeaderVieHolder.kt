package com.lanmefen.pistons.ui.game_details.box_score.list.inner_list

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellBoxScoreStatsHeaderBinding
import com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData

/**
 * The column header of a box score group ("Starters" or "Bench").
 */
class CellBoxScoreStatsHeaderVieHolder(private val binding: CellBoxScoreStatsHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CellBoxScoreTeamData.Header) {
        binding.item = data
        binding.executePendingBindings()
    }
}
