/*
 * Loads the team's statistical leaders and a sponsor menu entry at the same time, then publishes
 * both together as one wrapper in a state flow for the UI. getData shows progress and starts both
 * requests on the IO dispatcher. It turns each stat category that is present into a display cell,
 * in a fixed order. It then emits the list together with the sponsor and hides progress.
 * Exceptions go to the errorHandler supplied by the base class.
 */
package com.lanmefen.pistons.ui.host.team.team_leaders

import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.BuildConfig
import com.lanmefen.pistons.R
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.leaders.TeamLeaders
import com.lanmefen.pistons.models.sealed.CellTeamLeaderData
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.models.wrappers.TeamLeadersDataWrapper
import com.lanmefen.pistons.network.nba_stats_i2a.NbaStatsRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class TeamLeadersViewModel : BaseViewModel() {

    /**
     * Takes the first menu item returned for the sponsor menu id, or null when that menu has no
     * items.
     */
    private suspend fun getSponsor(): VzMenuItem? {
        return getMenuById(BuildConfig.MENU_ID_TEAM_LEADERS_SPONSOR).firstOrNull()
    }

    /**
     * Any response that is not a SuccessResponse yields null, so a failed request looks the same
     * as having no data.
     */
    private suspend fun getLeaders(): TeamLeaders? {
        return (NbaStatsRepository.getTeamLeaders() as? SuccessResponse)?.responseData
    }

    /**
     * Starts at null, so collectors can tell that nothing has loaded yet; each getData call
     * replaces the value.
     */
    private val _leadersDataFlow: MutableStateFlow<TeamLeadersDataWrapper?> =
        MutableStateFlow(null)
    val leadersDataFlow = _leadersDataFlow

    fun getData() {
        showProgress()
        // The errorHandler from the base class receives exceptions thrown in this coroutine,
        // including those rethrown by the awaits below.
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            // Both requests start before either is awaited, so the total wait is roughly the
            // slower request rather than the two added together.
            val sponsorJob = async {
                getSponsor()
            }
            val teamLeadersJob = async {
                getLeaders()
            }
            // Cells go in this order: points, rebounds, field goal, free throw, assists,
            // three-point, steals, blocks. A null category is skipped, so the list holds zero to
            // eight entries.
            val list = mutableListOf<CellTeamLeaderData>()
            // When the leaders are null, the list stays empty, but a wrapper is still emitted
            // carrying the sponsor.
            teamLeadersJob.await()?.let {
                // Inside apply, player, formattedStatValue and playerLargePhoto resolve on the
                // category's leader entry. A missing player gives an empty name rather than
                // dropping the cell.
                it.pts?.apply {
                    list.add(
                        CellTeamLeaderData.Leader(
                            player?.fullName.orEmpty(),
                            formattedStatValue,
                            playerLargePhoto,
                            R.string.points_per_game,
                            false
                        )
                    )
                }
                // The final flag alternates down the list, starting false for points, so rebounds
                // at index 1 gets true.
                it.reb?.apply {
                    list.add(
                        CellTeamLeaderData.Leader(
                            player?.fullName.orEmpty(),
                            formattedStatValue,
                            playerLargePhoto,
                            R.string.rebounds_per_game,
                            true
                        )
                    )
                }
                // Percentage categories pass formattedPercentageStatValue instead of
                // formattedStatValue.
                it.fgp?.apply {
                    list.add(
                        CellTeamLeaderData.Leader(
                            player?.fullName.orEmpty(),
                            formattedPercentageStatValue,
                            playerLargePhoto,
                            R.string.field_goal,
                            false
                        )
                    )
                }
                it.ftp?.apply {
                    list.add(
                        CellTeamLeaderData.Leader(
                            player?.fullName.orEmpty(),
                            formattedPercentageStatValue,
                            playerLargePhoto,
                            R.string.free_throw,
                            true
                        )
                    )
                }
                it.ast?.apply {
                    list.add(
                        CellTeamLeaderData.Leader(
                            player?.fullName.orEmpty(),
                            formattedStatValue,
                            playerLargePhoto,
                            R.string.assists_per_game,
                            false
                        )
                    )
                }
                it.tpp?.apply {
                    list.add(
                        CellTeamLeaderData.Leader(
                            player?.fullName.orEmpty(),
                            formattedPercentageStatValue,
                            playerLargePhoto,
                            R.string.three_point_filed_goal,
                            true
                        )
                    )
                }
                it.stl?.apply {
                    list.add(
                        CellTeamLeaderData.Leader(
                            player?.fullName.orEmpty(),
                            formattedStatValue,
                            playerLargePhoto,
                            R.string.steals_per_game,
                            false
                        )
                    )
                }
                it.blk?.apply {
                    list.add(
                        CellTeamLeaderData.Leader(
                            player?.fullName.orEmpty(),
                            formattedStatValue,
                            playerLargePhoto,
                            R.string.blocks_per_game,
                            true
                        )
                    )
                }
            }
            // Awaiting the sponsor here means the emit happens only after both requests have
            // finished.
            _leadersDataFlow.emit(TeamLeadersDataWrapper(list, sponsorJob.await()))
            // Reached only if nothing above threw; an exception ends the coroutine before this
            // line.
            hideProgress()
        }
    }
}
