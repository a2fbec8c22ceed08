/*
 * Sealed set of cell kinds for a game-details list, so a consumer can switch over them
 * exhaustively with when. Each holds ready-to-show data: venue and date text, home and visiting
 * Team objects, per-team points, rebound and assist leaders keyed by abbreviation, and a
 * string-resource title with team stats.
 */
package com.lanmefen.pistons.models.sealed

import androidx.annotation.StringRes
import com.lanmefen.pistons.models.TeamLeader
import com.lanmefen.pistons.models.nba.team_stats.GameTeamStat
import com.lanmefen.pistons.models.player.stats.Team

sealed interface CellGameDetails {

    class VenueCity(val dateTime: String, val venueName: String, val cityName: String) : CellGameDetails

    class BasketballCourtGameFlow(val homeTeam: Team?, val visitTeam: Team?) : CellGameDetails

    class TeamsLeaders(
            val homeTeamAbbr: String?,
            val visitorTeamAbbr: String?,
            val homePts: TeamLeader?,
            val homeReb: TeamLeader?,
            val homeAst: TeamLeader?,
            val visitorPts: TeamLeader?,
            val visitorReb: TeamLeader?,
            val visitorAst: TeamLeader?
    ) : CellGameDetails

    class TeamStats(
            @StringRes val statsNameRes: Int,
            val homeTeamName: String?,
            val visitorTeamName: String?,
            val stats: List<GameTeamStat>
    ) : CellGameDetails

}
