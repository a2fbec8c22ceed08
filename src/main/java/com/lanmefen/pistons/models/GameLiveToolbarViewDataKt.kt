/*
 * Turns optional live-score data into toolbar values, with every missing value becoming an empty
 * string or false. The status line depends on the game phase. At the end or at halftime it shows
 * the status text alone. During play it shows the clock and the quarter. Before tip-off it shows a
 * countdown.
 */
package com.lanmefen.pistons.models

import com.lanmefen.pistons.models.livescore.LiveScoreData

fun prepareGameLiveViewData(liveData: LiveScoreData?): GameLiveToolbarViewData {
    val isGameEnd = liveData?.isEndGame ?: false
    val isHalfTimeBreak = liveData?.isHalftime ?: false
    val isGameStarted = liveData?.isGameStarted ?: false

    var quarterStr = ""
    if (!isGameEnd && !isHalfTimeBreak) {
        quarterStr = if (isGameStarted) {
            // The quarter label is stripped, so "3rd Qtr" becomes "3rd", and with "5:32" remaining
            // the status becomes "5:32 | 3rd".
            liveData?.liveScore?.gameStatusText?.replace("Qtr", "")
                ?.replace("qtr", "")
                ?.trim()
        } else {
            "Tip-Off in "
        } ?: ""
    }

    var timeStr =
        if (isGameEnd || isHalfTimeBreak) {
            liveData?.liveScore?.gameStatusText
        } else {
            if (isGameStarted) {
                liveData?.liveScore?.timeRemaining
            } else {
                liveData?.timeRemainingSinceNow
            }
        } ?: ""

    if (!isGameEnd && !isHalfTimeBreak) {
        if (isGameStarted) {
            timeStr += " | $quarterStr"
        } else {
            // With null input the countdown is empty, so the status is "Tip-Off in " followed by
            // one more space.
            timeStr = "$quarterStr $timeStr"
        }
    }

    return GameLiveToolbarViewData(
        gameStarted = isGameStarted,
        homeTeamAbbr = liveData?.homeClub?.teamAbbr ?: "",
        visitorTeamAbbr = liveData?.visitClub?.teamAbbr ?: "",
        homeScore = liveData?.liveScore?.homeScore ?: "",
        visitorScore = liveData?.liveScore?.awayScore ?: "",
        statusText = timeStr
    )
}
