/*
 * Holds the row that switches between division and conference views. The listener is installed
 * once per holder, and bind only moves the selection.
 */
package com.lanmefen.pistons.ui.host.team.standings.list

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellStandingsSegmentedControlsBinding
import com.lanmefen.pistons.models.enums.StandingsTab
import com.lanmefen.pistons.models.sealed.CellStandingsData

class CellStandingsSegmentedControlViewHolder(
    private val binding: CellStandingsSegmentedControlsBinding,
    private val onTabChanged: ((StandingsTab) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.segmentedControlGroup.setOnSelectedOptionChangeCallback {
            // Index 0 maps to Division and any other index to Conference; with a null callback,
            // the switch changes nothing outside the row.
            onTabChanged?.invoke(if (it == 0) StandingsTab.Division else StandingsTab.Conference)
        }
    }

    fun bind(data: CellStandingsData.SegmentedControls) {
        // Applied on every bind so a recycled holder shows the tab of its current data.
        binding.segmentedControlGroup.setSelectedIndex(data.selectedIndex, false)
    }
}
