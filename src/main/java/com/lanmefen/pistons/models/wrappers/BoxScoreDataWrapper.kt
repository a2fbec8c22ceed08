/*
 * Bundles the box score cells of both teams into one value.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.sealed.CellBoxScoreData

/**
 * All four cells are required; none may be null.
 */
data class BoxScoreDataWrapper(
    val homeTeamHeaderData: CellBoxScoreData.TeamHeader,
    val homeTeamStats: CellBoxScoreData.TeamStats,
    val visitorTeamHeaderData: CellBoxScoreData.TeamHeader,
    val visitorTeamStats: CellBoxScoreData.TeamStats
)
