/*
 * Fetches a player's details, stats and tag-matched stories from three repositories at once on the
 * IO dispatcher, then packs whatever succeeded into one PlayerDetailsWrapper.
 */
package com.lanmefen.pistons.ui.player_details

import com.lanmefen.pistons.models.media.MediaResponseModel
import com.lanmefen.pistons.models.player.Player
import com.lanmefen.pistons.models.player.PlayerV2
import com.lanmefen.pistons.models.player.stats.PlayerStats
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.models.wrappers.PlayerDetailsWrapper
import com.lanmefen.pistons.network.nba_stats_i2a.NbaStatsRepository
import com.lanmefen.pistons.network.sports_fwk.SportsFwkRepository
import com.lanmefen.pistons.network.venueFwk.VenueFwkRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

object PlayerDetailsRequestUtils {

  suspend fun getAllPlayerData(player: Player?): PlayerDetailsWrapper? {
    return withContext(Dispatchers.IO) {
      // A null player returns null before any request starts, so callers can tell "no player"
      // apart from a wrapper whose parts are all null.
      player ?: return@withContext null

      // The three requests run in parallel; failed ones yield null parts
      val sportsFwkRequest = async {
        SportsFwkRepository.getPlayerDetails(player.profileId?.toString() ?: "")
      }
      val nbaStatsRequest = async {
        NbaStatsRepository.getPlayerStats(player.leaguePlayerId ?: "")
      }
      val venueFwkRequest = async {
        VenueFwkRepository.getStoriesByTag(player.leaguePlayerId ?: "")
      }

      // Each await yields responseData only for a SuccessResponse; any other response type becomes
      // null.
      val v2 = (sportsFwkRequest.await() as? SuccessResponse<PlayerV2>)?.responseData
      val stats = (nbaStatsRequest.await() as? SuccessResponse<PlayerStats>)?.responseData
      // Only the result field of the media response is kept.
      val articles =
        (venueFwkRequest.await() as? SuccessResponse<MediaResponseModel>)?.responseData?.result

      // The wrapper is built even when all three parts are null.
      return@withContext PlayerDetailsWrapper(
        v2,
        stats,
        articles
      )
    }
  }
}
