/*
 * Bundles the leaders, team stats and venue cells for a matchup.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.sealed.CellGameDetails

data class MatchUpDataWrapper(
    val leaders: CellGameDetails.TeamsLeaders,
    val teamStats: CellGameDetails.TeamStats,
    val venueCity: CellGameDetails.VenueCity
)
