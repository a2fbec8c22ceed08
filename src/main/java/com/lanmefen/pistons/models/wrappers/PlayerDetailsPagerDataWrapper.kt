/*
 * Holds a nullable player list and a current position that nothing checks against its size.
 */
package com.lanmefen.pistons.models.wrappers

import com.lanmefen.pistons.models.player.Player

data class PlayerDetailsPagerDataWrapper(
    val players: List<Player>?,
    val currentPosition: Int
)
