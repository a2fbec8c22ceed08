/*
 * Diffs schedule cells, matching past, next and future game cells of the same kind by the game's
 * nbaId. Only the next-game cell also compares its live view data. When that data differs,
 * DiffUtil receives a fixed payload string, so the adapter gets a partial update instead of a full
 * rebind.
 */
package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.lanmefen.pistons.models.sealed.CellScheduleData

class ScheduleCellDiffUtilCallback : DiffUtil.ItemCallback<CellScheduleData>() {

    companion object {
        /**
         * This is the single payload token returned for every changed NextGame cell.
         */
        const val updateNextGamePayload = "UPDATE_NEXT_GAME_PAYLOAD"
    }

    override fun areItemsTheSame(oldItem: CellScheduleData, newItem: CellScheduleData): Boolean {
        return when {
            (oldItem is CellScheduleData.PastGame && newItem is CellScheduleData.PastGame) ->  oldItem.gameObject.nbaId == newItem.gameObject.nbaId
            (oldItem is CellScheduleData.NextGame && newItem is CellScheduleData.NextGame )-> oldItem.gameObject.nbaId == newItem.gameObject.nbaId
            (oldItem is CellScheduleData.FutureGame && newItem is CellScheduleData.FutureGame) ->  oldItem.gameObject.nbaId == newItem.gameObject.nbaId
            else -> false
        }
    }

    override fun areContentsTheSame(
        oldItem: CellScheduleData,
        newItem: CellScheduleData
    ): Boolean {
        return when {
            // Past and future cells repeat the nbaId check used for identity. Once matched, they
            // are always reported unchanged and never rebound.
            oldItem is CellScheduleData.PastGame && newItem is CellScheduleData.PastGame ->  oldItem.gameObject.nbaId == newItem.gameObject.nbaId
            // For example, the same nbaId with a different gameLiveViewData returns false, which
            // leads DiffUtil to call getChangePayload.
            oldItem is CellScheduleData.NextGame && newItem is CellScheduleData.NextGame ->  oldItem.gameObject.nbaId == newItem.gameObject.nbaId && newItem.gameLiveViewData == oldItem.gameLiveViewData
            oldItem is CellScheduleData.FutureGame && newItem is CellScheduleData.FutureGame ->  oldItem.gameObject.nbaId == newItem.gameObject.nbaId
            else -> false

        }
    }

    /**
     * DiffUtil calls this only for matched items whose contents differ, so in practice only
     * NextGame cells get here. Any other kind falls back to the default, which returns null.
     */
    override fun getChangePayload(oldItem: CellScheduleData, newItem: CellScheduleData): Any? {
        return when {
            oldItem is CellScheduleData.NextGame && newItem is CellScheduleData.NextGame -> updateNextGamePayload
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
