/*
 * Runs WebSocketManager for real inside runBlocking, using the manager itself as the coroutine
 * scope. One test collects liveScoreFlow into LiveScoreCollector and starts the socket. It then
 * waits on DataCache.liveGameData for a first value and for a changed clock, and checks that the
 * REST game details end up agreeing. The other test throws inside the manager's scope and checks
 * that the scope and the activity go on and that the message reaches a file. Shared singletons are
 * reset at the start because state persists across tests in one JVM.
 */
package com.lanmefen.pistons.utils.websocket

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp
import com.lanmefen.pistons.R
import com.lanmefen.pistons.main.LiveScoreCollector
import com.lanmefen.pistons.models.livescore.LiveScore
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.CoreConfig
import com.lanmefen.pistons.network.nba_stats_i2a.NbaStatsRepository
import com.lanmefen.pistons.utils.DataCache
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standins.StandIns
import java.io.IOException

/** The live score: the REST answer, then the socket's updates, reaching DataCache.liveGameData. */
@RunWith(RobolectricTestRunner::class)
class WebSocketManagerTest {

    @Test
    fun socketUpdatesReachTheLiveGameData() = runBlocking {
        StandIns.start()
        // Other tests' sockets may have played the live game out: start the season over.
        standins.sports.SportsStandIn.install()
        // Clears a value left by another test, so first waits for this run's answer.
        DataCache.liveGameData.value = null
        // Initialised with the application before the manager is built, in this order.
        CoreConfig.initialize(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompatActivity needs an AppCompat theme before create, so the theme is set first.
        controller.get().setTheme(R.style.Theme_App)
        val manager = WebSocketManager(controller.create().get())
        manager.launch { manager.liveScoreFlow.collect(LiveScoreCollector()) }
        manager.launch { manager.tryStartSocket() }

        // first suspends until a non-null value arrives; withTimeout turns a stall into a failure
        // after 10 s.
        val first = withTimeout(10_000) { DataCache.liveGameData.first { it != null } }!!
        assertTrue(first.success == true && first.isGameStarted && first.isHomeGame)
        val updated = withTimeout(10_000) {
            // A different timeRemaining marks an update from the socket rather than the first REST
            // answer.
            DataCache.liveGameData.first { it?.liveScore?.timeRemaining != first.liveScore!!.timeRemaining }
        }!!
        assertEquals(first.gameId, updated.gameId)
        assertEquals(WebSocketStatus.Connected, manager.socketStatus.value)

        // Once the updates stop, the game's details agree with the last score the socket gave.
        withTimeout(10_000) {
            // Polls every 200 ms, re-reading the latest live score each time, until the REST
            // details match its scores and clock.
            while (!detailsAgree(first.gameId!!, DataCache.liveGameData.value!!.liveScore!!)) delay(200)
        }
        // Disconnecting, destroying and idling the main looper keep this test's work from running
        // into the next.
        manager.disconnectSocket()
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    // A failure in the socket's scope is recorded by Crashlytics, and the scope and its screen go on.
    @Test
    fun aFailureInTheSocketsScopeIsRecordedAndTheAppGoesOn() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // The JVM keeps the default Firebase app of its first test: this test's app takes its place.
        FirebaseApp.getInstance().delete()
        FirebaseApp.initializeApp(app)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val manager = WebSocketManager(controller.create().get())
        // join returns once the launched job has failed; the IOException must not escape or cancel
        // the manager's scope.
        manager.launch { throw IOException("live-score socket failed") }.join()
        // A new async still completes, so the scope was not cancelled by the failure.
        assertTrue(manager.isActive && manager.async { true }.await())
        assertFalse(controller.get().isFinishing)
        withTimeout(10_000) {
            // Waits until some file under filesDir contains the failure's message.
            while (app.filesDir.walk().none { it.isFile && "live-score socket failed" in it.readText() }) delay(200)
        }
        controller.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private suspend fun detailsAgree(gameId: String, score: LiveScore): Boolean {
        // The cast fails the test if the repository returns anything but a success.
        val details = (NbaStatsRepository.getGameDetails(gameId) as SuccessResponse).responseData
        // Scores compare as strings, with the details' numbers formatted through string templates.
        return score.homeScore == "${details.homeScore}" && score.awayScore == "${details.visitorScore}" &&
            score.timeRemaining == details.clock
    }
}
