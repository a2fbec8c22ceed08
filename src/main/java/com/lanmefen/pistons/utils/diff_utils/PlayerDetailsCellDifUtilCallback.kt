/*
 * Matches player-detail cells by kind plus a key. Top cells match by player name, news cells by
 * story id, and the stats cell by kind alone.
 */
package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.lanmefen.pistons.models.sealed.CellPlayerDetailsData

class PlayerDetailsCellDifUtilCallback: DiffUtil.ItemCallback<CellPlayerDetailsData>() {
    override fun areItemsTheSame(oldItem: CellPlayerDetailsData, newItem: CellPlayerDetailsData): Boolean {
        return when {
            oldItem is CellPlayerDetailsData.TopCell && newItem is CellPlayerDetailsData.TopCell -> oldItem.playerName == newItem.playerName
            oldItem is CellPlayerDetailsData.NewsCell && newItem is CellPlayerDetailsData.NewsCell -> oldItem.story.id == newItem.story.id
            oldItem is CellPlayerDetailsData.StatsCell && newItem is CellPlayerDetailsData.StatsCell -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: CellPlayerDetailsData, newItem: CellPlayerDetailsData): Boolean {
        return when {
            // Top cells use their own equals, so any compared field differing causes a rebind.
            oldItem is CellPlayerDetailsData.TopCell && newItem is CellPlayerDetailsData.TopCell -> oldItem == newItem
            // Compares the whole story with `==`, while identity used only its id.
            oldItem is CellPlayerDetailsData.NewsCell && newItem is CellPlayerDetailsData.NewsCell -> oldItem.story == newItem.story
            // A matched stats cell is never reported as changed, so new values in it are not
            // dispatched by this diff.
            oldItem is CellPlayerDetailsData.StatsCell && newItem is CellPlayerDetailsData.StatsCell -> true
            else -> false
        }
    }
}
