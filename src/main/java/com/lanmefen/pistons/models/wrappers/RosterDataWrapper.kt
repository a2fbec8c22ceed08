/*
 * Pairs the roster's player list with an optional sponsor menu item.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.player.Player

data class RosterDataWrapper(
    val playerList: List<Player>,
    val sponsorMenuItem: VzMenuItem?
)
