package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.lanmefen.pistons.models.player.Player

/**
 * A roster cell stands for one player, known by its profile id; the cell is rebound when any of
 * the player's fields changed.
 */
class RosterCellDiffUtilCallback : DiffUtil.ItemCallback<Player>() {
    override fun areItemsTheSame(oldItem: Player, newItem: Player): Boolean =
        oldItem.profileId == newItem.profileId

    override fun areContentsTheSame(oldItem: Player, newItem: Player): Boolean = oldItem == newItem
}
