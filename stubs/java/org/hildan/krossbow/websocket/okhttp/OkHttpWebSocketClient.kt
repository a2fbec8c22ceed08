// Stand-in for krossbow-websocket-okhttp's OkHttpWebSocketClient, which the package registry does
// not serve. Written from its one caller, WebSocketManager (StompClient(OkHttpWebSocketClient())),
// and krossbow's WebSocketClient and WebSocketConnection interfaces, on OkHttp's WebSocket.
package org.hildan.krossbow.websocket.okhttp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.io.bytestring.ByteString
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString.Companion.toByteString
import org.hildan.krossbow.websocket.WebSocketClient
import org.hildan.krossbow.websocket.WebSocketConnection
import org.hildan.krossbow.websocket.WebSocketConnectionException
import org.hildan.krossbow.websocket.WebSocketException
import org.hildan.krossbow.websocket.WebSocketFrame
import org.hildan.krossbow.websocket.WebSocketListenerFlowAdapter
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Opens each connection with [client]; OkHttp turns an http(s) URL into the WebSocket upgrade.
 */
class OkHttpWebSocketClient(private val client: OkHttpClient = OkHttpClient()) : WebSocketClient {

    override val supportsCustomHeaders: Boolean get() = true

    override suspend fun connect(
        url: String,
        protocols: List<String>,
        headers: Map<String, String>
    ): WebSocketConnection {
        val request = Request.Builder().url(url).apply {
            headers.forEach { (name, value) -> header(name, value) }
            if (protocols.isNotEmpty()) header("Sec-WebSocket-Protocol", protocols.joinToString(", "))
        }.build()
        // Incoming frames go through krossbow's adapter, which buffers them for incomingFrames and
        // ends that flow on close or failure.
        val frames = WebSocketListenerFlowAdapter()
        return suspendCancellableCoroutine { continuation ->
            val listener = object : WebSocketListener() {
                private var connection: OkHttpConnection? = null

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    val opened = OkHttpConnection(webSocket, frames, url, response.header("Sec-WebSocket-Protocol"))
                    connection = opened
                    continuation.resume(opened)
                }

                override fun onMessage(webSocket: WebSocket, text: String) = runBlocking {
                    frames.onTextMessage(text)
                }

                override fun onMessage(webSocket: WebSocket, bytes: okio.ByteString) = runBlocking {
                    frames.onBinaryMessage(ByteString(bytes.toByteArray()))
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    connection?.open = false
                    // Answers the peer's close so that OkHttp ends the exchange.
                    webSocket.close(code, null)
                    runBlocking { frames.onClose(code, reason) }
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    val opened = connection
                    if (opened == null) {
                        if (continuation.isActive) continuation.resumeWithException(
                            WebSocketConnectionException(url, response?.code, response?.message, cause = t)
                        )
                    } else {
                        opened.open = false
                        frames.onError(t)
                    }
                }
            }
            val webSocket = client.newWebSocket(request, listener)
            continuation.invokeOnCancellation { webSocket.cancel() }
        }
    }
}

private class OkHttpConnection(
    private val webSocket: WebSocket,
    frames: WebSocketListenerFlowAdapter,
    override val url: String,
    override val protocol: String?
) : WebSocketConnection {

    @Volatile
    var open = true

    override val canSend: Boolean get() = open

    override val incomingFrames: Flow<WebSocketFrame> = frames.incomingFrames

    override suspend fun sendText(frameText: String) {
        if (!webSocket.send(frameText)) throw WebSocketException("The web socket to $url is closed", null)
    }

    override suspend fun sendBinary(frameData: ByteString) {
        if (!webSocket.send(frameData.toByteArray().toByteString())) {
            throw WebSocketException("The web socket to $url is closed", null)
        }
    }

    override suspend fun close(code: Int, reason: String?) {
        open = false
        webSocket.close(code, reason)
    }
}
