/*
 * Describes the stats API endpoints for Retrofit to implement. Each is a GET relative to the base
 * URL, and each path ends with a slash. Every query value is marked encoded = true, so Retrofit
 * inserts it as given and callers must pass text that is already escaped. Path values use default
 * encoding and are percent-encoded. A success is parsed into the model or list named in the return
 * type, and an error is typed as ErrorResponse<String>.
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
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NbaStatsService {

    /**
     * Because both queries are sent as given, a context such as "a&b" adds a separate parameter b
     * and a space is not escaped, so callers must encode these characters first.
     */
    @GET("games/")
    suspend fun getGamesList(
        @Query("context", encoded = true) context: String,
        @Query("team_abbr", encoded = true) teamAbbr: String
    ): NetworkResponse<List<Game>, ErrorResponse<String>>

    /**
     * The game id fills {id} and is percent-encoded, so special characters in it stay within this
     * one path segment.
     */
    @GET("games/{id}/")
    suspend fun getGameDetails(
        @Path("id") gameId: String,
        @Query("context", encoded = true) context: String
    ): NetworkResponse<GameDetails, ErrorResponse<String>>

    /**
     * Team stats for one game, read as TeamStatsResponse; distinct from getStats, which takes a
     * team id.
     */
    @GET("games/{id}/team_stats/")
    suspend fun getTeamStats(
        @Path("id") gameId: String,
        @Query("context", encoded = true) context: String
    ): NetworkResponse<TeamStatsResponse, ErrorResponse<String>>

    /**
     * Shot data for one game, read through the GameShotsResponse deserializer registered in
     * NbaStatsManager.
     */
    @GET("games/{id}/shots/")
    suspend fun getGameShots(
        @Path("id") gameId: String,
        @Query("context", encoded = true) context: String
    ): NetworkResponse<GameShotsResponse, ErrorResponse<String>>

    /**
     * Event list for one game, parsed by Gson's default reflection.
     */
    @GET("games/{id}/events/")
    suspend fun getGameEvents(
        @Path("id") gameId: String,
        @Query("context", encoded = true) context: String
    ): NetworkResponse<List<GameEvent>, ErrorResponse<String>>

    /**
     * Stats for a single player, keyed by the player_id path segment.
     */
    @GET("players/{player_id}/stats/")
    suspend fun getPlayerStats(
        @Path("player_id") playerId: String,
        @Query("context", encoded = true) context: String
    ): NetworkResponse<PlayerStats, ErrorResponse<String>>

    /**
     * Takes only context, with no team filter, even though the return type is TeamLeaders.
     */
    @GET("players/leaders/")
    suspend fun getTeamLeaders(
        @Query("context", encoded = true) context: String
    ): NetworkResponse<TeamLeaders, ErrorResponse<String>>

    /**
     * Season stats for one team, parsed through the TeamStatsDeserializer registered for
     * TeamStatsMap.
     */
    @GET("teams/{team_id}/stats/")
    suspend fun getStats(
        @Path("team_id") teamId: String,
        @Query("context", encoded = true) context: String
    ): NetworkResponse<TeamStatsMap, ErrorResponse<String>>

    /**
     * Returns a list of player stats, filtered by the team abbreviation and the context query.
     */
    @GET("players/stats/")
    suspend fun getPlayersStatsList(
        @Query("context", encoded = true) context: String,
        @Query("team_abbr", encoded = true) teamAbbr: String
    ): NetworkResponse<List<PlayerLeader>, ErrorResponse<String>>

    /**
     * Standings rows, filtered by the same two queries as the player list, both sent unencoded.
     */
    @GET("teams/standings/")
    suspend fun getStandingsData(
        @Query("context", encoded = true) context: String,
        @Query("team_abbr", encoded = true) teamAbbr: String
    ): NetworkResponse<List<Standing>, ErrorResponse<String>>

    /**
     * Both ids are path segments and their order matters. For example, teams/matchup/A/B/ means
     * team A visits team B.
     */
    @GET("teams/matchup/{visitTeamId}/{homeTeamId}/")
    suspend fun getMatchUp(
        @Path("visitTeamId") visitTeamId: String,
        @Path("homeTeamId") homeTeamId: String,
        @Query("context", encoded = true) context: String
    ): NetworkResponse<MatchUpResponse, ErrorResponse<String>>

}
