// Stand-in for the SDK's backend at https://sdk.example/emkit/, which can't be had here. It keeps
// accounts with their profile properties, sessions, notification choices and inboxes in memory for
// the life of the JVM, seeded from stubs/server/data/sdk.json, and serves menus by id from there;
// venue maps (locations, levels with SVGs, POIs, beacons for near-me, players) from maps.json.
// It also keeps the sightings each device (receiver) sends, and serves the app's proximity
// settings, the venue's places (searched by distance), its transport config and its menus.
package standins

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object SdkStandIn {

    private const val PREFIX = "/emkit/v1/"
    private const val ICONS = "/emkit/icons/"
    private const val SVGS = "/emkit/maps/svg/"

    private class Account(
        val id: String,
        var email: String?,
        var password: String?,
        val createdAt: Long,
        val properties: MutableMap<String, String> = linkedMapOf(),
    ) {
        var ticketAccessToken: String? = null
        var deviceToken: String? = null
        var photoBytes = 0
        val categories = linkedMapOf<String, Boolean>()
        val inbox = mutableListOf<JsonObject>()
        val anonymous get() = email == null && ticketAccessToken == null
    }

    private class Refusal(val status: Int, message: String) : Exception(message)

    private val gson = Gson()
    private lateinit var data: JsonObject

    /** The app's proximity settings that the sync job reads (sdk.json's "application"); a test may change them. */
    val proximityServices: JsonObject get() = data.getAsJsonObject("application").getAsJsonObject("proximityServices")
    private lateinit var dir: File
    private lateinit var appScheme: String
    private val accounts = mutableListOf<Account>()
    private val sessions = mutableMapOf<String, Account>()
    private var nextAccount = 1001
    private var nextMessage = 1
    private val sightings = mutableMapOf<String, MutableList<JsonObject>>()
    private val events = mutableListOf<JsonObject>()

    /** A user's token set: the access token lasts until [expiresAt]; the refresh token is good once. */
    private class TokenSet(val account: Account, val access: String, val refresh: String, val expiresAt: Long)

    private val tokenSets = mutableListOf<TokenSet>()
    private lateinit var jwtKey: ByteArray

    /** How long an access token (and its jwt) lasts; sdk.json's "accessTokenSeconds". */
    @Volatile
    var accessTokenSeconds = 3600L

    fun install() {
        dir = File(System.getProperty("standins.data", "stubs/server/data"))
        data = JsonParser.parseString(File(dir, "sdk.json").readText()).asJsonObject
        appScheme = appScheme()
        accessTokenSeconds = data.get("accessTokenSeconds").asLong
        jwtKey = data.get("jwtSecret").asString.toByteArray()
        data.getAsJsonArray("accounts").forEach { seed ->
            val s = seed.asJsonObject
            newAccount(s.get("email").asString, s.get("password").asString, s.getAsJsonArray("inbox")).apply {
                ticketAccessToken = s.get("ticketAccessToken")?.asString
                s.getAsJsonObject("properties").entrySet().forEach { (k, v) -> properties[k] = v.asString }
            }
        }
        StandIns.route("sdk.example") { request -> synchronized(this) { answer(request) } }
    }

    /** The app's own link scheme, read from its Deeplink.kt, which menu and inbox links use. */
    private fun appScheme(): String {
        val source = File("src/main/java/com/lanmefen/pistons/extensions/Deeplink.kt")
        return Regex("""const val deeplinkHost = "([^"]+)"""").find(source.readText())!!.groupValues[1]
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath
        if (request.method == "GET" && path.startsWith(ICONS)) return icon(path.removePrefix(ICONS))
        if (request.method == "GET" && path.startsWith(SVGS)) return svg(path.removePrefix(SVGS))
        if (!path.startsWith(PREFIX)) return message(404, "No such endpoint")
        if (request.method == "GET" && path == PREFIX + "search") return try { search(url) } catch (bad: RuntimeException) { message(400, "Malformed request") }
        if (request.getHeader("X-Api-Key") != data.get("apiKey").asString) return message(401, "Unknown API key")
        val route = path.removePrefix(PREFIX)
        val body = request.body.readUtf8()
        return try {
            when {
                request.method == "POST" && route == "init" -> init(request, json(body))
                request.method == "POST" && route == "device" -> device(request, json(body))
                request.method == "POST" && route == "auth/register" -> register(json(body))
                request.method == "POST" && route == "auth/login" -> login(json(body))
                request.method == "POST" && route == "auth/ticket" -> ticket(json(body))
                request.method == "POST" && route == "auth/token" -> refresh(json(body))
                request.method == "POST" && route == "auth/auto" -> auto(request)
                request.method == "POST" && route == "auth/signout" -> signOut(request)
                request.method == "POST" && route == "auth/password-reset" -> passwordReset(json(body))
                request.method == "GET" && route == "me" -> ok(profileJson(user(request)))
                request.method == "PUT" && route == "me" -> updateProfile(user(request), json(body))
                request.method == "PUT" && route == "me/photo" -> updatePhoto(user(request), json(body))
                request.method == "GET" && route == "notifications/categories" -> categories(session(request))
                request.method == "PUT" && route == "notifications/categories" -> setCategories(session(request), JsonParser.parseString(body).asJsonArray)
                request.method == "GET" && route == "inbox" -> inbox(session(request), url.queryParameter("since"))
                request.method == "DELETE" && route.startsWith("inbox/") -> deleteMessages(session(request), listOf(route.removePrefix("inbox/")), one = true)
                request.method == "POST" && route.startsWith("inbox/") && route.endsWith("/read") -> read(session(request), route.removePrefix("inbox/").removeSuffix("/read"))
                request.method == "POST" && route == "inbox/delete" -> deleteMessages(session(request), json(body).getAsJsonArray("ids").map { it.asString }, one = false)
                request.method == "GET" && route.startsWith("menus/") -> menu(route.removePrefix("menus/"))
                request.method == "GET" && route == "venue/livescore" -> ok(data.get("liveScore"))
                request.method == "GET" && route == "maps/locations" -> ok(maps.get("locations"))
                request.method == "GET" && route == "maps/players" -> ok(JsonObject().apply { add("players", maps.get("players")); add("groups", maps.get("groups")) })
                request.method == "POST" && route == "maps/nearme" -> nearMe(json(body))
                request.method == "GET" && route.startsWith("maps/") -> mapData(route.removePrefix("maps/"))
                request.method == "GET" && route == "application" -> ok(data.get("application"))
                request.method == "POST" && route == "sightings" -> sighting(json(body))
                request.method == "GET" && route == "venue/places" -> ok(data.get("places"))
                request.method == "GET" && route == "transport/config" -> ok(data.get("transportConfig"))
                request.method == "POST" && route.startsWith("apps/") -> venueMenus(route.split('/'))
                request.method == "POST" && route == "analytics/events" -> analyticsEvent(request, json(body))
                request.method == "GET" && route == "venue/events" -> ok(data.get("ticketEvents"))
                request.method == "GET" && route == "venue/access-page" -> ok(data.get("ticketAccessPage"))
                else -> message(404, "No such endpoint")
            }
        } catch (refusal: Refusal) {
            message(refusal.status, refusal.message ?: "")
        } catch (bad: RuntimeException) {
            message(400, "Malformed request")
        }
    }

    /** A menu icon from the data folder's icons/, as the image file it is. */
    private fun icon(name: String): MockResponse {
        val file = File(dir, "icons/$name").takeIf { "/" !in name && it.isFile } ?: return message(404, "No such icon")
        return MockResponse().setHeader("Content-Type", "image/png").setBody(okio.Buffer().write(file.readBytes()))
    }

        private fun init(request: RecordedRequest, body: JsonObject): MockResponse {
        val current = bearer(request)?.let { sessions[it] }
        val account = current ?: if (body.get("anonymous")?.asBoolean != false) newAccount(null, null)
        else throw Refusal(401, "No session to initialise")
        account.deviceToken = body.get("deviceToken")?.asString ?: account.deviceToken
        val token = bearer(request)?.takeIf { current != null } ?: newSession(account)
        return ok(sessionJson(token, account))
    }

    private fun device(request: RecordedRequest, body: JsonObject): MockResponse {
        session(request).deviceToken = body.get("deviceToken")?.asString
        return ok(JsonObject())
    }

    private fun register(body: JsonObject): MockResponse {
        val email = body.get("email")?.asString?.trim().orEmpty()
        val password = body.get("password")?.asString.orEmpty()
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) throw Refusal(400, "Please enter a valid e-mail address")
        if (password.length < 6) throw Refusal(400, "The password needs at least 6 characters")
        if (byEmail(email) != null) throw Refusal(409, "An account already exists for $email")
        val account = newAccount(email, password)
        account.properties["Email"] = email
        for (name in listOf("firstName", "lastName", "postalCode", "dob")) {
            body.get(name)?.takeIf { it.isJsonPrimitive }?.let { account.properties[name] = it.asString }
        }
        return ok(sessionJson(newSession(account), account))
    }

    private fun login(body: JsonObject): MockResponse {
        val account = byEmail(body.get("userName")?.asString.orEmpty())
        if (account == null || account.password != body.get("password")?.asString) throw Refusal(401, "Wrong e-mail or password")
        return ok(sessionJson(newSession(account), account))
    }

    private fun ticket(body: JsonObject): MockResponse {
        val accessToken = body.get("accessToken")?.asString
        val account = accounts.firstOrNull { accessToken != null && it.ticketAccessToken == accessToken }
            ?: throw Refusal(401, "The ticket account could not be verified")
        return ok(sessionJson(newSession(account), account))
    }

    private fun auto(request: RecordedRequest): MockResponse {
        val account = user(request)
        return ok(sessionJson(bearer(request)!!, account))
    }

    private fun signOut(request: RecordedRequest): MockResponse {
        val account = session(request)
        sessions.remove(bearer(request))
        tokenSets.removeAll { it.account === account }
        return ok(JsonObject())
    }

    /** Trades a refresh token for a new token set; the old set is then void. */
    private fun refresh(body: JsonObject): MockResponse {
        val refreshToken = body.get("refreshToken")?.takeIf { it.isJsonPrimitive }?.asString
        val old = tokenSets.firstOrNull { it.refresh == refreshToken } ?: throw Refusal(401, "Unknown or used refresh token")
        tokenSets.remove(old)
        return ok(tokenSet(old.account))
    }

    private fun tokenSet(account: Account): JsonObject {
        val set = TokenSet(account, UUID.randomUUID().toString(), UUID.randomUUID().toString(),
            System.currentTimeMillis() + accessTokenSeconds * 1000)
        tokenSets.add(set)
        return JsonObject().apply {
            addProperty("tokenType", "Bearer")
            addProperty("accessToken", set.access)
            addProperty("refreshToken", set.refresh)
            addProperty("idToken", jwt(account, set.expiresAt / 1000))
            addProperty("expiresIn", accessTokenSeconds)
        }
    }

    /** The e-mail of the user whose unexpired access token this is, or null; for the stand-ins that take it. */
    @Synchronized
    fun accessTokenUser(accessToken: String): String? =
        tokenSets.firstOrNull { it.access == accessToken && System.currentTimeMillis() < it.expiresAt }?.account?.email

    /** The e-mail of the user of a jwt this stand-in signed that hasn't expired, or null. */
    @Synchronized
    fun jwtUser(jwt: String): String? {
        val parts = jwt.split('.')
        if (parts.size != 3 || !MessageDigest.isEqual(sign("${parts[0]}.${parts[1]}").toByteArray(), parts[2].toByteArray())) return null
        val claims = try {
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]))).asJsonObject
        } catch (e: RuntimeException) {
            return null
        }
        if (claims.get("exp").asLong * 1000 <= System.currentTimeMillis()) return null
        return accounts.firstOrNull { it.id == claims.get("sub").asString }?.email
    }

    /** A jwt (HS256, signed with sdk.json's "jwtSecret") naming the account, its e-mail and expiry. */
    private fun jwt(account: Account, expiresAt: Long): String {
        val encoder = Base64.getUrlEncoder().withoutPadding()
        val header = encoder.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val claims = JsonObject().apply {
            addProperty("iss", "https://sdk.example/emkit/")
            addProperty("sub", account.id)
            addProperty("email", account.email)
            addProperty("exp", expiresAt)
        }
        val payload = encoder.encodeToString(gson.toJson(claims).toByteArray())
        return "$header.$payload.${sign("$header.$payload")}"
    }

    private fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(jwtKey, "HmacSHA256")) }
        return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(text.toByteArray()))
    }

    private fun passwordReset(body: JsonObject): MockResponse {
        val email = body.get("email")?.asString.orEmpty()
        byEmail(email) ?: throw Refusal(404, "No account uses $email")
        return ok(JsonObject().apply { addProperty("message", "A reset link was sent to $email") })
    }

    private fun updateProfile(account: Account, body: JsonObject): MockResponse {
        body.entrySet().forEach { (k, v) -> if (v.isJsonPrimitive) account.properties[k] = v.asString }
        body.get("Email")?.asString?.let { email ->
            if (email != account.email && byEmail(email) != null) throw Refusal(409, "An account already exists for $email")
            account.email = email
        }
        return ok(profileJson(account))
    }

    private fun updatePhoto(account: Account, body: JsonObject): MockResponse {
        val photo = body.get("userProfile_Photo_Data")?.asString ?: throw Refusal(400, "No photo data")
        account.photoBytes = photo.length
        account.properties["UserProfile_Photo_URL"] = "https://sdk.example/emkit/photos/${account.id}.jpg"
        return ok(JsonObject().apply { add("userProfile", properties(account)) })
    }

    private fun categories(account: Account): MockResponse = ok(JsonArray().apply {
        data.getAsJsonArray("notificationCategories").forEach { c ->
            val key = c.asJsonObject.get("key").asString
            add(JsonObject().apply {
                addProperty("key", key)
                addProperty("value", c.asJsonObject.get("value").asString)
                addProperty("isEnabled", account.categories[key] ?: c.asJsonObject.get("enabledByDefault").asBoolean)
            })
        }
    })

    /** Keys the backend doesn't know (such as a screen's own "all" row) are left alone. */
    private fun setCategories(account: Account, choices: JsonArray): MockResponse {
        val known = data.getAsJsonArray("notificationCategories").map { it.asJsonObject.get("key").asString }.toSet()
        var updated = 0
        choices.forEach { c ->
            val key = c.asJsonObject.get("key")?.asString
            if (key in known) {
                account.categories[key!!] = c.asJsonObject.get("isEnabled").asBoolean
                updated++
            }
        }
        return ok(JsonObject().apply { addProperty("updated", updated) })
    }

    private fun inbox(account: Account, since: String?): MockResponse {
        val from = since?.toLongOrNull() ?: throw Refusal(400, "since must be a time in milliseconds")
        val content = JsonArray()
        account.inbox.filter { it.get("publishedAt").asLong >= from }.forEach { m ->
            content.add(m.deepCopy().apply { remove("publishedAt") })
        }
        return ok(JsonObject().apply { add("content", content) })
    }

    private fun read(account: Account, id: String): MockResponse {
        val message = account.inbox.firstOrNull { it.get("id").asString == id } ?: throw Refusal(404, "No message $id")
        message.addProperty("readStatus", true)
        return ok(message.deepCopy().apply { remove("publishedAt") })
    }

    private fun deleteMessages(account: Account, ids: List<String>, one: Boolean): MockResponse {
        val doomed = account.inbox.filter { it.get("id").asString in ids }
        if (one && doomed.isEmpty()) throw Refusal(404, "No message ${ids.first()}")
        account.inbox.removeAll(doomed)
        return ok(JsonObject().apply { addProperty("deleted", doomed.size) })
    }

    private fun menu(id: String): MockResponse = ok(JsonObject().apply { add("menuList", menuList(id)) })

    private fun menuList(id: String): JsonArray {
        val menus = data.getAsJsonObject("menus").getAsJsonArray(id) ?: throw Refusal(404, "No menu $id")
        val iconBase = data.get("iconBase").asString
        val list = JsonArray()
        menus.forEachIndexed { i, entry ->
            val menu = links(entry).asJsonObject
            menu.addProperty("menuId", "$id-${i + 1}")
            menu.getAsJsonArray("subMenuList").forEachIndexed { j, item ->
                val sub = item.asJsonObject
                sub.addProperty("menuId", "$id-${i + 1}-${j + 1}")
                for (icon in listOf("icon", "icon2X", "selectedIcon")) sub.get(icon)?.let { sub.addProperty(icon, iconBase + it.asString) }
                if (!sub.has("isSignUpRequired")) sub.addProperty("isSignUpRequired", false)
                if (!sub.has("sortOrderId")) sub.addProperty("sortOrderId", j + 1)
            }
            list.add(menu)
        }
        return list
    }

    /** Venue maps, from maps.json. */
    private val maps: JsonObject by lazy { JsonParser.parseString(File(dir, "maps.json").readText()).asJsonObject }

    /** A location's levels, each with its SVG's address. */
    private fun mapData(locationId: String): MockResponse {
        val levels = maps.getAsJsonObject("maps").getAsJsonArray(locationId)?.deepCopy() ?: throw Refusal(404, "No map $locationId")
        levels.forEach { level ->
            val l = level.asJsonObject
            l.remove("svg")?.let { l.addProperty("svgUrl", "https://sdk.example$SVGS${it.asString}") }
        }
        return ok(JsonObject().apply { add("maps", levels) })
    }

    private fun svg(name: String): MockResponse {
        val file = File(dir, "maps/$name").takeIf { "/" !in name && it.isFile } ?: return message(404, "No such map")
        return MockResponse().setHeader("Content-Type", "image/svg+xml").setBody(file.readText())
    }

    /** Where the strongest sighting of a known beacon places the user, or an error code. */
    private fun nearMe(body: JsonObject): MockResponse {
        val beacons = maps.getAsJsonObject("beacons")
        val strongest = body.getAsJsonArray("sightings")?.map { it.asJsonObject }
            ?.filter { beacons.has(it.get("transmitter_id")?.asString) }
            ?.maxByOrNull { it.get("rssi").asInt }
            ?: return ok(JsonObject().apply { addProperty("errorCode", "NO_KNOWN_BEACON") })
        val beacon = beacons.getAsJsonObject(strongest.get("transmitter_id").asString)
        return ok(JsonObject().apply {
            addProperty("location_id", beacon.get("location").asString)
            addProperty("level_id", beacon.get("level").asString)
            addProperty("android_zoom_level", beacon.get("zoom").asString)
            addProperty("type", "normal")
            add("position", JsonObject().apply { add("x", beacon.get("x")); add("y", beacon.get("y")) })
        })
    }

    /** Keeps an analytics event, with the account of the session that sent it, if any. */
    private fun analyticsEvent(request: RecordedRequest, event: JsonObject): MockResponse {
        if (event.get("eventType")?.asString.isNullOrEmpty()) throw Refusal(400, "An event needs its eventType")
        bearer(request)?.let { sessions[it] }?.let { event.addProperty("accountId", it.id) }
        events.add(event)
        return ok(JsonObject().apply { addProperty("received", events.size) })
    }

    /** A new account with sdk.json's inbox for everyone, then [ownInbox]'s messages. */
    private fun newAccount(email: String?, password: String?, ownInbox: JsonArray? = null): Account {
        val account = Account("emk-${nextAccount++}", email, password, System.currentTimeMillis())
        (data.getAsJsonArray("inbox") + (ownInbox ?: JsonArray())).forEach { seed ->
            val m = links(seed).asJsonObject
            val publishedAt = account.createdAt + m.remove("afterSeconds").asLong * 1000
            m.addProperty("id", nextMessage++)
            m.addProperty("publishedAt", publishedAt)
            m.addProperty("publishedTime", utc.format(Date(publishedAt)))
            m.addProperty("readStatus", false)
            account.inbox.add(m)
        }
        accounts.add(account)
        return account
    }

    private fun newSession(account: Account) = UUID.randomUUID().toString().also { sessions[it] = account }

    private fun sessionJson(token: String, account: Account) = JsonObject().apply {
        addProperty("token", token)
        addProperty("userId", account.id)
        addProperty("anonymous", account.anonymous)
        if (!account.anonymous) add("profile", JsonObject().apply {
            addProperty("vzUserId", account.id)
            addProperty("uuid", account.id)
            addProperty("username", account.email)
            addProperty("email", account.email)
            addProperty("firstName", account.properties["firstName"])
            addProperty("lastName", account.properties["lastName"])
            addProperty("postalCode", account.properties["postalCode"])
            add("profileProperties", properties(account))
        })
        if (!account.anonymous) add("tokens", tokenSet(account))
    }

    private fun profileJson(account: Account) = JsonObject().apply {
        add("externalUserIds", JsonObject().apply {
            addProperty("emp2UserId", account.id)
            account.ticketAccessToken?.let { addProperty("ticketAccountId", "ta-" + account.id) }
        })
        add("userProfile", properties(account))
    }

    private fun properties(account: Account) = JsonArray().apply {
        account.properties.forEach { (k, v) ->
            add(JsonObject().apply { addProperty("propertyName", k); addProperty("propertyValue", v) })
        }
    }

    /** A copy of [element] with "{app}" links pointing at the app's own scheme. */
    private fun links(element: JsonElement): JsonElement =
        JsonParser.parseString(element.toString().replace("{app}://", "$appScheme://"))

    private fun byEmail(email: String) = accounts.firstOrNull { it.email.equals(email.trim(), ignoreCase = true) }

    private fun bearer(request: RecordedRequest) = request.getHeader("Authorization")?.removePrefix("Bearer ")

    private fun session(request: RecordedRequest): Account =
        bearer(request)?.let { sessions[it] } ?: throw Refusal(401, "Unknown or expired session")

    private fun user(request: RecordedRequest): Account =
        session(request).takeUnless { it.anonymous } ?: throw Refusal(401, "No user is signed in")

    private fun json(body: String): JsonObject = JsonParser.parseString(body).asJsonObject

    private val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    private fun ok(body: JsonElement) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun message(status: Int, text: String) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(JsonObject().apply { addProperty("message", text) }))

    /** The sightings [receiver] has sent, oldest first. */
    fun sightingsOf(receiver: String): List<JsonObject> = synchronized(this) { sightings[receiver].orEmpty().toList() }

    /** Keeps a sighting that carries the app's key; answers the transmitter's campaign, or an errorCode. */
    private fun sighting(body: JsonObject): MockResponse {
        if (body.get("eMkitAPIKey")?.asString != data.get("apiKey").asString) throw Refusal(401, "Unknown API key")
        val receiver = body.get("receiver_id")?.asString ?: throw Refusal(400, "No receiver_id")
        sightings.getOrPut(receiver) { mutableListOf() }.add(body)
        val campaign = data.getAsJsonObject("campaigns").getAsJsonObject(body.get("transmitter_id")?.asString ?: "")
        return ok(campaign ?: JsonObject().apply { addProperty("errorCode", "NO_CAMPAIGN") })
    }

    /** apps/{appId}/venues/{venueId}/menus[/{menuId}]: the venue's menus (or one), each entry's menuId the menu's id. */
    private fun venueMenus(parts: List<String>): MockResponse {
        val venue = data.getAsJsonObject("venue")
        if (parts.size !in 5..6 || parts[2] != "venues" || parts[4] != "menus") throw Refusal(404, "No such endpoint")
        if (parts[1] != venue.get("appId").asString || parts[3] != venue.get("venueId").asString)
            throw Refusal(404, "No venue ${parts[3]} for app ${parts[1]}")
        val ids = if (parts.size == 6) listOf(parts[5]) else data.getAsJsonObject("menus").keySet().toList()
        val list = JsonArray()
        ids.forEach { id -> menuList(id).forEach { list.add(it.asJsonObject.apply { addProperty("menuId", id) }) } }
        return ok(JsonObject().apply { add("menuList", list) })
    }

    /** The places within radius metres of latlong, nearest first, a page of PAGE at a time from pageNo 1. */
    private fun search(url: HttpUrl): MockResponse {
        if (url.queryParameter("emKey") != data.get("apiKey").asString) return message(401, "Unknown API key")
        val (lat, lng) = url.queryParameter("latlong")!!.split(',').map { it.trim().toDouble() }
        val radius = url.queryParameter("radius")!!.toDouble()
        val page = url.queryParameter("pageNo")?.toInt() ?: 1
        val found = data.getAsJsonArray("places").map { it.asJsonObject }
            .map { it to metres(lat, lng, it.get("lat").asDouble, it.get("lng").asDouble) }
            .filter { it.second <= radius }.sortedBy { it.second }
        val results = JsonArray()
        found.drop((page - 1) * PAGE).take(PAGE).forEach { (place, distance) ->
            results.add(place.deepCopy().apply { remove("radius"); addProperty("distance", Math.round(distance)) })
        }
        return ok(JsonObject().apply {
            addProperty("pageNo", page)
            addProperty("totalResults", found.size)
            add("results", results)
        })
    }

    private const val PAGE = 5

    private fun metres(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = Math.sin(dLat / 2).let { it * it } +
            Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2).let { it * it }
        return 6371000.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
    }
}
