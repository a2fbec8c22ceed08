/*
 * Wraps the manager held by CoreConfig so callers get a Response instead of a NetworkResponse.
 * Each method switches to Dispatchers.IO, passes BuildConfig.TEAM_ID as a string where a team id
 * is needed, and maps Success to SuccessResponse with the body and any other variant to
 * ErrorResponse. Only the player list is cached, in DataCache, so repeated calls skip the network
 * once a non-empty list has been stored.
 */
package com.lanmefen.pistons.network.sports_fwk

import com.haroldadmin.cnradapter.NetworkResponse
import com.lanmefen.pistons.BuildConfig
import com.lanmefen.pistons.models.livescore.LiveScoreData
import com.lanmefen.pistons.models.player.Player
import com.lanmefen.pistons.models.player.PlayerV2
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.Response
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.CoreConfig
import com.lanmefen.pistons.utils.DataCache
import kotlinx.coroutines.Dispatchers

object SportsFwkRepository {

    suspend fun getLiveScore(): Response<LiveScoreData> {
        return kotlinx.coroutines.withContext(Dispatchers.IO) {
            // Every variant other than Success lands in the else branch, and the error detail is
            // dropped in favour of an empty message.
            when (val response = CoreConfig.sportsFwkManager.getLiveScore(teamId = BuildConfig.TEAM_ID.toString())) {
                is NetworkResponse.Success -> {
                    SuccessResponse(response.body)
                }

                else -> {
                    ErrorResponse("")
                }
            }

        }
    }

    suspend fun getPlayerList(): Response<List<Player>> {
        return kotlinx.coroutines.withContext(Dispatchers.IO) {
            // Serve the cached list when one is available
            if (!DataCache.playerList.isNullOrEmpty()) {
                // The elvis fallback only satisfies the nullable type; the check above has already
                // ruled out null.
                return@withContext SuccessResponse(DataCache.playerList ?: emptyList())
            }
            when (val response = CoreConfig.sportsFwkManager.getPlayerList(teamId = BuildConfig.TEAM_ID.toString())) {
                is NetworkResponse.Success -> {
                    // An empty list is stored too, but isNullOrEmpty treats it as missing, so the
                    // next call fetches again; for example, a team with zero players hits the
                    // network on every call.
                    DataCache.playerList = response.body
                    SuccessResponse(response.body)
                }

                else -> {
                    ErrorResponse("")
                }
            }

        }
    }

    suspend fun getPlayerDetails(playerId: String): Response<PlayerV2> {
        return kotlinx.coroutines.withContext(Dispatchers.IO) {
            when (val response = CoreConfig.sportsFwkManager.getPlayerDetails(
                teamId = BuildConfig.TEAM_ID.toString(),
                playerId = playerId
            )) {
                is NetworkResponse.Success -> {
                    SuccessResponse(response.body)
                }

                else -> {
                    // Unlike the other methods, this one returns a readable message instead of an
                    // empty one.
                    ErrorResponse("Error occurs during getting player data")
                }
            }

        }
    }

    suspend fun getMockLiveScore(): Response<LiveScoreData> {
        return kotlinx.coroutines.withContext(Dispatchers.IO) {
            when (val response = CoreConfig.sportsFwkManager.getLMockLiveScore()) {
                is NetworkResponse.Success -> {
                    SuccessResponse(response.body)
                }

                else -> {
                    ErrorResponse("")
                }
            }

        }
    }
}
