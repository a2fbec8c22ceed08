/*
 * Groups a visiting team with its starting and bench player stat lines for a box score.
 */
package com.lanmefen.pistons.models

import com.lanmefen.pistons.models.nba.team_stats.PlayerStat
import com.lanmefen.pistons.models.player.stats.Team

data class BoxScoreItem(
    val visitorTeam: Team,
    val startingPlayers: List<PlayerStat>,
    val benchPlayers: List<PlayerStat>,
)
