/*
 * Checks the app's Gson type adapters by parsing small JSON strings through one Gson that
 * registers all four and asserting on the models built. Games are checked for broadcaster
 * filtering by the side the team plays on and for their short date. Game details are checked for
 * per-team colours, shots for grouping by period key, and team stats for merging an array of
 * objects. One test changes the default time zone, and the After method restores it because
 * formatted dates depend on it.
 */
package com.lanmefen.pistons.utils.deserializers

import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.nba.game_details.GameDetails
import com.lanmefen.pistons.models.nba.shots.GameShotsResponse
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

/** The rules the app's Gson deserializers apply while reading the stats API's answers. */
@RunWith(RobolectricTestRunner::class)
class DeserializersTest {

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Game::class.java, GameDeserializer())
        .registerTypeAdapter(TeamStatsMap::class.java, TeamStatsDeserializer())
        .registerTypeAdapter(GameShotsResponse::class.java, GameShotsResponseDeserializer())
        .registerTypeAdapter(GameDetails::class.java, GameDetailsDeserializer())
        .create()

    /**
     * Read when the test instance is built, before any test changes it.
     */
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(defaultZone)

    /**
     * Mixed-case home scopes plus an away and a national entry make filtering by side and by case
     * visible.
     */
    private val broadcasters = """[{"disp":"Local TV","scope":"home"},{"disp":"Radio","scope":"HOME"},
        {"disp":"Their TV","scope":"away"},{"disp":"National","scope":"natl"}]"""

    @Test
    fun gameListsOnlyTheBroadcastersOfItsSideAndAShortDate() {
        // UTC pins the date: 1700000000 seconds is 14 Nov 2023 22:13 UTC, shown as Nov 14.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        val home = gson.fromJson("""{"home_team":"det","visitor_team":"BOS","date":1700000000,
            "broadcasters":$broadcasters}""", Game::class.java)
        // Lowercase det still counts as the home team; home and HOME are both kept, away and natl
        // are dropped.
        assertEquals("Local TV, Radio", home.broadcastersString)
        assertEquals("Nov 14", home.formattedShortDate)

        val away = gson.fromJson("""{"home_team":"BOS","visitor_team":"DET","date":1700000000,
            "broadcasters":$broadcasters}""", Game::class.java)
        // When the team visits, only the away broadcaster is kept and the opponent is the home
        // team.
        assertEquals("Their TV", away.broadcastersString)
        assertEquals("BOS", away.opponentAbbr)
    }

    @Test
    fun gameWithoutBroadcastersHasNoBroadcasterText() {
        val game = gson.fromJson("""{"home_team":"DET","date":1700000000}""", Game::class.java)
        // No broadcasters key gives null, not an empty string.
        assertNull(game.broadcastersString)
    }

    @Test
    fun gameDetailsGiveEachTeamItsColour() {
        val details = gson.fromJson("""{"home_color":"#C8102E","visitor_color":"#007A33",
            "home_team":{"abbr":"DET"},"visitor_team":{"abbr":"BOS"}}""", GameDetails::class.java)
        // Each side takes its colour from the top-level home_color or visitor_color.
        assertEquals(Color.parseColor("#C8102E"), details.homeTeam!!.teamColor())
        assertEquals(Color.parseColor("#007A33"), details.visitorTeam!!.teamColor())

        val oneTeam = gson.fromJson("""{"home_color":"#C8102E","visitor_color":"not a colour",
            "visitor_team":{"abbr":"BOS"}}""", GameDetails::class.java)
        // A missing team object stays null, and the colour that can't be parsed falls back to
        // black instead of failing.
        assertNull(oneTeam.homeTeam)
        assertEquals(Color.BLACK, oneTeam.visitorTeam!!.teamColor())
    }

    @Test
    fun shotsAreFiledByPeriodAndPlayersKeptApart() {
        val shots = gson.fromJson("""{"2":[{"pid":7,"md":1,"x":10,"y":20,"t":"DET"}],
            "Players":[{"pid":7}],
            "1":[{"pid":8,"md":0,"x":-5,"y":3,"t":"BOS"},{"pid":7,"md":1,"x":1,"y":2,"t":"DET"}]}""",
            GameShotsResponse::class.java)
        // Period keys are 1-based numbers, so key 1 lands at index 0 whatever the key order; shots
        // keep their array order.
        assertEquals(listOf(8, 7), shots.stages[0].map { it.pid })
        assertEquals(listOf(7), shots.stages[1].map { it.pid })
        // getAllShots joins periods in order, and the Players key is read apart rather than as a
        // period.
        assertEquals(listOf(8, 7, 7), shots.getAllShots().map { it.pid })
        assertEquals(listOf(7), shots.players.map { it.pid })
    }

    @Test(expected = NumberFormatException::class)
    fun shotsUnderAKeyThatIsNoPeriodAbortTheParse() {
        // Every key but Players must parse as an integer; OT throws NumberFormatException out of
        // fromJson.
        gson.fromJson("""{"OT":[]}""", GameShotsResponse::class.java)
    }

    @Test
    fun teamStatsMergeEveryObjectOfTheArrayAndTheLaterValueWins() {
        // The empty object adds nothing; pts from the third object replaces the first (101.5
        // becomes 99.0), while reb survives from the first.
        val stats = gson.fromJson("""[{"pts":{"val":101.5,"league_rank":3},"reb":{"val":44.0,"league_rank":12}},
            {},{"pts":{"val":99.0,"league_rank":9}}]""", TeamStatsMap::class.java)
        assertEquals(setOf("pts", "reb"), stats.keys)
        assertEquals(99.0, stats["pts"]!!.value!!, 0.0)
        assertEquals(12, stats["reb"]!!.leagueRank)
    }

    @Test(expected = JsonSyntaxException::class)
    fun teamStatsMustBeAnArray() {
        // A top-level object is rejected; only an array is read.
        gson.fromJson("""{"pts":{"val":1.0}}""", TeamStatsMap::class.java)
    }
}
