/*
 * Treats no two game-detail cells as the same item. Each new list is therefore applied as removals
 * and insertions, and areContentsTheSame is never reached.
 */
package com.lanmefen.pistons.utils.diff_utils

import androidx.recyclerview.widget.DiffUtil
import com.lanmefen.pistons.models.sealed.CellGameDetails

class GameDetailsDiffUtils: DiffUtil.ItemCallback<CellGameDetails>() {
    override fun areItemsTheSame(oldItem: CellGameDetails, newItem: CellGameDetails): Boolean {
        return false
    }

    override fun areContentsTheSame(oldItem: CellGameDetails, newItem: CellGameDetails): Boolean {
        return false
    }
}
