// Stand-in for the app's backends, which can't be had here: one HTTPS listener on port 443 and
// HTTP listeners on ports 8080 and 80 of this machine, each sending a request to the stand-in
// registered for its Host. The build's hosts file (stubs/server/hosts) points the code's host names here.
package standins

import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.net.InetAddress
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object StandIns {

    private val handlers = mutableMapOf<String, (RecordedRequest) -> MockResponse>()
    private var servers: List<MockWebServer>? = null

    /** Answers every request for [host] (no port) with [handler]. */
    @Synchronized
    fun route(host: String, handler: (RecordedRequest) -> MockResponse) {
        handlers[host] = handler
    }

    /**
     * Starts both listeners, with every stand-in installed. Each Robolectric sandbox (one per graphics
     * mode) loads its own copy of this class, with its own stand-ins' state: the copy that starts last
     * takes the ports over from the one before, and an earlier copy takes them back when it starts again.
     */
    @Synchronized
    fun start() {
        val current = System.getProperties()[SERVERS]
        if (servers != null && current === servers) return
        (current as? List<*>)?.forEach { (it as? java.io.Closeable)?.close() }
        if (servers == null) installAll()
        val dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // HTTP/2 (negotiated over TLS) names the host in ":authority" instead of "Host".
                val host = (request.getHeader("Host") ?: request.getHeader(":authority"))?.substringBefore(':')
                val handler = synchronized(this@StandIns) { handlers[host] }
                return handler?.invoke(request) ?: MockResponse().setResponseCode(404)
            }
        }
        val local = InetAddress.getByName("127.0.0.1")
        val https = MockWebServer().apply {
            this.dispatcher = dispatcher
            useHttps(tlsContext().socketFactory, false)
            start(local, 443)
        }
        val http = MockWebServer().apply {
            this.dispatcher = dispatcher
            start(local, 8080)
        }
        val http80 = MockWebServer().apply {
            this.dispatcher = dispatcher
            start(local, 80)
        }
        servers = listOf(https, http, http80)
        System.getProperties()[SERVERS] = servers
    }

    private const val SERVERS = "standins.servers"

    /** Each stand-in registers its hosts here. */
    private fun installAll() {
        standins.sports.SportsStandIn.install()
        SdkStandIn.install()
        TicketStandIn.install()
        WalletStandIn.install()
        ChatStandIn.install()
        // The connectivity check's address (http://google.com/generate_204) answers 204.
        route("google.com") { MockResponse().setResponseCode(if (it.requestUrl?.encodedPath == "/generate_204") 204 else 404) }
        ReservationsStandIn.install()
        BoxOfficeStandIn.install()
    }

    private fun tlsContext(): SSLContext {
        val file = File(System.getProperty("standins.keystore", "target/standin/tls.p12"))
        val password = "standin".toCharArray()
        val keys = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password) } }
        val factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, password) }
        return SSLContext.getInstance("TLS").apply { init(factory.keyManagers, null, null) }
    }
}
