/*
 * Holds the game details, team stats, matchup, shots, events and two media responses together in
 * one value.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.media.MediaResponseModel
import com.lanmefen.pistons.models.nba.events.GameEvent
import com.lanmefen.pistons.models.nba.game_details.GameDetails
import com.lanmefen.pistons.models.nba.matchup.MatchUpResponse
import com.lanmefen.pistons.models.nba.shots.GameShotsResponse
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsResponse

/**
 * Every field is nullable and has no default, so each must be passed explicitly, and an absent
 * response is stored as null.
 */
data class GameDetailsDataWrapper(
    val gameDetails: GameDetails?,
    val teamStats: TeamStatsResponse?,
    val matchUpResponse: MatchUpResponse?,
    val gameShotsResponse: GameShotsResponse?,
    val gameEvents: List<GameEvent>?,
    val recapMediaResponse: MediaResponseModel?,
    val gameMediaResponse: MediaResponseModel?
)
