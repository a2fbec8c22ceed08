package com.lanmefen.pistons.network

import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.Response
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.nba_stats_i2a.NbaStatsRepository
import com.lanmefen.pistons.network.sports_fwk.SportsFwkRepository
import com.lanmefen.pistons.network.venueFwk.VenueFwkRepository
import com.lanmefen.pistons.utils.DataCache
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.StandIns

/** The schedule, game details, team tabs and player details, through the app's repositories. */
@RunWith(RobolectricTestRunner::class)
class StatsRepositoriesTest {

    @Before
    fun setUp() {
        StandIns.start()
        CoreConfig.initialize(RuntimeEnvironment.getApplication())
    }

    private fun <T> Response<T>.data() = (this as SuccessResponse<T>).responseData

    private fun games(): List<Game> = runBlocking { NbaStatsRepository.getGamesList().data() }

    @Test
    fun gameListIsSortedByDateAndCached() = runBlocking {
        DataCache.gameList = null
        val games = NbaStatsRepository.getGamesList().data()
        assertEquals(games.sortedBy { it.date }, games)
        assertEquals(setOf("1", "2", "3"), games.map { it.status }.toSet())
        assertSame(games, DataCache.gameList)
        assertSame(games, NbaStatsRepository.getGamesList().data())
    }

    @Test
    fun liveGameDetailsAgreeWithTeamStatsShotsAndEvents() = runBlocking {
        val id = games().first { it.isGameInProgress }.nbaId!!
        val data = NbaStatsRepository.getAllGameDetailsData(id)
        val details = data.gameDetails!!
        val home = data.teamStats!!.homeStats!!.playerStats!!
        val visitor = data.teamStats!!.visitStats!!.playerStats!!
        assertEquals(details.homeScore, home.sumOf { it.pts!! })
        assertEquals(details.visitorScore, visitor.sumOf { it.pts!! })
        assertEquals(details.homeScore, data.gameEvents!!.last().hs)
        assertEquals(details.visitorScore, data.gameEvents!!.last().vs)
        assertEquals(listOf("${details.visitorScore}", "${details.homeScore}"), details.periodsAsStringArray.takeLast(2))
        val shots = data.gameShotsResponse!!
        assertEquals(details.period, shots.stages.size())
        assertEquals(home.sumOf { it.fgm!! }, shots.getAllShots().count { it.t == "DET" && it.md == 1 })
        assertTrue(data.gameMediaResponse!!.result.isNotEmpty())
        assertNull(data.matchUpResponse)
        assertNull(data.recapMediaResponse)
    }

    @Test
    fun detailsRequestsFollowTheGameStatus() = runBlocking {
        val games = games()
        val done = NbaStatsRepository.getAllGameDetailsData(games.first { it.isGameCompleted }.nbaId!!)
        assertEquals(1, done.recapMediaResponse!!.result.size)
        assertNull(done.matchUpResponse)

        val next = NbaStatsRepository.getAllGameDetailsData(games.first { it.isGameScheduled }.nbaId!!)
        val teams = next.teamStats!!
        assertEquals(setOf(teams.homeStats!!.team!!.abbr, teams.visitStats!!.team!!.abbr), next.matchUpResponse!!.keys)
        assertTrue(teams.homeStats!!.playerStats!!.isEmpty())
        assertNull(next.gameShotsResponse)
        assertNull(next.gameEvents)
        assertNull(next.gameMediaResponse)

        // A failing call leaves its field null.
        val unknown = NbaStatsRepository.getAllGameDetailsData("0")
        assertNull(unknown.gameDetails)
        assertNull(unknown.teamStats)
        assertNull(unknown.matchUpResponse)
    }

    @Test
    fun teamTabsAgreeWithTheSchedule() = runBlocking {
        DataCache.standingsData = null
        DataCache.teamStats = null
        val completed = games().filter { it.isGameCompleted }
        val points = completed.map { if (it.isHomeGame) it.homeScore!!.toInt() else it.visitorScore!!.toInt() }
        val wins = completed.count { (it.homeScore!!.toInt() > it.visitorScore!!.toInt()) == it.isHomeGame }

        val standings = NbaStatsRepository.getStandingsData().data()
        assertEquals(setOf("east", "west"), standings.map { it.team!!.conference!!.lowercase() }.toSet())
        val own = standings.first { it.team!!.abbr == "DET" }
        assertEquals(wins to completed.size - wins, own.wins to own.loses)

        val teamStats = NbaStatsRepository.getTeamStats().data()
        assertEquals(points.average(), teamStats["pts"]!!.value!!, 0.05)

        val players = NbaStatsRepository.getPlayerStatsList().data()
        val leaders = NbaStatsRepository.getTeamLeaders().data()
        val best = players.maxBy { it.stats?.pts ?: 0.0 }
        assertEquals(best.nbaId, leaders.pts!!.player!!.nbaId)
        assertEquals(best.stats!!.pts!!, leaders.pts!!.value!!.toDouble(), 0.05)
    }

    @Test
    fun playerDetailsComeFromTheRoster() = runBlocking {
        val player = SportsFwkRepository.getPlayerList().data().first()
        val details = SportsFwkRepository.getPlayerDetails(player.profileId.toString()).data()
        assertEquals(player.lastName, details.lastName)
        val stats = NbaStatsRepository.getPlayerStats(player.leaguePlayerId!!).data()
        assertEquals(games().count { it.isGameCompleted }, stats.current!!.gp)
        assertSame(stats, DataCache.playerStats[player.leaguePlayerId!!.toInt()])
        assertNotNull(VenueFwkRepository.getStoriesByTag(player.leaguePlayerId).data().result.firstOrNull())

        assertEquals(
            ErrorResponse<Any>("Error occurs during getting player data"),
            SportsFwkRepository.getPlayerDetails("0")
        )
    }
}
