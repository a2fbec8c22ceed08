/*
 * Describes the Retrofit endpoints that SportsFwkManager turns into HTTP GET calls. Team ids go in
 * the sportsTeamId query or the team_id path segment, and the mock endpoint supplies defaults so
 * it can be called with no arguments.
 */
package com.lanmefen.pistons.network.sports_fwk

import com.haroldadmin.cnradapter.NetworkResponse
import com.lanmefen.pistons.models.livescore.LiveScoreData
import com.lanmefen.pistons.models.player.Player
import com.lanmefen.pistons.models.player.PlayerV2
import com.lanmefen.pistons.models.sealed.ErrorResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SportsFwkService {
    @GET("/SportsFwk/v4/livescore")
    suspend fun getLiveScore(
        @Query("sportsTeamId", encoded = true) context: String
    ): NetworkResponse<LiveScoreData, ErrorResponse<String>>

    @GET("/SportsFwk/players/{team_id}/{player_id}")
    suspend fun getPlayerDetails(
        @Path("team_id") teamId: String,
        @Path("player_id") playerId: String
    ): NetworkResponse<PlayerV2, ErrorResponse<String>>

    @GET("/SportsFwk_Mls_Mock/livescore/{type}")
    suspend fun getMockLiveGame(
        @Path("type") type: String = "home",
        @Query("sportsTeamId") teamId: Int = 11
    ): NetworkResponse<LiveScoreData, ErrorResponse<String>>

    @GET("/SportsFwk_Profile/v2/playerList")
    suspend fun getPlayerList(
        @Query("sportsTeamId", encoded = true) context: String
    ): NetworkResponse<List<Player>, ErrorResponse<String>>
}
