/*
 * Shows team-leader rows in a RecyclerView. Each holder gets its own inflated CellLeaderBinding,
 * and each position's item is handed to the holder's bind. The row count follows the current data
 * list.
 */
package com.lanmefen.pistons.ui.host.team.team_leaders.list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanmefen.pistons.databinding.CellLeaderBinding
import com.lanmefen.pistons.models.sealed.CellTeamLeaderData
import com.lanmefen.pistons.utils.AdapterDataRefreshDelegate

class LeaderListAdapter : RecyclerView.Adapter<CellLeaderViewHolder>() {

    /**
     * Writes go through AdapterDataRefreshDelegate, and the list starts out empty.
     */
    var data: List<CellTeamLeaderData> by AdapterDataRefreshDelegate(emptyList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CellLeaderViewHolder(
            CellLeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: CellLeaderViewHolder, position: Int) {
        // Every item must be a Leader, because the cast fails for any other CellTeamLeaderData
        // subtype.
        holder.bind(data[position] as CellTeamLeaderData.Leader)
    }

    override fun getItemCount(): Int = data.size
}
