/*
 * Bundles the team-leader cell data with an optional sponsor menu item so both can be passed as
 * one value.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.sealed.CellTeamLeaderData

data class TeamLeadersDataWrapper (val cellsData : List<CellTeamLeaderData>,
                                   val sponsorMenuItem : VzMenuItem?)
