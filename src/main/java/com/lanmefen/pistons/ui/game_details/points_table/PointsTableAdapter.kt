/*
 * Shows a flat list of strings as a points table in which positions 0, 3, 6 and so on are header
 * cells and the two items after each are value cells. The view type is the layout resource id, so
 * onCreateViewHolder inflates the binding that matches it and onBindViewHolder hands the string at
 * that position to whichever holder it receives. List changes are diffed by PointsDiffUtil.
 */
package com.lanmefen.pistons.ui.game_details.points_table

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellTablePointHeaderBinding
import com.lanmefen.pistons.databinding.CellTablePointValueBinding
import com.lanmefen.pistons.utils.diff_utils.PointsDiffUtil

class PointsTableAdapter : ListAdapter<String, RecyclerView.ViewHolder>(PointsDiffUtil()) {

    /**
     * The type depends only on the position, not the content: position 4 gives 4 % 3 = 1, so it is
     * a value cell. The list must therefore be ordered header, value, value.
     */
    override fun getItemViewType(position: Int): Int {
        return when(position % 3 == 0) {
            true -> R.layout.cell_table_point_header
            false -> R.layout.cell_table_point_value
        }
    }
    /**
     * viewType is the layout id from getItemViewType, and any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        R.layout.cell_table_point_header -> {
            val binding = CellTablePointHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CellPointsTableHeaderViewHolder(binding)
        }
        R.layout.cell_table_point_value -> {
            val binding = CellTablePointValueBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CellPointsTableValueViewHolder(binding)
        }
        else -> throw Exception("Not Supported")
    }

    /**
     * A holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CellPointsTableHeaderViewHolder -> holder.bind(getItem(position))
            is CellPointsTableValueViewHolder -> holder.bind(getItem(position))
        }
    }
}
