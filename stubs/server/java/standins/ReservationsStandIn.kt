// Stand-in for the hotel reservations service (https://reservations.example/v1/), which can't be
// had here. Reservations and API tokens come from stubs/server/data/reservations.json; a call with
// "Authorization: Bearer <API token>" sees its guest's reservations, and /authenticate trades a jwt
// that the SDK backend's stand-in signed for a new API token of that user.
package standins

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.util.UUID

object ReservationsStandIn {

    private lateinit var reservations: List<JsonObject>
    private val apiTokens = mutableMapOf<String, JsonObject>()

    fun install() {
        val dir = File(System.getProperty("standins.data", "stubs/server/data"))
        val data = JsonParser.parseString(File(dir, "reservations.json").readText()).asJsonObject
        reservations = data.getAsJsonArray("reservations").map { it.asJsonObject }
        data.getAsJsonArray("apiTokens").forEach { apiTokens[it.asJsonObject.get("token").asString] = it.asJsonObject }
        StandIns.route("reservations.example") { request -> synchronized(this) { answer(request) } }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val route = request.requestUrl!!.encodedPath.removePrefix("/v1/")
        if (request.method == "POST" && route == "authenticate") return authenticate(request.body.readUtf8())
        if (request.method != "GET") return error(404, "No such endpoint")
        val token = apiTokens[request.getHeader("Authorization")?.removePrefix("Bearer ")]
            ?: return error(401, "Unknown API token")
        val own = reservations.filter { it.get("guest").asString == token.get("guest").asString }
        return when (route) {
            "reservations" -> list(own.filter { it.get("state").asString in setOf("reserved", "checked_in") })
            "reservations/init" -> list(own.filter { it.get("state").asString == "reserved" })
            "reservation" -> own.firstOrNull { it.get("id").asString == token.get("reservationId")?.asString }
                ?.let { ok(it) } ?: error(404, "This token names no reservation")
            else -> error(404, "No such endpoint")
        }
    }

    private fun authenticate(body: String): MockResponse {
        val jwt = runCatching { JsonParser.parseString(body).asJsonObject.get("jwt").asString }.getOrNull()
            ?: return error(400, "The body needs a jwt")
        val guest = SdkStandIn.jwtUser(jwt) ?: return error(401, "The jwt is not valid")
        val token = "kp-" + UUID.randomUUID()
        apiTokens[token] = JsonObject().apply { addProperty("token", token); addProperty("guest", guest) }
        return ok(JsonObject().apply { addProperty("token", token); addProperty("expiresIn", 3600) })
    }

    private fun list(items: List<JsonObject>) = ok(JsonObject().apply { add("reservations", JsonArray().apply { items.forEach { add(it) } }) })

    private fun ok(body: JsonObject) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json").setBody(body.toString())

    private fun error(status: Int, text: String) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json").setBody(JsonObject().apply { addProperty("error", text) }.toString())
}
