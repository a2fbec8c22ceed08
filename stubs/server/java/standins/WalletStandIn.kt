// Stand-in for the wallet backend at https://wallet.example/wallet/, which can't be had here. It
// keeps the wallets of stubs/server/data/wallet.json (one per sdk.json account, by e-mail), the
// offerings and the carts in memory for the life of the JVM. A call's user is the one whose
// unexpired access token (from the SDK backend's stand-in) it carries as bearer; else it answers 401.
package standins

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File
import java.math.BigDecimal

object WalletStandIn {

    private const val PREFIX = "/wallet/v1/"

    private class Refusal(val status: Int, message: String) : Exception(message)

    private val gson = Gson()
    private lateinit var data: JsonObject

    fun install() {
        val dir = File(System.getProperty("standins.data", "stubs/server/data"))
        data = JsonParser.parseString(File(dir, "wallet.json").readText()).asJsonObject
        StandIns.route("wallet.example") { request -> synchronized(this) { answer(request) } }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val route = url.encodedPath.takeIf { it.startsWith(PREFIX) }?.removePrefix(PREFIX) ?: return message(404, "No such endpoint")
        val body = request.body.readUtf8()
        return try {
            val wallet = wallet(request)
            when {
                request.method == "GET" && route == "config" -> ok(data.get("config"))
                request.method == "GET" && route == "wallet" -> ok(JsonObject().apply { add("wallet", wallet) })
                request.method == "GET" && route == "cards" -> ok(items(wallet, "creditCards"))
                request.method == "GET" && route == "svcards" -> ok(items(wallet, "svCards"))
                request.method == "GET" && route == "svcards/balances" -> ok(JsonObject().apply {
                    add("playerBalances", JsonArray().apply {
                        items(wallet, "svCards").forEach { c -> add(JsonObject().apply { add("externalId", c.asJsonObject.get("externalId")); add("balance", c.asJsonObject.get("balance")) }) }
                    })
                })
                request.method == "GET" && route.startsWith("offerings/") -> offerings(route.removePrefix("offerings/"), url.queryParameter("cartId"))
                request.method == "POST" && route == "orders" -> order(wallet, url.queryParameter("cartId"), url.queryParameter("locationId"), json(body))
                request.method == "DELETE" && route.startsWith("cards/") -> deleteCard(wallet, route.removePrefix("cards/"))
                request.method == "POST" && route.startsWith("benefits/") && route.endsWith("/transfer") ->
                    transfer(wallet, route.removePrefix("benefits/").removeSuffix("/transfer").toInt(), json(body))
                else -> message(404, "No such endpoint")
            }
        } catch (refusal: Refusal) {
            message(refusal.status, refusal.message ?: "")
        } catch (bad: RuntimeException) {
            message(400, "Malformed request")
        }
    }

    /** The wallet of the user whose access token the request carries. */
    private fun wallet(request: RecordedRequest): JsonObject {
        val email = request.getHeader("Authorization")?.removePrefix("Bearer ")?.let { SdkStandIn.accessTokenUser(it) }
            ?: throw Refusal(401, "No user is signed in")
        val wallets = data.getAsJsonObject("wallets")
        return wallets.getAsJsonObject(email) ?: JsonObject().also { wallets.add(email, it) }
    }

    private fun items(wallet: JsonObject, kind: String): JsonArray = wallet.getAsJsonObject(kind)?.getAsJsonArray("items") ?: JsonArray()

    /** "available": every offering but coupons; "coupons": the coupons; "checkout": those of the cart's items. */
    private fun offerings(kind: String, cartId: String?): MockResponse {
        val all = data.getAsJsonArray("offerings").map { it.asJsonObject }
        val chosen = when (kind) {
            "available" -> all.filter { it.get("category").asString != "COUPON" }
            "coupons" -> all.filter { it.get("category").asString == "COUPON" }
            "checkout" -> {
                val inCart = cart(cartId).getAsJsonArray("items").map { it.asJsonObject.get("id").asString }.toSet()
                all.filter { o -> o.getAsJsonArray("items").any { it.asString in inCart } }
            }
            else -> throw Refusal(404, "No offerings $kind")
        }
        return ok(JsonArray().apply { chosen.forEach { add(benefit(it)) } })
    }

    /** An offering as the SDK reads a benefit card. */
    private fun benefit(o: JsonObject) = JsonObject().apply {
        for (key in listOf("id", "name", "percentDiscountAmount", "flatDiscountAmount", "discountCodes", "ccOperator")) o.get(key)?.let { add(key, it) }
        add("offeringCard", JsonObject().apply {
            add("id", o.get("id")); add("name", o.get("name"))
            addProperty("categoryName", o.get("category").asString)
            add("category", JsonObject().apply { add("name", o.get("category")) })
        })
    }

    private fun cart(cartId: String?): JsonObject =
        cartId?.let { data.getAsJsonObject("carts").getAsJsonObject(it) } ?: throw Refusal(404, "No cart $cartId")

    /** Pays the cart at its location with one of the user's credit cards; the totals come from its lines. */
    private fun order(wallet: JsonObject, cartId: String?, locationId: String?, body: JsonObject): MockResponse {
        val cart = cart(cartId)
        if (cart.get("locationId").asString != locationId) throw Refusal(400, "Cart $cartId is not at location $locationId")
        if (cart.get("status")?.asString == "PAID") throw Refusal(409, "Cart $cartId is already paid")
        val cardId = body.getAsJsonObject("creditCard")?.get("id")?.asString
        val card = items(wallet, "creditCards").map { it.asJsonObject }.firstOrNull { it.get("id").asString == cardId }
            ?: throw Refusal(400, "Card $cardId is not in the wallet")
        val subtotal = cart.getAsJsonArray("items").map { it.asJsonObject }
            .fold(BigDecimal.ZERO) { sum, line -> sum + BigDecimal(line.get("unitPrice").asString) * BigDecimal(line.get("quantity").asInt) }
        val tip = BigDecimal(body.get("tip")?.asString ?: "0")
        cart.addProperty("status", "PAID")
        cart.addProperty("creditCardId", cardId)
        return ok(JsonObject().apply {
            addProperty("cartId", cartId); addProperty("locationId", locationId); addProperty("status", "PAID")
            add("creditCard", JsonObject().apply { addProperty("id", cardId); add("last4", card.get("last4")) })
            addProperty("subtotal", subtotal.setScale(2).toPlainString())
            addProperty("tip", tip.setScale(2).toPlainString())
            addProperty("total", (subtotal + tip).setScale(2).toPlainString())
        })
    }

    private fun deleteCard(wallet: JsonObject, id: String): MockResponse {
        val list = listOf("creditCards", "svCards").map { items(wallet, it) }.firstOrNull { cards -> cards.any { it.asJsonObject.get("id").asString == id } }
            ?: throw Refusal(404, "No card $id")
        list.remove(list.first { it.asJsonObject.get("id").asString == id })
        return ok(JsonObject().apply { addProperty("deleted", id) })
    }

    /** Takes the amount off a shareable benefit's balance; refuses more than the balance or the sharing limit. */
    private fun transfer(wallet: JsonObject, id: Int, body: JsonObject): MockResponse {
        val discount = listOf("addedValues", "benefits").flatMap { items(wallet, it) }
            .flatMap { it.asJsonObject.getAsJsonArray("discounts") }.map { it.asJsonObject }
            .firstOrNull { it.get("id").asInt == id } ?: throw Refusal(404, "No benefit $id")
        val amount = body.get("amount").asDouble
        val balance = discount.get("balance")?.asDouble ?: 0.0
        if (discount.get("isShareable")?.asBoolean != true) throw Refusal(400, "Benefit $id can't be passed on")
        if (amount <= 0 || amount > balance) throw Refusal(400, "The amount is more than the balance")
        if (discount.get("sharingLimit")?.let { amount > it.asDouble } == true) throw Refusal(400, "The amount is more than the sharing limit")
        discount.addProperty("balance", balance - amount)
        return ok(discount)
    }

    private fun json(body: String): JsonObject = JsonParser.parseString(body).asJsonObject

    private fun ok(body: JsonElement) = MockResponse().setResponseCode(200)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun message(status: Int, text: String) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json").setBody(gson.toJson(JsonObject().apply { addProperty("message", text) }))
}
