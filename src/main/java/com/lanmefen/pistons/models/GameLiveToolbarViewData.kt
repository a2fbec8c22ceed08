/*
 * Holds the team abbreviations, scores and status line for the live-game toolbar.
 */
package com.lanmefen.pistons.models

data class GameLiveToolbarViewData(
    val gameStarted: Boolean,
    val homeTeamAbbr: String,
    val visitorTeamAbbr: String,
    val homeScore: String,
    val visitorScore: String,
    val statusText: String
)
