/*
 * Wraps the stats service reached through CoreConfig.nbaStatsCore, always passing "DET" as the
 * team argument, and turns its NetworkResponse results into the app's Response types. Most
 * fetchers first check a DataCache field, call the service only on a miss, and store the body
 * there on success. Failures are never cached, so the next call tries the network again.
 * getAllGameDetailsData runs several of these requests at once on the IO dispatcher. It picks the
 * extra requests from the game state and gathers every result into one wrapper, using null for
 * each part that failed or was skipped.
 */
package com.lanmefen.pistons.network.nba_stats_i2a

import com.haroldadmin.cnradapter.NetworkResponse
import com.lanmefen.pistons.extensions.toLocalResponse
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.leaders.PlayerLeader
import com.lanmefen.pistons.models.leaders.TeamLeaders
import com.lanmefen.pistons.models.media.MediaResponseModel
import com.lanmefen.pistons.models.nba.events.GameEvent
import com.lanmefen.pistons.models.nba.game_details.GameDetails
import com.lanmefen.pistons.models.nba.matchup.MatchUpResponse
import com.lanmefen.pistons.models.nba.shots.GameShotsResponse
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsMap
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsResponse
import com.lanmefen.pistons.models.player.stats.PlayerStats
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.Response
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.models.sealed.asSuccessResponseOrNull
import com.lanmefen.pistons.models.standings.Standing
import com.lanmefen.pistons.models.wrappers.GameDetailsDataWrapper
import com.lanmefen.pistons.network.CoreConfig
import com.lanmefen.pistons.network.venueFwk.VenueFwkRepository
import com.lanmefen.pistons.utils.DataCache
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object NbaStatsRepository {

    /**
     * Only a non-empty cached list counts as a hit, so an empty cached list triggers a new
     * request. Any non-success response is returned as a SuccessResponse with an empty list rather
     * than an ErrorResponse, and nothing is stored, so callers cannot tell a failure from a season
     * with no games.
     */
    suspend fun getGamesList(): Response<List<Game>> {
        if (DataCache.gameList.isNullOrEmpty().not()) {
            return SuccessResponse(DataCache.gameList ?: listOf())
        }
        val response = CoreConfig.nbaStatsCore.getGamesList(
            "DET",
            "DET"
        )
        return when (response) {
            is NetworkResponse.Success -> {
                // Sorts ascending by date into a new list; games with equal dates keep their
                // service order because the sort is stable.
                val sortedList =
                    response.body.sortedWith(compareBy { it.date })
                DataCache.gameList = sortedList
                SuccessResponse(sortedList)
            }
            else -> SuccessResponse(listOf())
        }
    }

    /**
     * These single-request fetchers do no caching, so every call reaches the network, and
     * toLocalResponse does the response conversion.
     */
    suspend fun getGameDetails(gameId: String): Response<GameDetails> =
        CoreConfig.nbaStatsCore.getGameDetails(gameId, "DET").toLocalResponse()

    suspend fun getGameTeamStats(gameId: String): Response<TeamStatsResponse> =
        CoreConfig.nbaStatsCore.getGameTeamStats(gameId, "DET").toLocalResponse()

    suspend fun getMatchUp(
        visitTeamId: String,
        homeTeamId: String
    ): Response<MatchUpResponse> = CoreConfig.nbaStatsCore.getMatchUp(
        visitTeamId,
        homeTeamId,
        "DET"
    ).toLocalResponse()

    suspend fun getGameShots(gameId: String): Response<GameShotsResponse> =
        CoreConfig.nbaStatsCore.getGameShots(gameId, "DET").toLocalResponse()

    suspend fun getGameEvents(gameId: String): Response<List<GameEvent>> =
        CoreConfig.nbaStatsCore.getGameEvents(gameId, "DET").toLocalResponse()

    suspend fun getAllGameDetailsData(gameId: String): GameDetailsDataWrapper =
        withContext(Dispatchers.IO) {
            // Both requests start at once, but only details is awaited here, because its state
            // decides which extra requests to launch; team stats keeps running meanwhile.
            val gameDetailsResp = async { getGameDetails(gameId) }
            val teamStatsResp = async { getGameTeamStats(gameId) }
            val gameDetails = gameDetailsResp.await().asSuccessResponseOrNull()?.responseData

            // A deferred that is never launched stays null, and the later null-safe await then
            // yields a null field in the wrapper.
            var matchUpDef: Deferred<Response<MatchUpResponse>>? = null
            var gameShotsDef: Deferred<Response<GameShotsResponse>>? = null

            var gameEventsDef: Deferred<Response<List<GameEvent>>>? = null
            var gameStoriesDef: Deferred<Response<MediaResponseModel>>? = null
            var gameRecapDef: Deferred<Response<MediaResponseModel>>? = null
            // The extra requests depend on the game state: match-up before the game, play data once it started
            if (gameDetails != null) {
                // Scheduled and not-scheduled are exclusive branches, while completed adds to the
                // second. For example, a finished game that is not scheduled launches shots,
                // events, stories and recap, but no match-up.
                if (gameDetails.isGameScheduled) {
                    matchUpDef = async {
                        // A missing team or nbaId is sent as an empty string instead of skipping
                        // the request.
                        getMatchUp(
                            gameDetails.visitorTeam?.nbaId ?: "",
                            gameDetails.homeTeam?.nbaId ?: ""
                        )
                    }
                }
                if (gameDetails.isGameScheduled.not()) {
                    gameShotsDef = async { getGameShots(gameId) }
                    gameEventsDef = async { getGameEvents(gameId) }
                    gameStoriesDef = async { VenueFwkRepository.getStoriesByTag(gameId) }
                }
                if (gameDetails.isGameCompleted) {
                    // The tag joins "Recap," with the game id, and 1 is passed as the second
                    // argument.
                    gameRecapDef =
                        async { VenueFwkRepository.getStoriesByTag("Recap,$gameId", 1) }
                }
            }

            // Awaiting an already finished Deferred again returns the same result without sending
            // a new request.
            val gameDetailsResult = gameDetailsResp.await().asSuccessResponseOrNull()?.responseData
            val teamStatsResult = teamStatsResp.await().asSuccessResponseOrNull()?.responseData
            val matchUpResult = matchUpDef?.await()?.asSuccessResponseOrNull()?.responseData
            val gameShotsResult = gameShotsDef?.await()?.asSuccessResponseOrNull()?.responseData
            val gameEventsResult = gameEventsDef?.await()?.asSuccessResponseOrNull()?.responseData
            val gameRecapsResult = gameRecapDef?.await()?.asSuccessResponseOrNull()?.responseData
            val gameStoriesResult = gameStoriesDef?.await()?.asSuccessResponseOrNull()?.responseData
            // Each field is the response data on success or null otherwise, so a caller must
            // null-check every part, including the details themselves.
            return@withContext GameDetailsDataWrapper(
                gameDetailsResult,
                teamStatsResult,
                matchUpResult,
                gameShotsResult,
                gameEventsResult,
                gameRecapsResult,
                gameStoriesResult
            )
        }

    /**
     * The cache is keyed by the id parsed as an Int. A non-numeric id such as "abc" looks up key
     * -1 and is never stored, so it reaches the network on every call.
     */
    suspend fun getPlayerStats(playerId: String): Response<PlayerStats> {
        val cachedPlayerStat = DataCache.playerStats[playerId.toIntOrNull() ?: -1]
        if (cachedPlayerStat != null) {
            return SuccessResponse(cachedPlayerStat)
        }
        // Every NetworkResponse subtype is matched, so the when needs no else branch. Server
        // errors use the body's message, and network or unknown errors use the exception message.
        // Either falls back to an empty string when no message exists.
        return when (val response =
            CoreConfig.nbaStatsCore.getPlayerStats(playerId, "DET")) {
            is NetworkResponse.Success -> {
                // Only ids that parse as Int are stored, matching the key used for lookup above.
                playerId.toIntOrNull()
                    ?.let { DataCache.playerStats.append(it, response.body) }
                SuccessResponse(response.body)
            }
            is NetworkResponse.ServerError -> ErrorResponse(response.body?.message ?: "")
            is NetworkResponse.NetworkError -> ErrorResponse(response.error.message ?: "")
            is NetworkResponse.UnknownError -> ErrorResponse(response.error.message ?: "")
        }
    }

    /**
     * A single cached object: once any leaders response succeeds, it is served for as long as
     * DataCache.teamLeaders stays set.
     */
    suspend fun getTeamLeaders(): Response<TeamLeaders> {
        val cachedTeamLeaders = DataCache.teamLeaders
        if (cachedTeamLeaders != null) {
            return SuccessResponse(cachedTeamLeaders)
        }
        return when (val response = CoreConfig.nbaStatsCore.getTeamLeaders("DET")) {
            is NetworkResponse.Success -> {
                DataCache.teamLeaders = response.body
                SuccessResponse(response.body)
            }
            is NetworkResponse.ServerError -> ErrorResponse(response.body?.message ?: "")
            is NetworkResponse.NetworkError -> ErrorResponse(response.error.message ?: "")
            is NetworkResponse.UnknownError -> ErrorResponse(response.error.message ?: "")
        }
    }

    /**
     * Passes a fixed team id string along with "DET". The result is cached in DataCache.teamStats
     * with the same hit, store and error rules as getTeamLeaders.
     */
    suspend fun getTeamStats(): Response<TeamStatsMap> {
        val cachedTeamStats = DataCache.teamStats
        if (cachedTeamStats != null) {
            return SuccessResponse(cachedTeamStats)
        }
        return when (val response =
            CoreConfig.nbaStatsCore.getTeamStats("1610612765", "DET")) {
            is NetworkResponse.Success -> {
                DataCache.teamStats = response.body
                SuccessResponse(response.body)
            }
            is NetworkResponse.ServerError -> ErrorResponse(response.body?.message ?: "")
            is NetworkResponse.NetworkError -> ErrorResponse(response.error.message ?: "")
            is NetworkResponse.UnknownError -> ErrorResponse(response.error.message ?: "")
        }
    }

    /**
     * Reads and writes DataCache.playerStatsList. Unlike getGamesList, an empty cached list still
     * counts as a hit, because only null is checked.
     */
    suspend fun getPlayerStatsList(): Response<List<PlayerLeader>> {
        val cachedTeamStats = DataCache.playerStatsList
        if (cachedTeamStats != null) {
            return SuccessResponse(cachedTeamStats)
        }
        return when (val response = CoreConfig.nbaStatsCore.getPlayerStatsList(
            "DET",
            "DET"
        )) {
            is NetworkResponse.Success -> {
                DataCache.playerStatsList = response.body
                SuccessResponse(response.body)
            }
            is NetworkResponse.ServerError -> ErrorResponse(response.body?.message ?: "")
            is NetworkResponse.NetworkError -> ErrorResponse(response.error.message ?: "")
            is NetworkResponse.UnknownError -> ErrorResponse(response.error.message ?: "")
        }
    }

    /**
     * Standings follow the same pattern. A null cache field is the only condition that sends a
     * request, and only a success response fills that field.
     */
    suspend fun getStandingsData(): Response<List<Standing>> {
        val cachedStandings = DataCache.standingsData
        if (cachedStandings != null) {
            return SuccessResponse(cachedStandings)
        }
        return when (val response = CoreConfig.nbaStatsCore.getStandingsData(
            "DET",
            "DET"
        )) {
            is NetworkResponse.Success -> {
                DataCache.standingsData = response.body
                SuccessResponse(response.body)
            }
            is NetworkResponse.ServerError -> ErrorResponse(response.body?.message ?: "")
            is NetworkResponse.NetworkError -> ErrorResponse(response.error.message ?: "")
            is NetworkResponse.UnknownError -> ErrorResponse(response.error.message ?: "")
        }
    }
}
