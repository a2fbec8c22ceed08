package com.lanmefen.pistons.models

import com.google.gson.Gson
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.livescore.LiveScoreData
import com.lanmefen.pistons.models.nba.game_details.GameDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules behind the schedule's results and the game screen's header and period table. */
class GameRulesTest {

    private fun game(json: String) = Gson().fromJson(json, Game::class.java)
    private fun details(json: String) = Gson().fromJson(json, GameDetails::class.java)

    @Test
    fun aGameIsWonByTheHomeTeamsSideOnly() {
        assertTrue(game("""{"home_team":"DET","home_score":"101","visitor_score":"99"}""").isWonGame())
        assertFalse(game("""{"home_team":"BOS","visitor_team":"DET","home_score":"101","visitor_score":"99"}""").isWonGame())
        assertTrue(game("""{"home_team":"BOS","visitor_team":"DET","home_score":"88","visitor_score":"99"}""").isWonGame())
        assertFalse(game("""{"home_team":"DET","home_score":"99","visitor_score":"99"}""").isWonGame())
    }

    @Test
    fun thePeriodTableShowsPlayedPeriodsThenTotals() {
        val live = details("""{"period":2,"period_scores":[{"p":"1","v":25,"h":30},{"p":"2","v":20,"h":22},
            {"p":"3","v":0,"h":0}]}""")
        assertEquals(listOf("1", "25", "30", "2", "20", "22", "T", "45", "52"), live.periodsAsStringArray)
        assertEquals(emptyList<String>(), details("""{"period_scores":[{"p":"1","v":25,"h":30}]}""").periodsAsStringArray)
    }

    @Test
    fun theLocationSplitsIntoVenueAndCity() {
        val d = details("""{"location":"Arena A, Springfield, ST"}""")
        assertEquals("Arena A", d.venueName)
        assertEquals("Springfield, ST", d.cityName)
        assertEquals("Arena A", details("""{"location":"Arena A"}""").cityName)
    }

    @Test
    fun aNoonTipOffKeepsItsHourInBothServerFormats() {
        val noon = 1700483400000L // 2023-11-20 12:30 UTC
        assertEquals(noon, Gson().fromJson("""{"gameDateTime":"2023-11-20 12:30:00.0"}""", LiveScoreData::class.java).gameCalendar.time)
        assertEquals(noon, Gson().fromJson("""{"gameDateTime":"11/20/2023 12:30:00"}""", LiveScoreData::class.java).gameCalendar.time)
    }
}
