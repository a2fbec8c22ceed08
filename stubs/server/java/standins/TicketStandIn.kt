// Stand-in for the ticket-account service that the ticketing presence SDK signs in with
// (https://tickets.example/presence/v1/), which can't be had here. It accepts the consumers and
// members of stubs/server/data/tickets.json; a member's access token is the one the SDK backend's
// stand-in (sdk.json, ticketAccessToken) knows for that ticket account.
package standins

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File

object TicketStandIn {

    private lateinit var data: JsonObject

    fun install() {
        val dir = File(System.getProperty("standins.data", "stubs/server/data"))
        data = JsonParser.parseString(File(dir, "tickets.json").readText()).asJsonObject
        StandIns.route("tickets.example") { request -> answer(request) }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val body = runCatching { JsonParser.parseString(request.body.readUtf8()).asJsonObject }.getOrNull()
            ?: return message(400, "Malformed request")
        fun field(name: String) = body.get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        if (request.method != "POST") return message(404, "No such endpoint")
        val consumer = data.getAsJsonArray("consumers").map { it.asJsonObject }
            .firstOrNull { it.get("consumerKey").asString == field("consumerKey") }
            ?: return message(401, "Unknown consumer key")
        return when (request.requestUrl?.encodedPath) {
            "/presence/v1/config" ->
                if (consumer.get("teamName").asString != field("teamName")) message(403, "The consumer key is not for team ${field("teamName")}")
                else ok(JsonObject().apply { addProperty("teamName", consumer.get("teamName").asString) })
            "/presence/v1/login" -> {
                val member = data.getAsJsonArray("members").map { it.asJsonObject }.firstOrNull {
                    it.get("email").asString.equals(field("email"), ignoreCase = true) &&
                        it.get("password").asString == field("password") && it.get("backend").asString == field("backend")
                } ?: return message(401, "Wrong e-mail or password")
                ok(JsonObject().apply { addProperty("accessToken", member.get("accessToken").asString) })
            }
            else -> message(404, "No such endpoint")
        }
    }

    private fun ok(body: JsonObject) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun message(status: Int, text: String) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json").setBody(JsonObject().apply { addProperty("message", text) }.toString())
}
