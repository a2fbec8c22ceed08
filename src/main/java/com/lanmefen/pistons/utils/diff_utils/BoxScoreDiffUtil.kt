/*
 * Compares box-score cells for a DiffUtil-backed list. Two cells count as the same item only by
 * their kind, and their contents are then compared only through the fields the rows show.
 */
package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.lanmefen.pistons.models.sealed.CellBoxScoreData

class BoxScoreDiffUtil : DiffUtil.ItemCallback<CellBoxScoreData>() {

    override fun areItemsTheSame(oldItem: CellBoxScoreData, newItem: CellBoxScoreData): Boolean {
        // Identity is by kind alone, so a header whose teamAbbr changes keeps its position and is
        // rebound, not removed and reinserted.
        return ((oldItem is CellBoxScoreData.TeamHeader && newItem is CellBoxScoreData.TeamHeader)
                || (oldItem is CellBoxScoreData.TeamStats && newItem is CellBoxScoreData.TeamStats))
    }

    override fun areContentsTheSame(oldItem: CellBoxScoreData, newItem: CellBoxScoreData): Boolean {
        return when (oldItem) {
            is CellBoxScoreData.TeamHeader -> (newItem as? CellBoxScoreData.TeamHeader)?.teamAbbr == oldItem.teamAbbr
            is CellBoxScoreData.TeamStats -> {
                val newCast = newItem as? CellBoxScoreData.TeamStats
                // DiffUtil calls this only after areItemsTheSame matched kinds, so the cast
                // succeeds here. The cell counts as unchanged only when both the bench and the
                // starter lists compare equal.
                newCast?.benchCellsData == oldItem.benchCellsData && newCast?.starterCellsData == oldItem.starterCellsData
            }
        }
    }

}
