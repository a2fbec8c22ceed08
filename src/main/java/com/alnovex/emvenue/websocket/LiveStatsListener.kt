/*
 * Receives each live game update, and the GameStats value may be null.
 */
package com.alnovex.emvenue.websocket

interface LiveStatsListener {
    fun onStatsUpdate(gameStats: GameStats?)
}
