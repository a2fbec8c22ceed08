// JSON answers shared by the sports stand-ins.
package standins.sports

import com.google.gson.GsonBuilder
import okhttp3.mockwebserver.MockResponse
import java.io.File

val gson = GsonBuilder().serializeNulls().create()!!

fun ok(body: Any?): MockResponse =
    MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

/** An error answer whose body the app reads as ErrorResponse: {"message": …}. */
fun fail(code: Int, message: String): MockResponse =
    ok(mapOf("message" to message)).setResponseCode(code)

/**
 * A picture that the stand-in's answers name ([named]): the data folder's placeholder [file] for
 * its kind. Any other name is not found.
 */
fun picture(named: Boolean, file: File): MockResponse =
    if (!named) fail(404, "No such picture")
    else MockResponse().setHeader("Content-Type", if (file.name.endsWith(".png")) "image/png" else "image/jpeg")
        .setBody(okio.Buffer().write(file.readBytes()))

/** The file names of the pictures under https://[host]/media/ that [text] names. */
fun picturesNamed(text: String, host: String): Set<String> =
    Regex("https://${Regex.escape(host)}/media/([^\"/]+\\.(?:jpg|png))").findAll(text).map { it.groupValues[1] }.toSet()
