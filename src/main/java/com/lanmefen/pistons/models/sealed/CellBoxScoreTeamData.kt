/*
 * Rows inside one team's box score: a Header carrying an Int typeString, or a StatRow whose
 * statistics are all preformatted strings.
 */
package com.lanmefen.pistons.models.sealed

sealed interface CellBoxScoreTeamData {
    class Header(val typeString: Int) : CellBoxScoreTeamData
    data class StatRow(
            val number: String,
            val name: String,
            val min: String,
            val fg: String,
            val tpt: String,
            val reb: String,
            val ast: String,
            val pf: String,
            val pts: String
    ) : CellBoxScoreTeamData
}
