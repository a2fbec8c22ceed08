/*
 * Pairs a visitor value and a home value, both strings, for one statistic keyed by an Int.
 */
package com.lanmefen.pistons.models.nba.team_stats

data class GameTeamStat(
    val visitorStatValue: String,
    val homeStatValue: String,
    val statNameRes: Int
)
