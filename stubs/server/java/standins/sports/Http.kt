// JSON answers shared by the sports stand-ins.
package standins.sports

import com.google.gson.GsonBuilder
import okhttp3.mockwebserver.MockResponse

val gson = GsonBuilder().serializeNulls().create()!!

fun ok(body: Any?): MockResponse =
    MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

/** An error answer whose body the app reads as ErrorResponse: {"message": …}. */
fun fail(code: Int, message: String): MockResponse =
    ok(mapOf("message" to message)).setResponseCode(code)
