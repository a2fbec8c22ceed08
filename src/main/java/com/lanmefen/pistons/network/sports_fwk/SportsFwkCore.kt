/*
 * Declares the suspend calls for a team's live score, player list and single player details, each
 * returning a NetworkResponse with ErrorResponse<String> as the error type.
 */
package com.lanmefen.pistons.network.sports_fwk

import com.haroldadmin.cnradapter.NetworkResponse
import com.lanmefen.pistons.models.livescore.LiveScoreData
import com.lanmefen.pistons.models.player.Player
import com.lanmefen.pistons.models.player.PlayerV2
import com.lanmefen.pistons.models.sealed.ErrorResponse

interface SportsFwkCore {
    suspend fun getLiveScore(teamId: String): NetworkResponse<LiveScoreData, ErrorResponse<String>>
    suspend fun getPlayerList(teamId: String): NetworkResponse<List<Player>, ErrorResponse<String>>
    suspend fun getPlayerDetails(
        teamId: String, playerId: String
    ): NetworkResponse<PlayerV2, ErrorResponse<String>>

    /**
     * Takes no team id; the implementation decides which mock data to request.
     */
    suspend fun getLMockLiveScore(): NetworkResponse<LiveScoreData, ErrorResponse<String>>
}
