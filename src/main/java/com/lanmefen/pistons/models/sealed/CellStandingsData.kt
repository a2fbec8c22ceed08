/*
 * Standings rows are a segmented-control index, a conference or division header given as resource
 * ids (0 by default), or a ranked team row.
 */
package com.lanmefen.pistons.models.sealed

import com.lanmefen.pistons.models.standings.Standing

sealed interface CellStandingsData {
    class SegmentedControls(val selectedIndex: Int) : CellStandingsData
    class ConferenceDivisionType(
        val conferenceNameRes: Int = 0,
        val divisionNameRes: Int = 0,
        val marginTopRes: Int
    ) : CellStandingsData

    class Values(
        val orderNumber: String,
        val data: Standing,
        val showDividerLine: Boolean = false
    ) :
        CellStandingsData {
        /**
         * True when the team abbreviation equals DET in any letter case; a null team or
         * abbreviation yields false.
         */
        fun getHighlightRow(): Boolean {
            return data.team?.abbr?.equals("DET", ignoreCase = true) ?: false
        }
    }
}
