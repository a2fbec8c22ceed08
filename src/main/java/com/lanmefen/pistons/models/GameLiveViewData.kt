/*
 * Builds game-card view data from a Game and uses live-score data only when it succeeded and its
 * id matches the Game's. Flags and texts start from the Game. The matching branch overwrites the
 * quarter, time, scores and started state. Without a match, the card is not live and is labelled
 * "Next Game".
 */
package com.lanmefen.pistons.models

import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.livescore.LiveScoreData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class GameLiveViewData(

    val game: Game?,

    val isLive: Boolean,
    val gameStarted: Boolean,
    val gameTimeText: String,
    val remainingText: String,
    val quarterNumberText: String,
    val broadcasters: String,
    val showGameLiveButton: Boolean,
    val showBuyTicketsButton: Boolean,
    val showBuyParkingButton: Boolean,
    val showTuneInButton: Boolean,
    val gameId: String,
    val buyTicketsUrl: String?,
    val buyParkingUrl: String?,
    val homeScore: String?,
    val homeTeamAbbr: String?,
    val visitorTeamAbbr: String?,
    val visitorScore: String?,
    val gameSponsorImageUrl: String?,
)

fun Game?.prepareGameLiveViewData(
    liveScoreData: LiveScoreData?,
    vzMenuItem: VzMenuItem?
): GameLiveViewData {

    var isLive = true

    var quarter = ""
    var time = ""
    val gameId = this?.nbaId ?: ""
    val broadcasters = this?.broadcastersString ?: ""
    val homeTeam = this?.homeTeam
    val awayTeam = this?.visitorTeam
    var homeScore = this?.homeScore
    var awayScore = this?.visitorScore
    /**
     * The sponsor image comes from the menu item only for home games; away games and a null Game
     * get an empty string.
     */
    val sponsorImage = if (this?.isHomeGame == true) vzMenuItem?.menuImage else ""
    val ticketsUrl = this?.ticketsUrl
    var isHome = this?.isHomeGame == true
    var showHomeBadge = this?.isHomeGame == true
    /**
     * Both badge flags are false when the Game or its home flag is null.
     */
    var showAwayBadge = this?.isHomeGame == false
    var gameStarted = false
    var hasLiveScore = this?.isGameInProgress ?: false
    /**
     * Without a Game date, the formatted game time shows the current moment.
     */
    val dateInMillis = this?.dateInMillisecond ?: System.currentTimeMillis()

    val homeTeamLocale = Locale.US
    val timeZone: TimeZone = TimeZone.getDefault()
    val eventDate = Date(dateInMillis)
    /**
     * Yields weekday, short month, day, 12-hour time, AM/PM marker and zone abbreviation, in US
     * English and the device's default zone.
     */
    val format = "EEEE, MMM d | h:mma z"
    val sdf = SimpleDateFormat(format, homeTeamLocale)
    sdf.timeZone = timeZone
    val dateTime = sdf.format(eventDate)

    if (liveScoreData?.success == true && liveScoreData.gameId == this?.nbaId) {

        hasLiveScore = liveScoreData.isGameStarted

        quarter = if (liveScoreData.isEndGame || liveScoreData.isHalftime) {
            ""
        } else if (liveScoreData.isGameStarted) {
            liveScoreData.quarter
        } else {
            "Tip-Off"
        }

        // At the end or at halftime the status text is used, before tip-off a countdown, and
        // otherwise the clock; a missing value falls back to the empty initial string.
        time = if (liveScoreData.isEndGame || liveScoreData.isHalftime) {
            liveScoreData.liveScore?.gameStatusText ?: time
        } else {
            if (!liveScoreData.isGameStarted) {
                liveScoreData.timeRemainingSinceNow
            } else {
                liveScoreData.liveScore?.timeRemaining ?: time
            }
        }

        awayScore = liveScoreData.liveScore?.awayScore
        homeScore = liveScoreData.liveScore?.homeScore
        gameStarted = liveScoreData.isGameStarted
        // Once the game has started, the ticket and badge flags are cleared.
        showHomeBadge = showHomeBadge && !liveScoreData.isGameStarted
        isHome = isHome && !liveScoreData.isGameStarted
        showAwayBadge = showAwayBadge && !liveScoreData.isGameStarted
    } else {
        isLive = false
        quarter = "Next Game"
    }

    /**
     * Arguments are positional: hasLiveScore fills gameStarted, gameStarted fills
     * showGameLiveButton, isHome fills showBuyTicketsButton, the badge flags fill the parking and
     * tune-in flags, and the parking URL is always empty.
     */
    return GameLiveViewData(
        this,
        isLive,
        hasLiveScore,
        dateTime,
        time,
        quarter,
        broadcasters,
        gameStarted,
        isHome,
        showHomeBadge,
        showAwayBadge,
        gameId,
        ticketsUrl,
        "",
        homeScore,
        homeTeam,
        awayTeam,
        awayScore,
        sponsorImage
    )

}
