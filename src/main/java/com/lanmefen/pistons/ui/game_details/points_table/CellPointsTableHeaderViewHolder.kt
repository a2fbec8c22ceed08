package com.lanmefen.pistons.ui.game_details.points_table

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellTablePointHeaderBinding

/**
 * The first cell of a column of the points table: the period's label ("1", "OT1", "T").
 */
class CellPointsTableHeaderViewHolder(private val binding: CellTablePointHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        binding.setTitle(title)
        binding.executePendingBindings()
    }
}
