/*
 * Extension functions that fill the game-details data-binding layouts from `CellGameDetails` cells
 * and `GameDetails`. Each `setupView` stores the cell on the binding's `item`, writes child views
 * directly, and then calls `executePendingBindings` so that layout expressions apply at once. The
 * team-leaders cell shares its `item` with a segment callback, which later switches the leader
 * rows between the visitor and home teams. Missing team data falls back to empty names and to logo
 * resource 0.
 */
package com.lanmefen.pistons.ui.game_details

import android.view.View

import com.lanmefen.pistons.databinding.CellGameDetailsStatsBinding
import com.lanmefen.pistons.databinding.CellGameDetailsTeamLeadersBinding
import com.lanmefen.pistons.databinding.CellGameDetailsVenueCityBinding
import com.lanmefen.pistons.databinding.ViewGameStatsRowBinding
import com.lanmefen.pistons.databinding.ViewPointsTableBinding
import com.lanmefen.pistons.databinding.ViewShotChartBinding
import com.lanmefen.pistons.extensions.parseColorOrNull
import com.lanmefen.pistons.extensions.getTeamLogo
import com.lanmefen.pistons.models.enums.TeamTab
import com.lanmefen.pistons.models.nba.game_details.GameDetails
import com.lanmefen.pistons.models.nba.team_stats.GameTeamStat
import com.lanmefen.pistons.models.sealed.CellGameDetails
import com.lanmefen.pistons.ui.game_details.points_table.PointsTableAdapter

fun CellGameDetailsTeamLeadersBinding.setupView(data: CellGameDetails.TeamsLeaders) {
    this.item = data
    // The first segment shows the visitor team, the second the home team.
    loadLeadersData(if (segmentedControlGroup.selectedIndex == 0) TeamTab.Visitor else TeamTab.Home)
    executePendingBindings()
    // The callback reads `item` again each time it fires, so it shows whatever cell is bound then.
    segmentedControlGroup.setOnSelectedOptionChangeCallback {
        loadLeadersData(if (it == 0) TeamTab.Visitor else TeamTab.Home)
    }
}

/**
 * Picks the home or visitor leaders for assists, points and rebounds, depending on the tab.
 */
private fun CellGameDetailsTeamLeadersBinding.loadLeadersData(tab: TeamTab) {
    this.item?.let {
        this.astStat.setItem(if (tab == TeamTab.Home) it.homeAst else it.visitorAst)
        this.ptsStat.setItem(if (tab == TeamTab.Home) it.homePts else it.visitorPts)
        this.rebStat.setItem(if (tab == TeamTab.Home) it.homeReb else it.visitorReb)
    }
}

fun CellGameDetailsStatsBinding.setupView(data: CellGameDetails.TeamStats) {
    this.item = data
    fillStats(data.stats)
    executePendingBindings()
}

/**
 * Fills at most nine rows in order. For example, a seven-stat list fills `stat1`–`stat7` and
 * leaves `stat8` and `stat9` as they were, since `getOrNull` returns null past the end.
 */
private fun CellGameDetailsStatsBinding.fillStats(stats: List<GameTeamStat>) {

    fillStatView(statView = stat1, gameStat = stats.getOrNull(0))
    fillStatView(statView = stat2, gameStat = stats.getOrNull(1))
    fillStatView(statView = stat3, gameStat = stats.getOrNull(2))
    fillStatView(statView = stat4, gameStat = stats.getOrNull(3))
    fillStatView(statView = stat5, gameStat = stats.getOrNull(4))
    fillStatView(statView = stat6, gameStat = stats.getOrNull(5))
    fillStatView(statView = stat7, gameStat = stats.getOrNull(6))
    fillStatView(statView = stat8, gameStat = stats.getOrNull(7))
    fillStatView(statView = stat9, gameStat = stats.getOrNull(8))
}

/**
 * Only a non-null stat makes its row visible and binds it. A null stat leaves the row's visibility
 * and content unchanged.
 */
private fun CellGameDetailsStatsBinding.fillStatView(statView: ViewGameStatsRowBinding, gameStat: GameTeamStat?) {
    if (gameStat != null) {
        statView.root.visibility = View.VISIBLE
        statView.setItem(gameStat)
    }
}

fun CellGameDetailsVenueCityBinding.setupView(data: CellGameDetails.VenueCity) {
    this.item = data
    executePendingBindings()
}

fun ViewPointsTableBinding.setupView(data: GameDetails, listAdapter: PointsTableAdapter) {
    list.run {
        adapter = listAdapter
        // Removes the RecyclerView's item animator, so list updates show no change animations.
        itemAnimator = null
    }
    visitorName.text = data.visitorTeam?.let { it.name ?: "" } ?: ""
    // Resource 0 is passed when the team or its abbreviation is absent.
    visitorLogo.setImageResource(data.visitorTeam?.let { it.abbr?.let { it.getTeamLogo() } } ?: 0)
    homeName.text = data.homeTeam?.let { it.name ?: "" } ?: ""
    homeLogo.setImageResource(data.homeTeam?.let { it.abbr?.let { it.getTeamLogo() } } ?: 0)
}

fun ViewShotChartBinding.setup(data: CellGameDetails.BasketballCourtGameFlow) {
    basketballCourt.setTeamsColors(homeColor = data.homeTeam?.teamColor, visitorColor = data.visitTeam?.teamColor)
    homeTeamLogo.setImageResource(data.homeTeam?.let { it.abbr?.let { it.getTeamLogo() } } ?: 0)
    homeTeamName.text = data.homeTeam?.name ?: ""
    visitorTeamLogo.setImageResource(data.visitTeam?.let { it.abbr?.let { it.getTeamLogo() } } ?: 0)
    visitorTeamName.text = data.visitTeam?.name ?: ""
    // The icons are tinted only when the colour text parses. `orEmpty` turns a null colour into an
    // empty string before parsing.
    data.homeTeam?.teamColor.orEmpty().parseColorOrNull()?.let {
        homeTeamMadeIcon.setColorFilter(it)
        homeTeamMissedIcon.setColorFilter(it)
    }
    data.visitTeam?.teamColor.orEmpty().parseColorOrNull()?.let {
        visitorTeamMadeIcon.setColorFilter(it)
        visitorTeamMissedIcon.setColorFilter(it)
    }
    basketballCourt.setHomeTeam(data.homeTeam?.abbr)
}
