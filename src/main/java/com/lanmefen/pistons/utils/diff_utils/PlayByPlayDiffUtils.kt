/*
 * Diffs play-by-play rows. Any two rows of the same concrete class match, and SpecialEvent and
 * Event rows are then compared with their own equals.
 */
package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.lanmefen.pistons.models.sealed.CellPlayByPlayData

class PlayByPlayDiffUtils: DiffUtil.ItemCallback<CellPlayByPlayData>() {
    override fun areItemsTheSame(oldItem: CellPlayByPlayData, newItem: CellPlayByPlayData): Boolean {
        // Matching uses the runtime class only, so rows of one kind are interchangeable to
        // DiffUtil.
        return oldItem::class == newItem::class
    }

    override fun areContentsTheSame(oldItem: CellPlayByPlayData, newItem: CellPlayByPlayData): Boolean {
        return when{
            oldItem is CellPlayByPlayData.SpecialEvent && newItem is CellPlayByPlayData.SpecialEvent -> oldItem  == newItem
            oldItem is CellPlayByPlayData.Event && newItem is CellPlayByPlayData.Event -> oldItem  == newItem
            else -> false
        }
    }
}
