/*
 * Groups the recap media, leaders, stats, venue and game flow cells into one value.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.sealed.CellGameDetails
import com.lanmefen.pistons.models.sealed.CellHomeData

/**
 * Only recapMedia is optional; it defaults to null, so it can be left out.
 */
data class OverViewDataWrapper(
    val recapMedia: CellHomeData.Media? = null,
    val teamLeaderData: CellGameDetails.TeamsLeaders,
    val stats: CellGameDetails.TeamStats,
    val venueDetails: CellGameDetails.VenueCity,
    val basketballCourtGameFlowData: CellGameDetails.BasketballCourtGameFlow
)
