/*
 * Pairs standings cells with an optional sponsor menu item, which is null when absent.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.sealed.CellStandingsData

data class StandingsDataWrapper(
    val cells: List<CellStandingsData>,
    val sponsorMenuItem: VzMenuItem?
)
