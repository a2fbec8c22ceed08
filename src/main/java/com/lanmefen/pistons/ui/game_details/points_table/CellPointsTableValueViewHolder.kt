package com.lanmefen.pistons.ui.game_details.points_table

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellTablePointValueBinding

/**
 * One team's points in a column of the points table.
 */
class CellPointsTableValueViewHolder(private val binding: CellTablePointValueBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(value: String) {
        binding.setValue(value)
        binding.executePendingBindings()
    }
}
