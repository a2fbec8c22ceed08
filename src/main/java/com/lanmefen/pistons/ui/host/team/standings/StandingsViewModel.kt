/*
 * Builds the rows for a standings screen from a standings feed and a sponsor menu item. getData
 * fetches both at the same time, caches the standings and emits the sponsor. It then emits a list
 * of cells for the selected tab: teams grouped by division under conference titles, or ranked per
 * conference. changeTab rebuilds that list from the cached standings without a new request, so it
 * only has teams to show after getData has finished. Every emitted list starts with a
 * segmented-control cell carrying the selected tab's ordinal.
 */
package com.lanmefen.pistons.ui.host.team.standings

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.BuildConfig
import com.lanmefen.pistons.R
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.enums.StandingsTab
import com.lanmefen.pistons.models.sealed.CellStandingsData
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.models.standings.Standing
import com.lanmefen.pistons.network.nba_stats_i2a.NbaStatsRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StandingsViewModel : BaseViewModel() {

    private val _standingsCellsDataFlow = MutableStateFlow<List<CellStandingsData>?>(null)
    private val _standingsSponsorDataFlow = MutableStateFlow<VzMenuItem?>(null)
    /**
     * Defaults to Division, so the first list built by getData is the division view.
     */
    private var _selectedTab: StandingsTab = StandingsTab.Division
    /**
     * Last fetched standings, reused on every tab change; empty until getData completes, in which
     * case a rebuild emits only the tab control cell.
     */
    private var _standingsData = listOf<Standing>()

    /**
     * Holds null until the first cell list is prepared.
     */
    val standingsCellsDataFlow: MutableStateFlow<List<CellStandingsData>?>
        get() = _standingsCellsDataFlow

    val standingsSponsorDataFlow: MutableStateFlow<VzMenuItem?>
        get() = _standingsSponsorDataFlow

    fun getData() {
        showProgress()
        // Both fetches start with async so they run in parallel on IO; exceptions go to
        // errorHandler instead of reaching the screen unhandled.
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            val sponsorRequest = async { getSponsor() }
            val standingsDataRequest = async { getStandingsData() }

            _standingsData = standingsDataRequest.await()
            _standingsSponsorDataFlow.emit(sponsorRequest.await())

            // The list is built and emitted on Main, and hideProgress runs only after that.
            withContext(Dispatchers.Main) {
                prepareStandingsData(_selectedTab, _standingsData)
            }
            hideProgress()
        }
    }

    fun changeTab(tab: StandingsTab) {
        // Reselecting the current tab returns early, so no list is rebuilt.
        if (_selectedTab == tab) return
        _selectedTab = tab
        viewModelScope.launch {
            prepareStandingsData(_selectedTab, _standingsData)
        }
    }

    private suspend fun getSponsor(): VzMenuItem? {
        return getMenuById(BuildConfig.MENU_ID_STANDINGS_SPONSOR).firstOrNull()
    }

    private suspend fun getStandingsData(): List<Standing> {
        // Any result other than SuccessResponse becomes an empty list, leaving the screen with
        // just the tab control.
        return when (val result = NbaStatsRepository.getStandingsData()) {
            is SuccessResponse -> {
                result.responseData as List<Standing>
            }
            else -> {
                emptyList()
            }
        }
    }

    /**
     * Every tab other than Division takes the conference branch.
     */
    private suspend fun prepareStandingsData(tab: StandingsTab, standingsList: List<Standing>) {
        if (tab == StandingsTab.Division) {
            prepareDivisionList(standingsList)
        } else {
            prepareConferenceList(standingsList)
        }
    }

    private suspend fun prepareDivisionList(
        standingsList: List<Standing>
    ) {
        val listCell = arrayListOf<CellStandingsData>()

        // The match ignores case, and == true turns a null team or conference into no match; teams
        // in neither conference appear in no list.
        val eastConf = standingsList.filter { it.team?.conference.equals("east", true) == true }
        val westConf = standingsList.filter { it.team?.conference.equals("west", true) == true }

        // sortedBy orders by divRank ascending and places teams with a null divRank first.
        val cenDiv = eastConf.filter { it.team?.division.equals("central", true) == true }.sortedBy { it.divRank }
        val atlDiv = eastConf.filter { it.team?.division.equals("atlantic", true) == true }.sortedBy { it.divRank }
        val seDiv = eastConf.filter { it.team?.division.equals("southeast", true) == true }.sortedBy { it.divRank }

        val swDiv = westConf.filter { it.team?.division.equals("southwest", true) == true }.sortedBy { it.divRank }
        val paciDiv = westConf.filter { it.team?.division.equals("pacific", true) == true }.sortedBy { it.divRank }
        val nwDiv = westConf.filter { it.team?.division.equals("northwest", true) == true }.sortedBy { it.divRank }

        listCell.add(CellStandingsData.SegmentedControls(_selectedTab.ordinal))

        // Only the first division of each conference passes a conference title and the larger 47
        // margin; the other divisions pass 0, which means no conference title.
        listCell.addAll(generateDivisionCells(R.string.eastern_conference, R.string.central, R.dimen.standings_margin_47, cenDiv))
        listCell.addAll(generateDivisionCells(0, R.string.atlantic, R.dimen.standings_margin_25, atlDiv))
        listCell.addAll(generateDivisionCells(0, R.string.southeast, R.dimen.standings_margin_25, seDiv))

        // The West block repeats the East pattern, so its title rides on the southwest division.
        listCell.addAll(generateDivisionCells(R.string.western_conference, R.string.southwest, R.dimen.standings_margin_47, swDiv))
        listCell.addAll(generateDivisionCells(0, R.string.pacific, R.dimen.standings_margin_25, paciDiv))
        listCell.addAll(generateDivisionCells(0, R.string.northwest, R.dimen.standings_margin_25, nwDiv))

        _standingsCellsDataFlow.emit(listCell)
    }

    private suspend fun prepareConferenceList(
        standingsList: List<Standing>
    ) {
        val listCell = arrayListOf<CellStandingsData>()

        val eastConf = standingsList.filter { it.team?.conference.equals("east", true) == true }
        val westConf = standingsList.filter { it.team?.conference.equals("west", true) == true }

        listCell.add(CellStandingsData.SegmentedControls(_selectedTab.ordinal))

        // The West header uses margin 68, against 47 for the East.
        listCell.addAll(generateConferenceCells(R.string.eastern_conference, R.dimen.standings_margin_47,eastConf))
        listCell.addAll(generateConferenceCells(R.string.western_conference, R.dimen.standings_margin_68, westConf))

        _standingsCellsDataFlow.emit(listCell)
    }

    /**
     *  if the header doesn't exists [conferenceNameRes] value should be 0
     */
    private fun generateDivisionCells(
        @StringRes conferenceNameRes: Int,
        @StringRes divisionNameRes: Int,
        @DimenRes marginTopRes: Int,
        standingsList: List<Standing>
    ): ArrayList<CellStandingsData> {
        val list = arrayListOf<CellStandingsData>()

        // An empty list yields no header at all. For example, if the central division is empty,
        // the Eastern Conference title is never shown, because only that call carries it.
        if (standingsList.isEmpty()) return list

        list.add(CellStandingsData.ConferenceDivisionType(conferenceNameRes, divisionNameRes, marginTopRes))
        // The rank column shows divRank as text, or an empty string when it is null.
        list.addAll(standingsList.map { standing ->
            CellStandingsData.Values(standing.divRank?.toString() ?: "", standing)
        })

        return list
    }

    private fun generateConferenceCells(
        @StringRes conferenceNameRes: Int,
        @DimenRes marginTopRes: Int,
        standingsList: List<Standing>
    ): ArrayList<CellStandingsData> {
        val list = arrayListOf<CellStandingsData>()

        if (standingsList.isEmpty()) return list

        // No division name is passed, so the header shows only the conference title and falls back
        // to the cell's default for the division.
        list.add(CellStandingsData.ConferenceDivisionType(conferenceNameRes, marginTopRes = marginTopRes))
        // The rank comes from confRank here, not divRank; a null rank shows as an empty string and
        // is never the flagged one.
        list.addAll(standingsList.map { standing ->
            // the team ranked 10th in the conference is flagged
            CellStandingsData.Values(standing.confRank?.toString() ?: "", standing, standing.confRank == 10)
        })

        return list
    }
}
