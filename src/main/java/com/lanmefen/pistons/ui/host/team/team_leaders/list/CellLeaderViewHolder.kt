/*
 * Binds one leader row by setting the data-binding item and the stat label string resource.
 */
package com.lanmefen.pistons.ui.host.team.team_leaders.list

import androidx.recyclerview.widget.RecyclerView

import com.lanmefen.pistons.databinding.CellLeaderBinding
import com.lanmefen.pistons.models.sealed.CellTeamLeaderData

class CellLeaderViewHolder(
    private val binding: CellLeaderBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: CellTeamLeaderData.Leader) {
        binding.apply {
            item = data
            statName.setText(data.statsNameRes)
            // Flushes the bindings at once, so a recycled row shows the new item immediately.
            executePendingBindings()
        }
    }
}
