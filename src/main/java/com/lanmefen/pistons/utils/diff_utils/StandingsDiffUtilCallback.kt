/*
 * Diffs standings cells. Segmented controls, conference/division type cells and value cells each
 * match any cell of the same kind. Segmented controls are never reported as changed, while the
 * other two kinds compare using their own equals.
 */
package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.lanmefen.pistons.models.sealed.CellStandingsData

class StandingsDiffUtilCallback : DiffUtil.ItemCallback<CellStandingsData>() {
    override fun areItemsTheSame(oldItem: CellStandingsData, newItem: CellStandingsData): Boolean {
        return when {
            oldItem is CellStandingsData.SegmentedControls && newItem is CellStandingsData.SegmentedControls -> true
            oldItem is CellStandingsData.ConferenceDivisionType && newItem is CellStandingsData.ConferenceDivisionType -> true
            // Values cells match by kind alone, so any values row pairs with another. Differences
            // show up as rebinds rather than moves.
            oldItem is CellStandingsData.Values && newItem is CellStandingsData.Values -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: CellStandingsData, newItem: CellStandingsData): Boolean {
        return when {
            // A matched segmented control is never rebound, so any state held in it is not
            // refreshed through this diff.
            oldItem is CellStandingsData.SegmentedControls && newItem is CellStandingsData.SegmentedControls -> true
            oldItem is CellStandingsData.ConferenceDivisionType && newItem is CellStandingsData.ConferenceDivisionType -> oldItem == newItem
            oldItem is CellStandingsData.Values && newItem is CellStandingsData.Values -> oldItem == newItem
            else -> false
        }
    }
}
