/*
 * Diffs one team's box-score rows. A header matches any header and a stat row matches any stat
 * row, whatever their position or values.
 */
package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData

class BoxScoreStatsDiffUtil : DiffUtil.ItemCallback<CellBoxScoreTeamData>() {
    override fun areItemsTheSame(oldItem: CellBoxScoreTeamData, newItem: CellBoxScoreTeamData): Boolean {
        return (oldItem is CellBoxScoreTeamData.Header && newItem is CellBoxScoreTeamData.Header)
                || (oldItem is CellBoxScoreTeamData.StatRow && newItem is CellBoxScoreTeamData.StatRow)
    }

    override fun areContentsTheSame(oldItem: CellBoxScoreTeamData, newItem: CellBoxScoreTeamData): Boolean {
        return when (oldItem) {
            is CellBoxScoreTeamData.Header -> {
                (newItem as? CellBoxScoreTeamData.Header)?.typeString == oldItem.typeString
            }
            is CellBoxScoreTeamData.StatRow -> {
                // The `as?` cast binds before `==`, so this uses StatRow's own equals. Any field
                // that equals compares causes a rebind when it changes.
                newItem as? CellBoxScoreTeamData.StatRow == oldItem
            }
        }
    }
}
