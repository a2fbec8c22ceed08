/*
 * Pairs a stat-name string resource id with its value, player name and image URL.
 */
package com.lanmefen.pistons.models

import androidx.annotation.StringRes

data class TeamLeader(
    @StringRes val statNameRes: Int,
    val statValue: String,
    val playerName: String,
    val playerImageUrl: String
)
