/*
 * Bundles a team stats map, a list of player leaders and an optional sponsor menu item into one
 * immutable value so they are passed together.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.leaders.PlayerLeader
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsMap

data class TeamStatsDataWrapper (val statsMap : TeamStatsMap,
                                 val playerStats : List<PlayerLeader>,
                                 val sponsorMenuItem : VzMenuItem?)
