/*
 * Loads team statistics, player leader statistics and a sponsor menu item at the same time, then
 * publishes them together as one wrapper through a state flow that holds null until the first load
 * finishes. getData shows progress, runs the three fetches in parallel on the IO dispatcher, uses
 * empty values for fetches that are not a success response, emits the combined result and then
 * hides progress.
 */
package com.lanmefen.pistons.ui.host.team.team_stats

import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.BuildConfig
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.leaders.PlayerLeader
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsMap
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.models.wrappers.TeamStatsDataWrapper
import com.lanmefen.pistons.network.nba_stats_i2a.NbaStatsRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TeamStatsViewModel : BaseViewModel() {

    private val _teamStatsDataFlow = MutableStateFlow<TeamStatsDataWrapper?>(null)
    val teamStatsDataFlow: MutableStateFlow<TeamStatsDataWrapper?> get() = _teamStatsDataFlow

    fun getData() {
        showProgress()
        // The async children share this context, so an exception in one cancels the others and
        // nothing is emitted.
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            val sponsorDeferred = async { getSponsor() }
            val teamStatsDeferred = async { getTeamStats() }
            val playersStatsDeferred = async { getPlayerStats() }

            // Emission waits until all three results have arrived.
            _teamStatsDataFlow.emit(
                TeamStatsDataWrapper(
                    teamStatsDeferred.await() ?: TeamStatsMap(),
                    playersStatsDeferred.await(),
                    sponsorDeferred.await()
                )
            )

            hideProgress()
        }
    }

    private suspend fun getSponsor(): VzMenuItem? =
        getMenuById(BuildConfig.MENU_ID_TEAM_STATS_SPONSOR).firstOrNull()

    private suspend fun getTeamStats(): TeamStatsMap? {
        val response = NbaStatsRepository.getTeamStats()
        return if (response is SuccessResponse) {
            response.responseData
        } else {
            // getData replaces this null with an empty TeamStatsMap.
            null
        }
    }

    private suspend fun getPlayerStats(): List<PlayerLeader> {
        val response = NbaStatsRepository.getPlayerStatsList()
        return if (response is SuccessResponse) {
            response.responseData
        } else {
            emptyList()
        }
    }
}
