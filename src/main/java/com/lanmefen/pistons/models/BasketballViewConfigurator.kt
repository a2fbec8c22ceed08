/*
 * Holds the shot-chart filter state (the quarter, a player per team and the made/missed toggles)
 * and turns a game's shot response into the filtered list handed to the view. prepareBaseData
 * first builds the quarter labels and each team's name-to-id maps from the team stats and the
 * shots of the selected quarter. prepareShotsDataWrapper then reads those maps and the selection
 * indexes to pick shots. Index 0 of every selector means "All", so quarter and player positions
 * are shifted by one. The maps keep insertion order, which ties a selector position to a player
 * id.
 */
package com.lanmefen.pistons.models

import com.lanmefen.pistons.models.nba.shots.GameShotsResponse
import com.lanmefen.pistons.models.nba.shots.Shot
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsItem
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsResponse
import com.lanmefen.pistons.models.wrappers.ShotsSatsDataWrapper

data class BasketballViewConfigurator(
    var quartersArray: List<String> = emptyList(),
    var visitorPlayersNamesMap: LinkedHashMap<String, Int> = LinkedHashMap(),
    var homePlayersNamesMap: LinkedHashMap<String, Int> = LinkedHashMap(),
    var selectedQuarterIndex: Int = 0,
    var selectedVisitorPlayerIndex: Int = 0,
    var selectedHomePlayerIndex: Int = 0,
    var visitorMadeSelected: Boolean = true,
    var visitorMissedSelected: Boolean = true,
    var homeMadeSelected: Boolean = true,
    var homeMissedSelected: Boolean = true
) {

   /**
    * Pairs the filtered shots with the four made/missed flags as they are; the flags are not
    * applied to the list here.
    */
   fun prepareShotsDataWrapper(shotsResponse: GameShotsResponse): ShotsSatsDataWrapper {
        return ShotsSatsDataWrapper(
            getShotsListForCurrentConfiguration(shotsResponse),
            visitorMadeSelected,
            visitorMissedSelected,
            homeMadeSelected,
            homeMissedSelected
        )
    }


    private fun getShotsListForCurrentConfiguration(shotsResponse: GameShotsResponse): List<Shot> {
        val homePlayersID = homePlayersNamesMap.values.toMutableList()
        // Values follow the map's insertion order, so id position i matches name-list entry i + 1.
        val visitorPlayersID = visitorPlayersNamesMap.values.toMutableList()
        // Index 0 of the selectors is "All", so a player's position is shifted by one
        val currentSelectedHomePlayerId = homePlayersID.getOrNull(selectedHomePlayerIndex - 1)
        val currentSelectedVisitorPlayerId = visitorPlayersID.getOrNull(selectedVisitorPlayerIndex - 1)
        // Quarter index 0 takes every shot; index 2 reads stages[1], the second quarter.
        val shotsToUse =
            if (selectedQuarterIndex == 0) shotsResponse.getAllShots()
            else shotsResponse.stages[selectedQuarterIndex - 1]


        // Player index 0, or one past the end, makes getOrNull return null, so this filter keeps
        // every shot of that team.
        val homeFilterList = getShotsForIds(homePlayersID, shotsToUse).filter {
            currentSelectedHomePlayerId == null ||
                    currentSelectedHomePlayerId == it.pid
        }

        val visitorsFilterList =
            getShotsForIds(visitorPlayersID, shotsToUse).filter {
                currentSelectedVisitorPlayerId == null ||
                        currentSelectedVisitorPlayerId == it.pid
            }
        // Home shots come first, then visitors, each in the order of the source list.
        return homeFilterList + visitorsFilterList
    }

    /**
     * Keeps the shots whose pid is in ids and preserves shot order; a shot with a null pid never
     * matches.
     */
    fun getShotsForIds(ids: List<Int>, shots: List<Shot>): ArrayList<Shot> {
        val resultList = ArrayList<Shot>()
        shots.iterator().forEach {
            if (ids.contains(it.pid))
                resultList.add(it)
        }
        return resultList
    }

    /**
     * Prepending "All" makes a list position equal to selectedHomePlayerIndex, with player names
     * starting at 1.
     */
    fun getHomePlayersNameList(): ArrayList<String> {
        val list = ArrayList<String>(homePlayersNamesMap.keys)
        list.add(0, "All")
        return list
    }

    /**
     * Same offset as the home list, for selectedVisitorPlayerIndex.
     */
    fun getVisitorPlayersNameList(): ArrayList<String> {
        val list = ArrayList<String>(visitorPlayersNamesMap.keys)
        list.add(0, "All")
        return list
    }

    /**
     * Player maps are built from the shots of the currently selected quarter, so
     * selectedQuarterIndex must be set before this call. A null response leaves both maps
     * unchanged.
     */
    fun prepareBaseData(
        period: Int,
        shotsResponse: GameShotsResponse?,
        teamStatsResponse: TeamStatsResponse?
    ) {

        fillHomePlayersNameIdMap(shotsResponse, teamStatsResponse)
        fillVisitorPlayersNames(shotsResponse, teamStatsResponse)
        fillQuarterArrayNames(period)

    }

    private fun fillQuarterArrayNames(period: Int) {

        // A negative period keeps the previous quarter labels.
        if (period < 0)
            return

        // Period 6 gives All, Q1, Q2, Q3, Q4, OT1, OT2; period 0 gives only All.
        quartersArray = (0..period).map {
            when {
                it == 0 -> "All"
                it < 5 -> "Q$it"
                else -> "OT${it - 4}"
            }
        }
    }

    private fun fillHomePlayersNameIdMap(
        shotsResponse: GameShotsResponse?,
        teamStatsResponse: TeamStatsResponse?
    ) {
        if (teamStatsResponse == null || shotsResponse == null)
            return
        // Without a home abbreviation, shots are compared against an empty string.
        val currentTeamAbbrForHomePlayer = teamStatsResponse.homeStats?.team?.abbr ?: ""
        val shotsForHomePlayerList = getShotsForCurrentQuarter(shotsResponse, currentTeamAbbrForHomePlayer)

        homePlayersNamesMap = (getPlayerNameListBasedOnShots(
            teamStatsResponse.homeStats,
            shotsForHomePlayerList
        ))
    }

    private fun fillVisitorPlayersNames(
        shotsResponse: GameShotsResponse?,
        teamStatsResponse: TeamStatsResponse?
    ) {
        if (teamStatsResponse == null || shotsResponse == null)
            return
        val currentTeamAbbrForVisitPlayers = teamStatsResponse.visitStats?.team?.abbr ?: ""

        val shotsForVisitPlayersList = getShotsForCurrentQuarter(shotsResponse,currentTeamAbbrForVisitPlayers)

        visitorPlayersNamesMap = (getPlayerNameListBasedOnShots(
            teamStatsResponse.visitStats,
            shotsForVisitPlayersList
        ))

    }

    private fun getShotsForCurrentQuarter(
        shotsResponse: GameShotsResponse,
        teamAbbrForCurrentQuarter: String
    ): List<Shot> {
        // Matching on t ignores case, and distinct drops any shot equal to an earlier one.
        if (selectedQuarterIndex == 0) {
            val resultList = ArrayList<Shot>()
            val distinctShotsForCurrentQuarter = shotsResponse.getAllShots().filter {
                it.t.equals(teamAbbrForCurrentQuarter, true)
            }.distinct().toList()
            resultList.addAll(distinctShotsForCurrentQuarter)
            return resultList
        } else
            return shotsResponse.stages[selectedQuarterIndex - 1]?.filter {
                it.t.equals(teamAbbrForCurrentQuarter, true)
            }?.distinct()?.toList() ?: emptyList()

    }

    private fun getPlayerNameListBasedOnShots(
        teamStatItem: TeamStatsItem?,
        shots: List<Shot>
    ): LinkedHashMap<String, Int> {

        // Null pids are passed as 0, and null team stats give an empty map.
        return teamStatItem?.getPlayersNameIdMap(
            shots.map {
                it.pid ?: 0
            }
        ) ?: LinkedHashMap()
    }


}
