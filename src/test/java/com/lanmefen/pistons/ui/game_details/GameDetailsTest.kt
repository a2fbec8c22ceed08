package com.lanmefen.pistons.ui.game_details

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.deeplinkHost
import com.lanmefen.pistons.extensions.getRootNavController
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData
import com.lanmefen.pistons.models.sealed.CellPlayByPlayData
import com.lanmefen.pistons.models.sealed.asSuccessResponseOrNull
import com.lanmefen.pistons.network.nba_stats_i2a.NbaStatsRepository
import com.lanmefen.pistons.testing.all
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import com.lanmefen.pistons.ui.game_details.box_score.BoxScoreFragment
import com.lanmefen.pistons.ui.game_details.box_score.list.inner_list.BoxScoreStatsAdapter
import com.lanmefen.pistons.ui.game_details.media.MediaFragment
import com.lanmefen.pistons.ui.game_details.media.list.MediaAdapter
import com.lanmefen.pistons.ui.game_details.overview.OverviewFragment
import com.lanmefen.pistons.ui.game_details.play_by_play.PlayByPlayFragment
import com.lanmefen.pistons.ui.game_details.play_by_play.list.PlayByPlayListAdapter
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standins.StandIns
import standins.sports.Season
import standins.sports.SportsStandIn
import standins.sports.StatsApi
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking

/**
 * A game's page from the app's start, against the stand-ins: 2025001 was played at home (DET 114,
 * MIL 102), 2025007 is live at home in the 3rd period, 2025009 is still to come at home and
 * 2025008 away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class GameDetailsTest {

    private lateinit var activity: MainActivity
    /** The stats stand-in's own season, and the paths it was asked for. */
    private val season = Season(File("stubs/server/data/sports"))
    private val asked = mutableListOf<String>()

    private inline fun <reified T : Fragment> find() = activity.supportFragmentManager.all().firstNotNullOfOrNull { it as? T }
    private val details get() = find<GameDetailsFragment>()!!
    private val header get() = details.binding
    private fun calls(id: String) = asked.count { it.endsWith("/games/$id/") }

    /** Opens a game from its link, as a notification or another screen does. */
    private fun open(id: String) {
        StandIns.start()
        val stats = StatsApi(season)
        StandIns.route("stats.example") { request: RecordedRequest ->
            synchronized(asked) { asked += request.requestUrl!!.encodedPath }
            stats.handle(request)
        }
        activity = launchApp("$deeplinkHost://game_live_play_by_play?nba_game_id=$id").get()
        assertTrue("details", runMainLooper(20_000) { find<GameDetailsFragment>()?.viewModel?.gameDetailsFlow?.value != null })
        runMainLooper(1_000)
    }

    @After
    fun restoreStandIn() = SportsStandIn.install()

    /** Turns to the page of [tab] and returns its fragment once it is shown. */
    private inline fun <reified T : Fragment> page(tab: Int): T {
        header.detailsView.tablayout.getTabAt(tab)!!.select()
        assertTrue(runMainLooper(5_000) { find<T>()?.view?.isShown == true })
        runMainLooper(500)
        return find<T>()!!
    }

    /** Moves the clock on by [seconds], then lets what fell due finish without moving it further. */
    private fun passSeconds(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        repeat(75) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    /** The stats service's answer, through the app's repository. */
    private fun <T> stats(call: suspend () -> com.lanmefen.pistons.models.sealed.Response<T>): T =
        runBlocking { call().asSuccessResponseOrNull()!!.responseData }

    private fun destination() = activity.getRootNavController()!!.currentBackStackEntry!!

    // Job 26: a played game's header: logos, final score and points by period; it is not polled.
    @Test
    fun playedGameShowsItsFinalScoreAndPointsByPeriod() {
        open("2025001")
        assertEquals(listOf("102", "FINAL", "114"), listOf(header.visitorResult, header.time, header.homeResult).map { it.text.toString() })
        assertTrue(header.homeLogo.drawable != null && header.visitorLogo.drawable != null)
        val table = visibleTexts(header.detailsView.pointsTable.root)
        assertEquals(listOf("Gulls", "Engines", "1", "25", "28"), table.take(5))
        assertEquals(listOf("T", "102", "114"), table.takeLast(3))
        passSeconds(60)
        assertEquals(1, calls("2025001"))
    }

    // Job 26: a live game shows its clock and period and is fetched again every 20 s.
    @Test
    fun liveGameShowsClockAndPeriodAndRefreshesEveryTwentySeconds() {
        open("2025007")
        val game = season.game("2025007")!!
        assertEquals(" ${game.clock} | 3rd", header.time.text.toString())
        assertEquals("Live", (header.detailsView.tablayout.getTabAt(0)!!.customView as TextView).text.toString())
        assertEquals(View.GONE, header.buyTicketsButton.visibility)
        assertEquals(1, calls("2025007"))

        while (game.score(game.home) == header.homeResult.text.toString().toInt()) game.advanceToNextScore()
        passSeconds(18)
        assertEquals(1, calls("2025007"))
        passSeconds(2)
        assertEquals(2, calls("2025007"))
        assertEquals(game.score(game.home).toString(), header.homeResult.text.toString())
        assertEquals(" ${game.clock} | ${if (game.period == 3) "3rd" else "4th"}", header.time.text.toString())
    }

    // Job 26: a game to come at home sells tickets and parking, and is fetched again every minute.
    @Test
    fun homeGameToComeSellsTicketsAndParkingAndRefreshesEveryMinute() {
        open("2025009")
        val data = details.viewModel.gameDetailsFlow.value!!
        assertEquals(data.dateToDisplay, header.time.text.toString())
        assertEquals(View.GONE, header.detailsView.root.visibility)
        header.buyTicketsButton.performClick()
        assertEquals("https://tickets.example/games/2025009", shadowOf(activity).nextStartedActivity.dataString)
        header.buyParkingButton.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        passSeconds(30)
        assertEquals(1, calls("2025009"))
        passSeconds(30)
        assertEquals(2, calls("2025009"))
    }

    // Job 27: before tip-off, the leaders of each side, the season figures and the venue.
    @Test
    fun gameToComeShowsTheMatchUp() {
        open("2025009")
        val matchUp = header.matchUpView
        assertEquals(View.VISIBLE, matchUp.root.visibility)
        val teams = details.viewModel.gameDetailsFlow.value!!
        val figures = stats { NbaStatsRepository.getMatchUp(teams.visitorTeam!!.nbaId!!, teams.homeTeam!!.nbaId!!) }
        val (visitor, home) = listOf("GSW", "DET").map { figures[it]!! }
        val leader = { visibleTexts(matchUp.leaders.ptsStat.root) }
        assertEquals(listOf("PTS", visitor.leaders!!.pts!!.player!!.shortFullName, visitor.leaders!!.ptsString), leader())
        matchUp.leaders.segmentedControlGroup.getChildAt(1).performClick()
        runMainLooper(300)
        assertEquals(listOf("PTS", home.leaders!!.pts!!.player!!.shortFullName, home.leaders!!.ptsString), leader())
        assertEquals(listOf(visitor.pts, "PPG", home.pts), visibleTexts(matchUp.gameStats.stat1.root))
        assertEquals(listOf(visitor.ftp, "FT%", home.ftp), visibleTexts(matchUp.gameStats.stat7.root))
        assertTrue(visibleTexts(matchUp.gameInformation.root).containsAll(listOf("Lakeport Arena", "Lakeport, ST")))
    }

    // Job 28: the overview: leaders, team stats, the recap card, the shot chart's pickers and
    // boxes, and the switch to the game flow.
    @Test
    fun overviewShowsLeadersStatsRecapShotChartAndGameFlow() {
        open("2025001")
        val overview = page<OverviewFragment>(0).binding
        assertTrue(visibleTexts(overview.leaders.root).containsAll(listOf("MIL", "DET", "PTS")))
        assertEquals(listOf("39-81", "Field Goals", "44-91"), visibleTexts(overview.gameStats.stat1.root))

        // Every shot of the game, then the first quarter's once the picker has rested for a second.
        val shots = stats { NbaStatsRepository.getGameShots("2025001") }
        val court = { details.viewModel.shotsDataFlow.value!!.shots.size }
        assertEquals(81 + 91, court())
        overview.shotChart.quarterName.performClick()
        assertEquals(View.VISIBLE, overview.picker.visibility)
        assertEquals(listOf("All", "Q1", "Q2", "Q3", "Q4"), overview.picker.displayedValues.toList())
        // As a turn of the wheel by one row does.
        overview.picker.javaClass.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(overview.picker, 1, true)
        assertEquals("Q1", overview.shotChart.quarterName.text.toString())
        assertTrue(runMainLooper(3_000) { overview.picker.visibility == View.GONE && court() == shots.stages[0]!!.size })
        overview.shotChart.homeTeamMade.performClick()
        assertFalse(details.viewModel.basketballViewConfigurator.homeMadeSelected)

        overview.chartSwitchButtons.check(R.id.game_flow_chart_button)
        assertEquals(View.VISIBLE, overview.gameFlow.visibility)
        assertEquals(View.GONE, overview.shotChart.root.visibility)
        assertTrue(visibleTexts(overview.gameFlow).any { "114" in it && "102" in it })

        assertEquals("Engines beat the Gulls 114-102", overview.topMedia.item!!.title)
        overview.topMedia.root.performClick()
        runMainLooper(1_000)
        assertEquals(R.id.articleDetailsFragment, destination().destination.id)
        assertEquals("s101", destination().arguments!!.getString("nid"))
    }

    // Job 29: each team's starters and bench, sorted by last name; the bench opens on a tap.
    @Test
    fun boxScoreListsStartersAndBenchOfEachTeam() {
        open("2025001")
        val box = page<BoxScoreFragment>(1).binding
        val rows = { list: androidx.recyclerview.widget.RecyclerView ->
            (list.adapter as BoxScoreStatsAdapter).currentList.map { (it as? CellBoxScoreTeamData.StatRow)?.name ?: "header" }
        }
        val home = season.game("2025001")!!.playersOf(season.team("DET")!!)
        val (starters, bench) = home.partition { it.position.isNotBlank() }
        assertEquals(listOf("header") + starters.sortedBy { it.last }.map { "${it.first[0]}. ${it.last}" }, rows(box.homeStats.starterList))
        assertEquals(listOf("header") + bench.map { "${it.first[0]}. ${it.last}" }, rows(box.homeStats.benchList))
        assertEquals(listOf("Gulls", "Engines"), listOf(box.visitorNameLogo.name, box.homeNameLogo.name))

        assertEquals(0, box.homeStats.benchList.height)
        box.homeStats.showBenchButton.performClick()
        runMainLooper(1_500, frames = box.root)
        assertTrue(box.homeStats.benchList.height > 0)
    }

    // Job 30: play-by-play for the picked period, newest first.
    @Test
    fun playByPlayListsThePickedPeriodNewestFirst() {
        open("2025001")
        val pbp = page<PlayByPlayFragment>(2).binding
        assertEquals(listOf("1st", "2nd", "3rd", "4th"), (0 until pbp.labels.childCount).map { (pbp.labels.getChildAt(it) as TextView).text.toString() })
        pbp.labels.getChildAt(3).performClick()
        runMainLooper(1_000)
        val rows = (pbp.list.adapter as PlayByPlayListAdapter).currentList
        val events = stats { NbaStatsRepository.getGameEvents("2025001") }.filter { it.p == 4 }
        assertEquals(events.size, rows.size)
        assertEquals(CellPlayByPlayData.SpecialEvent("End of Quarter"), rows.first())
        assertEquals(CellPlayByPlayData.SpecialEvent("Start of Quarter"), rows.last())
        val newest = rows[1] as CellPlayByPlayData.Event
        assertEquals(events[events.size - 2].m, newest.message)
        assertEquals("102-114", (rows.first { it is CellPlayByPlayData.Event } as CellPlayByPlayData.Event).result)
    }

    // Job 31: the stories tagged with the game; one opens on a tap.
    @Test
    fun mediaListsTheGamesStories() {
        open("2025001")
        val media = page<MediaFragment>(3).binding
        val stories = (media.list.adapter as MediaAdapter).currentList
        assertEquals(setOf("s101", "s114"), stories.map { it.id }.toSet())
        media.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runMainLooper(1_000)
        assertEquals(R.id.articleDetailsFragment, destination().destination.id)
        assertEquals(stories[0].id, destination().arguments!!.getString("nid"))
    }

    // The header's rules: halftime replaces the clock, periods past the 4th are overtimes, and an
    // away game to come sells nothing.
    @Test
    fun headerShowsHalftimeOvertimesAndNoSalesForAnAwayGame() {
        open("2025007")
        val flow = details.viewModel.gameDetailsFlow
        val live = flow.value!!
        flow.value = live.copy(statusText = "Halftime", period = 2)
        runMainLooper(300)
        assertEquals("HALFTIME", header.time.text.toString())
        flow.value = live.copy(statusText = "1st OT", period = 6, clock = "2:10")
        runMainLooper(300)
        assertEquals(" 2:10 | OT2", header.time.text.toString())

        flow.value = live.copy(status = "1", homeTeam = live.visitorTeam, visitorTeam = live.homeTeam)
        runMainLooper(300)
        assertEquals(listOf(View.GONE, View.GONE), listOf(header.buyTicketsButton.visibility, header.buyParkingButton.visibility))
    }

    // An unknown game leaves an empty header, without progress or polling.
    @Test
    fun unknownGameLeavesAnEmptyHeader() {
        StandIns.start()
        activity = launchApp("$deeplinkHost://game_live_play_by_play?nba_game_id=0").get()
        assertTrue(runMainLooper(20_000) { find<GameDetailsFragment>()?.view != null })
        runMainLooper(2_000)
        assertNull(details.viewModel.gameDetailsFlow.value)
        assertEquals(View.GONE, header.progressView.visibility)
        assertEquals("", header.time.text.toString())
        assertFalse(details.viewModel.updateRequestIsActive)
    }
}
