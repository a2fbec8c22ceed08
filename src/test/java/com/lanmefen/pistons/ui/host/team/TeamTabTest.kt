/*
 * Exercises the team tab's four pager pages and the ordinal extension. Each test launches the app
 * through openTeamPage, which taps the team item, sets TeamFragment's pager to a page index and
 * waits for a fragment of the requested type. Page indices 0 to 3 hold roster, standings, team
 * leaders and team stats. Rows are read as lists of visible texts after scrolling their position
 * into view, and link and player taps are checked on the root nav controller. The failure test
 * clears DataCache and routes two hosts to HTTP 500 before launching, then calls
 * SportsStandIn.install() in finally so that later tests get normal data.
 */
package com.lanmefen.pistons.ui.host.team

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellStandingsValuesBinding
import com.lanmefen.pistons.extensions.getRootNavController
import com.lanmefen.pistons.extensions.ordinal
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.models.sealed.CellStandingsData
import com.lanmefen.pistons.testing.all
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import com.lanmefen.pistons.ui.host.HostFragment
import com.lanmefen.pistons.ui.host.team.roster.RosterFragment
import com.lanmefen.pistons.ui.host.team.standings.StandingsFragment
import com.lanmefen.pistons.ui.host.team.standings.list.StandingsListAdapter
import com.lanmefen.pistons.ui.host.team.team_leaders.TeamLeadersFragment
import com.lanmefen.pistons.ui.host.team.team_stats.TeamStatsFragment
import com.lanmefen.pistons.ui.host.team.roster.list.RosterListAdapter
import androidx.databinding.DataBindingUtil
import com.lanmefen.pistons.utils.DataCache
import okhttp3.mockwebserver.MockResponse
import standins.StandIns
import standins.sports.SportsStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The team tab from the app's start, against the stand-ins: the home team (DET, "Lakeport") plays
 * in the East's Central division of an eight-team league; its roster holds six players.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class TeamTabTest {

    /**
     * Only set inside openTeamPage, so find and rootNav must not be used before a test has opened
     * a page.
     */
    private lateinit var activity: MainActivity

    private inline fun <reified T : Fragment> find() = activity.supportFragmentManager.all().firstNotNullOfOrNull { it as? T }
    /**
     * A getter, so it always reads the current activity's controller.
     */
    private val rootNav get() = activity.getRootNavController()!!

    /** Launches the app, taps the team tab in the host's bottom menu and turns to [page]. */
    private inline fun <reified T : Fragment> openTeamPage(page: Int): T {
        activity = launchApp().get()
        assertTrue("host", runMainLooper(15_000) { find<HostFragment>()?.view != null })
        find<HostFragment>()!!.binding.navigation.findViewById<View>(R.id.teamFragment)!!.performClick()
        assertTrue("team", runMainLooper(10_000) { find<TeamFragment>()?.view != null })
        // Sets the page directly instead of swiping; its fragment is created afterwards, hence the
        // wait that follows.
        find<TeamFragment>()!!.binding.viewpager.currentItem = page
        assertTrue("page $page", runMainLooper(10_000) { find<T>()?.view != null })
        return find<T>()!!
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for positions that are
     * not laid out.
     */
    private fun RecyclerView.texts(position: Int): List<String> {
        scrollToPosition(position)
        runMainLooper(200)
        return visibleTexts(findViewHolderForAdapterPosition(position)!!.itemView)
    }

    private fun followsLink(sponsor: View, link: String) {
        // isShown needs the view and every ancestor to be visible, which only holds once the page
        // is on screen.
        assertTrue("sponsor shown", runMainLooper(10_000) { sponsor.isShown })
        sponsor.performClick()
        assertTrue("link opened", runMainLooper(3_000) { rootNav.currentDestination?.id == R.id.webBrowserFragment })
        // The browser screen receives its address through the "url" argument, compared here in
        // full.
        assertEquals(link, rootNav.currentBackStackEntry!!.arguments!!.getString("url"))
    }

    @Test
    fun rosterIsATwoColumnGridWhosePlayersOpenThePlayerScreen() {
        val roster = openTeamPage<RosterFragment>(0)
        val list = roster.binding.list
        // The roster adapter fills asynchronously; six players are expected.
        assertTrue(runMainLooper(10_000) { (list.adapter?.itemCount ?: 0) == 6 })
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        // First cell: jersey number, name, position.
        assertEquals(listOf("2", "Marcus Hale", "Point Guard"), list.texts(0))
        val (first, second, third) = (0..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Side by side with a space between them; the third cell opens the next row.
        assertEquals(first.top, second.top)
        // second.left greater than first.right proves a gap between columns, and third.top greater
        // than first.bottom proves the third cell wraps to a new row.
        assertTrue(second.left > first.right && third.top > first.bottom)

        // Read before the click: index 1 is the second cell, and its profileId must arrive as the
        // "id" argument in string form.
        val player = (list.adapter as RosterListAdapter).currentList[1]
        second.performClick()
        assertTrue(runMainLooper(3_000) { rootNav.currentDestination?.id == R.id.playerDetailsPagerFragment })
        assertEquals(player.profileId.toString(), rootNav.currentBackStackEntry!!.arguments!!.getString("id"))
    }

    @Test
    fun standingsSwitchBetweenDivisionsAndConferencesAndMarkTheHomeTeam() {
        val standings = openTeamPage<StandingsFragment>(1)
        val list = standings.binding.list
        val cells = { (list.adapter as StandingsListAdapter).currentList }
        // Waits for the first team row, since headers can appear before the values.
        assertTrue(runMainLooper(10_000) { cells().any { it is CellStandingsData.Values } })
        // By division: six groups, the East's first carrying the conference title.
        assertEquals(6, cells().count { it is CellStandingsData.ConferenceDivisionType })
        // Position 0 holds the division/conference switch, so position 1 is the first header, with
        // conference and division titles and column labels.
        assertEquals(listOf("Eastern Conference", "Central", "W", "L", "GB", "L10", "Home"), list.texts(1))
        // Rank, name, W, L, games behind ("-" for the leader), last ten and home record.
        assertEquals(listOf("1", "Lakeport", "4", "2", "-", "4-2", "2-1"), list.texts(2))
        fun colorOf(position: Int) = DataBindingUtil.getBinding<CellStandingsValuesBinding>(
            list.findViewHolderForAdapterPosition(position)!!.itemView
        )!!.teamName.currentTextColor
        // Only scrolls position 3 into view so that colorOf(3) finds its holder; the texts are
        // ignored.
        list.texts(3)
        // The home team's name is red and the others' black.
        assertEquals(ContextCompat.getColor(activity, R.color.red_DC1E35), colorOf(2))
        assertEquals(ContextCompat.getColor(activity, R.color.black), colorOf(3))

        list.scrollToPosition(0)
        runMainLooper(200)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.conference_button)!!.performClick()
        // Grouping by conference leaves two headers, one for each conference.
        assertTrue(runMainLooper(3_000) { cells().count { it is CellStandingsData.ConferenceDivisionType } == 2 })
        // By conference: ranked by the conference rank, the home team marked wherever it stands.
        val east = cells().drop(2).take(4).map { (it as CellStandingsData.Values) }
        // drop(2) skips the switch and the East header, take(4) keeps the East's four teams; the
        // cast fails if anything else sits there.
        assertEquals(listOf("1", "2", "3", "4"), east.map { it.orderNumber })
        // Adding 2 turns the index inside east into an adapter position.
        val home = east.indexOfFirst { it.data.team?.abbr == "DET" } + 2
        list.texts(home)
        assertEquals(ContextCompat.getColor(activity, R.color.red_DC1E35), colorOf(home))
        // Position 6 follows the switch, the East header and four East teams, so it must be the
        // West's header.
        assertEquals(listOf("Western Conference"), list.texts(6).take(1))
    }

    @Test
    fun teamLeadersListEightCategoriesInOrder() {
        val leaders = openTeamPage<TeamLeadersFragment>(2)
        val list = leaders.binding.list
        // Waits for all eight category rows before reading them.
        assertTrue(runMainLooper(10_000) { list.adapter!!.itemCount == 8 })
        val rows = (0 until 8).map { list.texts(it) }
        assertEquals(
            listOf("Points Per Game", "Rebounds Per Game", "Field Goal %", "Free Throw %", "Assists Per Game",
                "3-Point Field Goal %", "Steals Per Game", "Blocks Per Game"),
            rows.map { it[0] }
        )
        // Each row reads category, value, leading player.
        assertEquals(listOf("Points Per Game", "21.5", "Devon Pryce"), rows[0])
        // Percentages are shown from fractions; the others as averages with one decimal.
        assertTrue(rows.all { row -> row[1].matches(Regex(if (row[0].contains('%')) "\\d+(\\.\\d)?%" else "\\d+\\.\\d")) })
    }

    @Test
    fun teamStatsShowEightRankedTilesAndThePlayersTable() {
        val stats = openTeamPage<TeamStatsFragment>(3)
        assertTrue(runMainLooper(10_000) { stats.binding.statsContent.isShown })
        val b = stats.binding
        // Tile order matters: index 0 is points and index 5 field goal.
        val tiles = listOf(b.pointsStat, b.assistStat, b.reboundsStat, b.blocksStat, b.stealsStat,
            b.fieldGoalStat, b.freeThrowStat, b.threePointStat).map { visibleTexts(it.root) }
        assertEquals(listOf("6th", "109.0", "Points"), tiles[0])
        assertEquals(listOf("3rd", "47.5%", "Field Goal %"), tiles[5])
        // With eight teams, every rank must be 1st to 8th.
        assertTrue(tiles.all { it[0].matches(Regex("[1-8](st|nd|rd|th)")) })
        val table = visibleTexts(b.statsTable)
        assertTrue(table.containsAll(listOf("M. Hale", "D. Pryce", "J. Ostrow", "PTS", "21.5", "49.5%")))
    }

    @Test
    fun eachTabsSponsorOpensItsLink() {
        val roster = openTeamPage<RosterFragment>(0)
        followsLink(roster.binding.sponsorImage, "https://www.team.example/partners/northwind")
        val links = listOf("fabrikam", "tailspin", "litware")
        for ((index, name) in links.withIndex()) {
            // Leaves the browser for the host so that TeamFragment can be found again.
            rootNav.popBackStack()
            assertTrue(runMainLooper(3_000) { find<TeamFragment>()?.view != null })
            // index + 1 walks pages 1 to 3: standings, leaders, stats.
            find<TeamFragment>()!!.binding.viewpager.currentItem = index + 1
            runMainLooper(3_000) { find<TeamFragment>()!!.childFragmentManager.fragments.size > index + 1 }
            // Finds each page by its fragment tag, "f" followed by the page index.
            val page = find<TeamFragment>()!!.childFragmentManager.findFragmentByTag("f${index + 1}")!!
            // Every page uses the same sponsor_image id.
            val sponsor = page.requireView().findViewById<View>(R.id.sponsor_image)!!
            followsLink(sponsor, "https://www.team.example/partners/$name")
        }
    }

    @Test
    fun failedCallsLeaveEmptyPagesWithTheirSponsor() {
        // Clears the cached players and standings so that the pages must call the network and meet
        // the failures.
        DataCache.playerList = null
        DataCache.standingsData = null
        StandIns.start()
        listOf("stats.example", "api.example").forEach { host ->
            StandIns.route(host) { MockResponse().setResponseCode(500).setBody("{\"message\":\"Down\"}") }
        }
        try {
            val standings = openTeamPage<StandingsFragment>(1)
            // A shown sponsor with the progress view hidden means loading has ended even though
            // nothing loaded.
            assertTrue(runMainLooper(10_000) { standings.binding.sponsorImage.isShown && !standings.binding.progressView.isShown })
            // Only the division/conference switch is left.
            val cells = { (standings.binding.list.adapter as StandingsListAdapter).currentList }
            // Only the switch cell remains; no headers or team rows are built.
            assertEquals(listOf(CellStandingsData.SegmentedControls::class), cells().map { it::class })
            // The roster page is expected to exist already next to the standings page, with an
            // empty list but its sponsor still visible.
            val roster = find<RosterFragment>()!!
            assertTrue(roster.binding.sponsorImage.visibility == View.VISIBLE && roster.binding.list.adapter!!.itemCount == 0)
        } finally {
            // Runs even when an assertion fails, so the 500 routes do not leak into other tests.
            SportsStandIn.install()
        }
    }

    @Test
    fun ranksTakeTheirEnglishOrdinal() {
        // 11 to 13 and 112 take "th" despite their last digit, while 21, 22 and 102 follow their
        // last digit.
        assertEquals(
            listOf("1st", "2nd", "3rd", "4th", "11th", "12th", "13th", "21st", "22nd", "102nd", "112th"),
            listOf(1, 2, 3, 4, 11, 12, 13, 21, 22, 102, 112).map { it.ordinal() }
        )
    }
}
