package com.lanmefen.pistons.models

import com.lanmefen.pistons.models.games.Game

/**
 * Holds the view's flags and texts for one game; game may be null, while gameId and the text
 * fields cannot.
 */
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
