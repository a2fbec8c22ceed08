/*
 * Fills a RecyclerView with roster cells. Player lists given to the adapter are diffed with
 * RosterCellDiffUtilCallback, and every cell gets the adapter's click callback.
 */
package com.lanmefen.pistons.ui.host.team.roster.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.lanmefen.pistons.databinding.CellRosterBinding
import com.lanmefen.pistons.models.player.Player
import com.lanmefen.pistons.utils.diff_utils.RosterCellDiffUtilCallback

class RosterListAdapter(
    private val onClick: (Player) -> Unit
) : ListAdapter<Player, CellRosterViewHolder>(
    RosterCellDiffUtilCallback()
) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CellRosterViewHolder {

        // attachToRoot is false because RecyclerView attaches the view itself; parent still
        // supplies the layout params.
        val binding = CellRosterBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return CellRosterViewHolder(binding, onClick)
    }

    override fun onBindViewHolder(holder: CellRosterViewHolder, position: Int) {

        val item = getItem(position)
        holder.bind(item)
    }
}
