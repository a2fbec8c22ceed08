/*
 * open replaces any running connection with a new coroutine that connects, calls onOpened, then
 * hands each topic message to onMessage until the stream ends or is cancelled. close cancels that
 * coroutine and disconnects the session from a separate one. Every callback runs on an IO-pool
 * thread, not the main thread.
 */
package com.alnovex.emvenue.websocket

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.hildan.krossbow.stomp.StompClient
import org.hildan.krossbow.stomp.StompSession
import org.hildan.krossbow.stomp.subscribeText
import org.hildan.krossbow.websocket.okhttp.OkHttpWebSocketClient

/**
 * One STOMP connection to the live-score socket at a time: each text message on the topic goes to
 * onMessage; a failed or broken connection is reported, unless close asked for it.
 */
class StompTopicClient {
    /**
     * SupervisorJob keeps one failed connection from cancelling the scope, so later opens can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var connection: Job? = null
    @Volatile
    private var session: StompSession? = null

    fun open(topic: String?, onOpened: Runnable, onMessage: (String) -> Unit, onError: Runnable) {
        close()
        connection = scope.launch {
            try {
                val opened = StompClient(OkHttpWebSocketClient()).connect(URL)
                session = opened
                onOpened.run()
                opened.subscribeText(topic ?: "").collect { onMessage(it) }
            } catch (stopped: CancellationException) {
                throw stopped
            } catch (e: Exception) {
                // Errors from disconnect are swallowed so that onError still runs.
                session?.let { runCatching { it.disconnect() } }
                session = null
                onError.run()
            }
        }
    }

    fun close() {
        connection?.cancel()
        connection = null
        val closing = session ?: return
        session = null
        // disconnect suspends, so it runs in a new coroutine. session was cleared before this, so
        // a second close returns early.
        scope.launch { runCatching { closing.disconnect() } }
    }

    companion object {
        private const val URL = "http://scores.example:8080/SportsFwk/scores"
    }
}
