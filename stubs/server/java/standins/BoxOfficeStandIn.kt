// Stand-in for the box office behind the SDK's ticket account (https://boxoffice.example/), which
// can't be had here. Seeded from stubs/server/data/boxoffice.json and kept in memory for the life of
// the JVM: patrons, their tickets, events per team and category, seats with prices, fees per
// season, carts that hold seats (with Last-Modified; a stale one is refused), transfers that move
// tickets to the patron who accepts them, and post-purchases. Calls through the proxy
// (/proxy/v1/) must carry the right app id and API key where they name them; direct calls (/v1/)
// need a bearer token the SDK backend's stand-in issued. Errors come as
// {"errorDescription":{"detail"}}, or {"error":{"developerMessage"}} for carts.
package standins

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object BoxOfficeStandIn {

    private class Refusal(val status: Int, message: String, val cart: Boolean = false) : Exception(message)

    private class Cart(val id: Int, val patronId: String?, val seasonCode: String, val eventCode: String, val seats: List<JsonObject>) {
        var lastModified = ""
    }

    private lateinit var data: JsonObject
    private val tickets = mutableListOf<JsonObject>()
    private val transfers = mutableListOf<JsonObject>()
    private val carts = mutableMapOf<Int, Cart>()
    private val purchases = mutableListOf<JsonObject>()
    private var nextCart = 301
    private var nextTransfer = 5101
    private var clock = System.currentTimeMillis() / 1000 * 1000

    fun install() {
        val dir = File(System.getProperty("standins.data", "stubs/server/data"))
        data = JsonParser.parseString(File(dir, "boxoffice.json").readText()).asJsonObject
        data.getAsJsonArray("tickets").forEach { tickets.add(it.asJsonObject) }
        data.getAsJsonArray("transfers").forEach { transfers.add(it.asJsonObject) }
        StandIns.route("boxoffice.example") { request -> synchronized(this) { answer(request) } }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath
        val proxy = path.startsWith("/proxy/v1/")
        val route = path.removePrefix(if (proxy) "/proxy/v1/" else "/v1/").split('/')
        val body = request.body.readUtf8()
        if (path.startsWith("/guest/v1/")) return guestCheckout(url.pathSegments[2], body)
        return try {
            if (proxy) checkKeys(request, route) else checkBearer(request)
            fun at(method: String, vararg parts: String) = request.method == method && route.size == parts.size &&
                parts.indices.all { parts[it] == "*" || parts[it] == route[it] }
            when {
                at("POST", "apps", "*", "signin", "verify") -> verify(json(body))
                at("POST", "patrons", "search") -> ok(JsonObject().apply { addProperty("patronId", patronByEmail(json(body).str("email")).str("patronId")) })
                at("GET", "patrons", "*", "tickets") -> myTickets(patron(route[1]).str("patronId"))
                at("POST", "patrons", "*", "transfers") -> initiateTransfer(patron(route[1]).str("patronId"), json(body))
                at("GET", "patrons", "*", "transfers") -> ok(JsonObject().apply {
                    add("transfers", JsonArray().apply { transfers.filter { it.str("fromPatronId") == route[1] }.forEach { add(transferJson(it)) } })
                })
                at("GET", "transfers", "*") -> ok(transferJson(transfer(route[1])))
                at("POST", "transfers", "*", "accept") -> accept(transfer(route[1]), json(body).str("patronId"))
                at("GET", "apps", "*", "events") -> events(url.queryParameter("categoryId"), url.queryParameter("teamId"))
                at("GET", "apps", "*", "seasons", "*", "events", "*", "tickets") -> bestSeats(route[3], route[5], "tickets", url.queryParameter("quantity"))
                at("GET", "apps", "*", "seasons", "*", "events", "*", "parking") -> bestSeats(route[3], route[5], "parking", url.queryParameter("quantity"))
                at("POST", "apps", "*", "carts") -> createCart(url.queryParameter("policyCode"), json(body))
                at("DELETE", "carts", "*") || at("DELETE", "apps", "*", "carts", "*") ->
                    deleteCart(route.last(), body.takeIf { it.isNotBlank() }?.let { json(it) }, request.getHeader("If-Unmodified-Since"))
                at("GET", "apps", "*", "seasons", "*", "charges") ->
                    ok(JsonObject().apply { add("charges", data.getAsJsonObject("fees").getAsJsonArray(route[3]) ?: throw Refusal(404, "No season ${route[3]}")) })
                at("POST", "patrons", "*", "purchases") -> postPurchase(patron(route[1]).str("patronId"), json(body))
                else -> throw Refusal(404, "No such endpoint")
            }
        } catch (refusal: Refusal) {
            val inner = JsonObject().apply { addProperty(if (refusal.cart) "developerMessage" else "detail", refusal.message) }
            MockResponse().setResponseCode(refusal.status).setHeader("Content-Type", "application/json")
                .setBody(JsonObject().apply { add(if (refusal.cart) "error" else "errorDescription", inner) }.toString())
        } catch (bad: RuntimeException) {
            MockResponse().setResponseCode(400).setHeader("Content-Type", "application/json")
                .setBody("""{"errorDescription":{"detail":"Malformed request"}}""")
        }
    }

    /**
     * A guest pays the cart at a barcode with a card, no sign-in: a cart timestamp that isn't the
     * cart's is refused with 422 and the current one; a card fault with 400 {error_code, extra:
     * {pac_error_type}} (codes as the SDK's CheckoutErrorCode); else the cart is paid.
     */
    private fun guestCheckout(barcode: String, body: String): MockResponse {
        val cart = data.getAsJsonObject("guestCarts")?.getAsJsonObject(barcode)
        val payload = runCatching { json(body) }.getOrNull()
        fun answer(status: Int, json: JsonObject) = MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(json.toString())
        fun fault(code: Int, type: String) = answer(400, JsonObject().apply {
            addProperty("error_code", code); add("extra", JsonObject().apply { addProperty("pac_error_type", type) })
        })
        if (cart == null || payload == null) return answer(404, JsonObject().apply { addProperty("message", "No cart $barcode") })
        if (payload.str("cartTimestamp") != cart.str("timestamp")) return answer(422, JsonObject().apply { addProperty("pac_cart_timestamp", cart.str("timestamp")) })
        if (cart.has("paid")) return fault(5, "Cart already paid")
        val number = payload.str("cardNumber").filter { it.isDigit() }
        val luhn = number.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0
        if (number.length < 13 || !luhn) return fault(7, "Invalid card number")
        if (!Regex("\\d{3,4}").matches(payload.str("cvv"))) return fault(4, "CVV")
        if (payload.str("zip").isBlank()) return fault(2, "AVS")
        cart.addProperty("paid", true)
        val total = cart.getAsJsonArray("items").map { it.asJsonObject }
            .fold(java.math.BigDecimal.ZERO) { sum, line -> sum + line.get("unitPrice").asString.toBigDecimal() * line.get("quantity").asInt.toBigDecimal() }
        return answer(200, JsonObject().apply {
            add("pacResponse", JsonObject().apply { addProperty("cartId", barcode); addProperty("status", "PAID"); addProperty("total", total.setScale(2).toPlainString()) })
        })
    }

    /** The proxy takes calls for this app: each app id in the path and each API key sent must be its own. */
    private fun checkKeys(request: RecordedRequest, route: List<String>) {
        request.getHeader("X-Api-Key")?.let { if (it != data.str("apiKey")) throw Refusal(401, "Unknown API key") }
        if (route.firstOrNull() == "apps" && route.getOrNull(1) != data.str("appId")) throw Refusal(401, "Unknown app")
    }

    private fun checkBearer(request: RecordedRequest) {
        val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
        if (token == null || SdkStandIn.accessTokenUser(token) == null) throw Refusal(401, "Unknown or expired token")
    }

    private fun verify(body: JsonObject): MockResponse {
        val patron = data.getAsJsonArray("patrons").map { it.asJsonObject }
            .firstOrNull { it.str("email").equals(body.str("email"), ignoreCase = true) }
        return ok(JsonObject().apply {
            if (patron != null && patron.str("password") == body.str("password")) {
                addProperty("valid", true)
                addProperty("email", patron.str("email"))
            } else {
                addProperty("valid", false)
                add("errorDescription", JsonObject().apply {
                    addProperty("detail", if (patron == null) "No ticket account uses ${body.str("email")}." else "The password is not right for ${patron.str("email")}.")
                })
            }
        })
    }

    private fun myTickets(patronId: String) = ok(JsonObject().apply {
        add("myTickets", JsonArray().apply { tickets.filter { it.str("patronId") == patronId }.forEach { add(ticketJson(it)) } })
    })

    private fun initiateTransfer(patronId: String, body: JsonObject): MockResponse {
        val email = body.str("email").trim()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Refusal(400, "Please enter a valid e-mail address.")
        val ids = body.getAsJsonArray("ticketIds")?.map { it.asString }.orEmpty()
        if (ids.isEmpty()) throw Refusal(400, "Choose a ticket to send.")
        ids.forEach { id ->
            if (tickets.none { it.str("ticketId") == id && it.str("patronId") == patronId }) throw Refusal(404, "Ticket $id is not yours.")
            if (transfers.any { it.str("status") == "PENDING" && id in it.getAsJsonArray("ticketIds").map { t -> t.asString } })
                throw Refusal(409, "Ticket $id has already been sent.")
        }
        val transfer = JsonObject().apply {
            addProperty("transferId", "TR-${nextTransfer++}")
            addProperty("fromPatronId", patronId)
            addProperty("recipientEmail", email)
            add("ticketIds", JsonArray().apply { ids.forEach { add(it) } })
            addProperty("status", "PENDING")
        }
        transfers.add(transfer)
        return ok(JsonObject().apply {
            addProperty("transferId", transfer.str("transferId"))
            addProperty("status", "PENDING")
            addProperty("recipientEmail", email)
        }, 201)
    }

    /** The patron whose e-mail the transfer went to takes its tickets. */
    private fun accept(transfer: JsonObject, patronId: String): MockResponse {
        val patron = patron(patronId)
        if (transfer.str("status") != "PENDING") throw Refusal(409, "This transfer has already been ${transfer.str("status").lowercase()}.")
        if (!patron.str("email").equals(transfer.str("recipientEmail"), ignoreCase = true)) throw Refusal(403, "This transfer was sent to someone else.")
        val ids = transfer.getAsJsonArray("ticketIds").map { it.asString }
        tickets.filter { it.str("ticketId") in ids }.forEach { it.addProperty("patronId", patronId) }
        transfer.addProperty("status", "ACCEPTED")
        return ok(JsonPrimitive("ACCEPTED"))
    }

    private fun events(categoryId: String?, teamId: String?) = ok(JsonObject().apply {
        add("events", JsonArray().apply {
            data.getAsJsonArray("events").map { it.asJsonObject }
                .filter { it.str("categoryId") == categoryId && (teamId == null || it.str("teamId") == teamId) }
                .forEach { e -> add(JsonObject().apply { for (k in listOf("seasonCode", "eventCode", "name", "date")) addProperty(k, e.str(k)) }) }
        })
    })

    /** The first free seats of the event, as many as asked for. */
    private fun bestSeats(seasonCode: String, eventCode: String, kind: String, quantity: String?): MockResponse {
        val event = event(seasonCode, eventCode, kind)
        val wanted = quantity?.toIntOrNull()?.takeIf { it > 0 } ?: throw Refusal(400, "Quantity must be a number above 0.")
        val free = freeSeats(event.str("eventCode"))
        if (free.size < wanted) throw Refusal(404, "Only ${free.size} left for ${event.str("name")}.")
        return ok(JsonObject().apply {
            addProperty("seasonCode", seasonCode)
            addProperty("eventCode", eventCode)
            add("seats", JsonArray().apply { free.take(wanted).forEach { add(it) } })
        })
    }

    private fun createCart(policyCode: String?, body: JsonObject): MockResponse {
        if (policyCode != data.str("policyCode")) throw Refusal(403, "Unknown sales policy.", cart = true)
        val kind = body.str("type")
        val event = try { event(body.str("seasonCode"), body.str("eventCode"), kind) } catch (r: Refusal) { throw Refusal(r.status, r.message!!, cart = true) }
        val free = freeSeats(event.str("eventCode"))
        val seats = body.getAsJsonArray("seats").map { it.asJsonObject }.map { wanted ->
            free.firstOrNull { s -> listOf("section", "row", "seat").all { s.str(it) == wanted.str(it) } }
                ?: throw Refusal(409, "Section ${wanted.str("section")}, row ${wanted.str("row")}, seat ${wanted.str("seat")} is no longer available.", cart = true)
        }
        if (seats.isEmpty()) throw Refusal(400, "A cart needs at least one seat.", cart = true)
        val patronId = body.get("patronId")?.takeIf { !it.isJsonNull }?.asString?.also { patron(it) }
        val cart = Cart(nextCart++, patronId, body.str("seasonCode"), event.str("eventCode"), seats)
        cart.lastModified = httpDate()
        carts[cart.id] = cart
        return ok(JsonObject().apply {
            addProperty("cartId", cart.id)
            add("items", JsonArray().apply { seats.forEach { add(it) } })
            addProperty("total", seats.sumOf { it.get("price").asDouble })
        }, 201).setHeader("Last-Modified", cart.lastModified)
    }

    /** Releases the cart's seats; the caller must hold its latest Last-Modified and be its patron. */
    private fun deleteCart(id: String, body: JsonObject?, ifUnmodifiedSince: String?): MockResponse {
        val cart = carts[id.toIntOrNull()] ?: throw Refusal(404, "No cart $id")
        val lastModified = body?.str("lastModified") ?: ifUnmodifiedSince
        if (lastModified != cart.lastModified) throw Refusal(412, "The cart has changed since it was read.")
        if (cart.patronId != null && body != null && body.str("patronId") != cart.patronId) throw Refusal(403, "This cart is someone else's.")
        carts.remove(cart.id)
        return ok(JsonPrimitive("DELETED"))
    }

    private fun postPurchase(patronId: String, body: JsonObject): MockResponse {
        purchases.add(body.deepCopy().apply { addProperty("patronId", patronId) })
        return ok(JsonObject().apply { addProperty("purchaseId", "PU-${purchases.size}") })
    }

    private fun freeSeats(eventCode: String): List<JsonObject> {
        val held = carts.values.filter { it.eventCode == eventCode }.flatMap { it.seats }
        return data.getAsJsonObject("seats").getAsJsonArray(eventCode)?.map { it.asJsonObject }.orEmpty().filter { it !in held }
    }

    private fun event(seasonCode: String, eventCode: String, kind: String): JsonObject {
        val category = data.getAsJsonObject("categories").str(kind)
        return data.getAsJsonArray("events").map { it.asJsonObject }.firstOrNull {
            it.str("seasonCode") == seasonCode && it.str("eventCode") == eventCode && it.str("categoryId") == category
        } ?: throw Refusal(404, "No $kind event $eventCode in season $seasonCode.")
    }

    private fun ticketJson(ticket: JsonObject) = JsonObject().apply {
        val event = data.getAsJsonArray("events").map { it.asJsonObject }.first { it.str("eventCode") == ticket.str("eventCode") }
        addProperty("ticketId", ticket.str("ticketId"))
        addProperty("eventName", event.str("name"))
        addProperty("eventDate", event.str("date"))
        for (k in listOf("section", "row", "seat", "barcode")) addProperty(k, ticket.str(k))
    }

    private fun transferJson(transfer: JsonObject) = JsonObject().apply {
        addProperty("transferId", transfer.str("transferId"))
        addProperty("status", transfer.str("status"))
        addProperty("senderName", patron(transfer.str("fromPatronId")).str("name"))
        addProperty("recipientEmail", transfer.str("recipientEmail"))
        val ids = transfer.getAsJsonArray("ticketIds").map { it.asString }
        add("tickets", JsonArray().apply { tickets.filter { it.str("ticketId") in ids }.forEach { add(ticketJson(it)) } })
    }

    private fun patron(patronId: String) = data.getAsJsonArray("patrons").map { it.asJsonObject }
        .firstOrNull { it.str("patronId") == patronId } ?: throw Refusal(404, "No patron $patronId")

    private fun patronByEmail(email: String) = data.getAsJsonArray("patrons").map { it.asJsonObject }
        .firstOrNull { it.str("email").equals(email, ignoreCase = true) } ?: throw Refusal(404, "No ticket account uses $email.")

    private fun transfer(id: String) = transfers.firstOrNull { it.str("transferId") == id } ?: throw Refusal(404, "No transfer $id")

    /** Each cart change gets a later Last-Modified (whole seconds, as HTTP dates have). */
    private fun httpDate(): String {
        clock = maxOf(clock + 1000, System.currentTimeMillis())
        return SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }.format(Date(clock))
    }

    private fun JsonObject.str(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    private fun json(body: String): JsonObject = JsonParser.parseString(body).asJsonObject

    private fun ok(body: com.google.gson.JsonElement, status: Int = 200) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json").setBody(body.toString())
}
