/*
 * Declares the per-game schedule callbacks, each receiving the Game acted on; IHomeActions
 * inherits every one of them.
 */
package com.lanmefen.pistons.models.interfaces

import com.lanmefen.pistons.models.games.Game

/**
 * A direct subset of [IHomeActions]
 */
interface IScheduleActions
{
    fun onLiveStatsClicked(game: Game)
    fun onTuneInClicked(game: Game)
    fun onRecapClicked(game: Game)
    fun onBuyTicketsClicked(game: Game)
    fun onBuyParkingClicked(game: Game)
}
