/*
 * Shows one roster cell and passes taps on the whole cell to an optional callback.
 */
package com.lanmefen.pistons.ui.host.team.roster.list

import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.databinding.CellRosterBinding
import com.lanmefen.pistons.models.player.Player

class CellRosterViewHolder(
    private val binding: CellRosterBinding,
    private val onClick: ((Player) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    init {

        binding.root.setOnClickListener {

            // The item is read at tap time, so the callback gets the player shown now; taps before
            // the first bind do nothing.
            binding.item?.let { onClick?.invoke(it) }
        }
    }

    fun bind(player: Player) {

        binding.item = player
        binding.executePendingBindings()
    }
}
