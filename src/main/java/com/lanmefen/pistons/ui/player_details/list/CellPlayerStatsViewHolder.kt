package com.lanmefen.pistons.ui.player_details.list

import androidx.recyclerview.widget.RecyclerView

import com.lanmefen.pistons.databinding.CellPlayerStatsBinding
import com.lanmefen.pistons.models.sealed.CellPlayerDetailsData

/** The season-stats tab: one table with a row per season. */
class CellPlayerStatsViewHolder(private val binding: CellPlayerStatsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CellPlayerDetailsData.StatsCell) {
        binding.statsTable.fillData(data.statsList)
    }
}
