/*
 * Connects the SDK's live stats socket to one game's topic and collects every GameStats it
 * delivers. It checks that updates arrive while the socket is connected and stop after it
 * disconnects. The synchronized list lets the listener append from whichever thread delivers
 * updates while the test reads the count. The stop check compares the count before and after one
 * more second of main-looper time.
 */
package com.alnovex.emvenue.websocket

import com.lanmefen.pistons.testing.runMainLooper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.StandIns
import java.util.Collections

/** The SDK's live stats socket on the live-score stand-in's STOMP endpoint. */
@RunWith(RobolectricTestRunner::class)
class EmkitLiveStatsSocketTest {

    @Test
    fun aLiveGamesTopicSendsUpdatesUntilDisconnected() {
        StandIns.start()
        // Other tests' sockets may have played the live game out: start the season over.
        standins.sports.SportsStandIn.install()
        val updates = Collections.synchronizedList(mutableListOf<GameStats?>())
        val socket = EmkitLiveStatsSocket(RuntimeEnvironment.getApplication())
            .setEndPoint("/topic/livescore/2025007")
            .setStatsListener(object : LiveStatsListener {
                override fun onStatsUpdate(gameStats: GameStats?) { updates += gameStats }
            })
        assertFalse(socket.isConnected)
        socket.connect()
        assertTrue(runMainLooper(15000) { updates.size >= 2 })
        assertTrue(socket.isConnected)
        assertNotNull(updates.first()!!.homeScore)
        socket.disconnect()
        // The half-second lets any update already in flight land before the count is taken, so
        // only an update arriving later would fail the equality check.
        runMainLooper(500)
        val seen = updates.size
        runMainLooper(1000)
        assertTrue(updates.size == seen)
    }
}
