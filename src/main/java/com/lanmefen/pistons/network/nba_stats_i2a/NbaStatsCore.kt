/*
 * Declares the stats calls the app makes. Each is a suspend function returning a NetworkResponse
 * with ErrorResponse<String> as its error type, so callers branch on the response variant. Every
 * method takes a context string that is passed through unchanged as a query value. Parameter order
 * differs between methods, which matters since all arguments are Strings: list calls take context
 * first and the team abbreviation second, while per-item calls take the id first and context last.
 */
package com.lanmefen.pistons.network.nba_stats_i2a

import com.haroldadmin.cnradapter.NetworkResponse
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.leaders.PlayerLeader
import com.lanmefen.pistons.models.leaders.TeamLeaders
import com.lanmefen.pistons.models.nba.events.GameEvent
import com.lanmefen.pistons.models.nba.game_details.GameDetails
import com.lanmefen.pistons.models.nba.matchup.MatchUpResponse
import com.lanmefen.pistons.models.nba.shots.GameShotsResponse
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsMap
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsResponse
import com.lanmefen.pistons.models.player.stats.PlayerStats
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.standings.Standing

interface NbaStatsCore {
    suspend fun getGamesList(context: String, teamAbbr: String): NetworkResponse<List<Game>, ErrorResponse<String>>
    suspend fun getGameDetails(gameId: String, context: String): NetworkResponse<GameDetails, ErrorResponse<String>>
    /**
     * Stats for both teams in one game, read as TeamStatsResponse; not the same call as
     * getTeamStats below.
     */
    suspend fun getGameTeamStats(gameId: String, context: String): NetworkResponse<TeamStatsResponse, ErrorResponse<String>>
    suspend fun getPlayerStats(playerId: String, context: String): NetworkResponse<PlayerStats, ErrorResponse<String>>
    suspend fun getTeamLeaders(context: String): NetworkResponse<TeamLeaders, ErrorResponse<String>>
    /**
     * Season stats for one team, read as TeamStatsMap rather than TeamStatsResponse.
     */
    suspend fun getTeamStats(teamId: String, context: String): NetworkResponse<TeamStatsMap, ErrorResponse<String>>
    suspend fun getPlayerStatsList(context: String, teamAbbr: String): NetworkResponse<List<PlayerLeader>, ErrorResponse<String>>
    suspend fun getStandingsData(context: String, teamAbbr: String): NetworkResponse<List<Standing>, ErrorResponse<String>>
    /**
     * Order matters: the visiting team's id comes first and the home team's id second, and both
     * Strings are accepted without any check.
     */
    suspend fun getMatchUp(visitTeamId: String, homeTeamId: String, context: String): NetworkResponse<MatchUpResponse, ErrorResponse<String>>
    suspend fun getGameShots(gameId: String, context: String): NetworkResponse<GameShotsResponse, ErrorResponse<String>>
    suspend fun getGameEvents(gameId: String, context: String): NetworkResponse<List<GameEvent>, ErrorResponse<String>>
}
