/*
 * Sealed cell kinds for a box score: a team header, or one team's starter and bench rows.
 */
package com.lanmefen.pistons.models.sealed

sealed interface CellBoxScoreData {
    class TeamHeader(val teamName: String, val teamAbbr: String) : CellBoxScoreData
    class TeamStats(val starterCellsData: List<CellBoxScoreTeamData>, val benchCellsData: List<CellBoxScoreTeamData>) : CellBoxScoreData
}
