// Stand-in for the SDK's chat service at https://chat.example/, which can't be had here. It answers
// each question with the answer of the entry in stubs/server/data/chat.json whose question shares
// the most words with it, or says that it has no answer.
package standins

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import java.io.File

object ChatStandIn {

    const val NO_ANSWER = "Sorry, I don't have an answer to that yet."
    private val minor = setOf("a", "an", "the", "is", "are", "do", "does", "i", "my", "to", "of", "in", "at", "on", "for", "can", "you")
    private lateinit var entries: List<JsonObject>

    fun install() {
        val dir = File(System.getProperty("standins.data", "stubs/server/data"))
        entries = JsonParser.parseString(File(dir, "chat.json").readText()).asJsonArray.map { it.asJsonObject }
        StandIns.route("chat.example") { request ->
            if (request.method != "POST" || request.requestUrl?.encodedPath != "/chat") MockResponse().setResponseCode(404)
            else try {
                val question = JsonParser.parseString(request.body.readUtf8()).asJsonObject.get("question").asString
                val asked = words(question)
                val best = entries.maxByOrNull { (words(it.get("question").asString) intersect asked).size }
                val answer = best?.takeIf { (words(it.get("question").asString) intersect asked).isNotEmpty() }
                    ?.get("answer")?.asString ?: NO_ANSWER
                MockResponse().setHeader("Content-Type", "application/json")
                    .setBody(JsonObject().apply { addProperty("answer", answer) }.toString())
            } catch (bad: RuntimeException) {
                MockResponse().setResponseCode(400)
            }
        }
    }

    private fun words(text: String): Set<String> =
        text.lowercase().split(Regex("[^a-z0-9]+")).filter { it.isNotEmpty() && it !in minor }.toSet()
}
