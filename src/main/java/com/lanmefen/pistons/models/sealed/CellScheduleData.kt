/*
 * Schedule rows share a game and a background flag held in the sealed base class, and subclasses
 * add live view data or an optional sponsor item.
 */
package com.lanmefen.pistons.models.sealed

import com.lanmefen.pistons.models.GameLiveViewData
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.games.Game
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * formattedDate is computed once during construction from the initial gameObject, so reassigning
 * gameObject later leaves it stale. It shows the full weekday, short month, day, 12-hour time with
 * AM/PM and the zone abbreviation, in US English.
 */
sealed class CellScheduleData(
    var gameObject: Game,
    var useLightBackground: Boolean
) {

    class PastGame(game: Game, showLightBackground: Boolean) : CellScheduleData(game, showLightBackground)
    class NextGame(
        game: Game,
        val gameLiveViewData: GameLiveViewData,
        showLightBackground: Boolean
    ) : CellScheduleData(game, showLightBackground)

    class FutureGame(
        game: Game,
        showLightBackground: Boolean,
        val sponsorMenuItem: VzMenuItem? = null
    ) : CellScheduleData(game, showLightBackground)

    // Game start formatted in the device's time zone, empty when the game has no date
    val formattedDate =
        gameObject.dateInMillisecond?.let { millis ->
            SimpleDateFormat("EEEE, MMM d | h:mma z", Locale.US)
                .apply { timeZone = TimeZone.getDefault() }
                .format(java.sql.Date(millis))
        } ?: ""
}
