/*
 * Groups period labels, a selected period index and play-by-play event cells into one value.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.sealed.CellPlayByPlayData

data class PlayByPlayDataWrapper(
    val labels: List<String>,
    val currentPeriodSelectedIndex: Int,
    val events: List<CellPlayByPlayData>
)
