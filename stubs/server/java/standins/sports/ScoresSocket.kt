// The live-score socket at http://scores.example:8080/SportsFwk/scores: a STOMP 1.2 endpoint over a
// WebSocket. It answers CONNECT, and on SUBSCRIBE to a game's topic moves that game on through its
// scoring plays, sending each new score as a MESSAGE whose body is a bare LiveScore object.
package standins.sports

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.util.concurrent.ConcurrentHashMap

class ScoresSocket(private val season: Season) {

    fun handle(request: RecordedRequest): MockResponse =
        if (request.requestUrl?.encodedPath == "/SportsFwk/scores") MockResponse().withWebSocketUpgrade(Session())
        else fail(404, "Not found")

    private inner class Session : WebSocketListener() {
        private val senders = ConcurrentHashMap<String, Thread>()
        private var messageId = 0

        override fun onMessage(webSocket: WebSocket, text: String) {
            // A frame that is only end-of-lines is a heart-beat.
            val (command, headers) = parse(text) ?: return
            when (command) {
                "CONNECT", "STOMP" -> webSocket.send(frame("CONNECTED", mapOf("version" to "1.2", "heart-beat" to "0,0")))
                "SUBSCRIBE" -> subscribe(webSocket, headers["id"] ?: "", headers["destination"] ?: "")
                "UNSUBSCRIBE" -> senders.remove(headers["id"])?.interrupt()
                "DISCONNECT" -> {
                    senders.values.forEach { it.interrupt() }
                    headers["receipt"]?.let { webSocket.send(frame("RECEIPT", mapOf("receipt-id" to it))) }
                    webSocket.close(1000, null)
                    return
                }
                else -> {
                    webSocket.send(frame("ERROR", mapOf("message" to "Unknown command $command")))
                    webSocket.close(1002, null)
                    return
                }
            }
            headers["receipt"]?.let { webSocket.send(frame("RECEIPT", mapOf("receipt-id" to it))) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            senders.values.forEach { it.interrupt() }
            webSocket.close(1000, null)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            senders.values.forEach { it.interrupt() }
        }

        /**
         * Sends at most [UPDATES] scores, one every [INTERVAL_MS] ms, while the game has scoring
         * plays left; a topic that names no game in progress gets no messages.
         */
        private fun subscribe(webSocket: WebSocket, id: String, destination: String) {
            val game = season.games.firstOrNull { it.status == "2" && topicOf(it) == destination } ?: return
            senders[id] = Thread {
                try {
                    repeat(UPDATES) {
                        Thread.sleep(INTERVAL_MS)
                        if (!game.advanceToNextScore()) return@Thread
                        val headers = mapOf(
                            "destination" to destination, "subscription" to id,
                            "message-id" to "${id}-${synchronized(this) { ++messageId }}", "content-type" to "application/json"
                        )
                        if (!webSocket.send(frame("MESSAGE", headers, gson.toJson(liveScore(game))))) return@Thread
                    }
                } catch (stopped: InterruptedException) {
                    // Unsubscribed or disconnected.
                }
            }.apply { isDaemon = true; start() }
        }
    }

    companion object {
        const val UPDATES = 5
        const val INTERVAL_MS = 250L

        /** The command and headers of a STOMP frame, or null for a heart-beat. */
        fun parse(text: String): Pair<String, Map<String, String>>? {
            val head = text.substringBefore("\n\n").trimStart('\r', '\n')
            if (head.isBlank()) return null
            val lines = head.lines().map { it.trimEnd('\r') }
            val headers = lines.drop(1).filter { ':' in it }.associate { it.substringBefore(':') to it.substringAfter(':') }
            return lines.first() to headers
        }

        fun frame(command: String, headers: Map<String, String>, body: String = ""): String =
            buildString {
                append(command).append('\n')
                headers.forEach { (name, value) -> append(name).append(':').append(value).append('\n') }
                if (body.isNotEmpty()) append("content-length:").append(body.toByteArray().size).append('\n')
                append('\n').append(body).append('\u0000')
            }
    }
}
