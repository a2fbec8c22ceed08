// The stories service at https://stories.example/api/: pages of stories by tag and type, and one
// story by id, from stubs/server/data/sports/stories.json; and the pictures they name, under /media/.
package standins.sports

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File

class StoriesApi(file: File) {
    private val data = JsonParser.parseString(file.readText()).asJsonObject
    private val apiKey = data.str("api_key")
    /** Newest first. */
    private val stories = data.getAsJsonArray("stories").map { it.asJsonObject }.sortedByDescending { it.str("story_pubDate") }
    /** Story pictures and gallery photos share one placeholder. */
    private val pictures = picturesNamed(file.readText(), "stories.example")
    private val placeholder = File(file.parentFile, "media/story.jpg")

    fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return fail(400, "Bad request")
        val path = url.pathSegments
        if (path.size == 2 && path[0] == "media") return picture(path[1] in pictures, placeholder)
        if (path.size < 3 || path[0] != "api") return fail(404, "Not found")
        return when {
            path.size == 4 && path[1] == "V2" && path[2] == "story" -> if (path[3] != apiKey) fail(401, "Invalid API key") else page(url)
            path.size == 4 && path[1] == "story" -> if (path[2] != apiKey) fail(401, "Invalid API key")
                else stories.firstOrNull { it.str("story_id") == path[3] }?.let { ok(story(it)) } ?: fail(404, "Story not found")
            else -> fail(404, "Not found")
        }
    }

    /**
     * Page numbers start at 1. A tag list such as "Recap,2025001" keeps the stories carrying every
     * tag in it; empty date and type filters are ignored.
     */
    private fun page(url: okhttp3.HttpUrl): MockResponse {
        val page = url.queryParameter("page")?.toIntOrNull()?.takeIf { it >= 1 } ?: return fail(400, "page must be 1 or more")
        val size = url.queryParameter("size")?.toIntOrNull()?.takeIf { it >= 1 } ?: return fail(400, "size must be 1 or more")
        val tags = url.queryParameter("tag")?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()
        val type = url.queryParameter("content_type").orEmpty()
        val from = url.queryParameter("start_publish_date").orEmpty()
        val to = url.queryParameter("end_publish_date").orEmpty()
        val matching = stories.filter { story ->
            val storyTags = story.getAsJsonArray("tags").map { it.asString.lowercase() }
            val day = story.str("story_pubDate").take(10)
            tags.all { it.lowercase() in storyTags } && (type.isEmpty() || story.str("content_type") == type) &&
                (from.isEmpty() || day >= from) && (to.isEmpty() || day <= to)
        }
        val totalPages = (matching.size + size - 1) / size
        val content = matching.drop((page - 1) * size).take(size)
        return ok(mapOf(
            "contentList" to content.map(::story), "lastPage" to (page >= totalPages), "number" to page,
            "numberOfElements" to content.size, "size" to size, "totalElements" to matching.size, "totalPages" to totalPages
        ))
    }

    private fun story(json: JsonObject): JsonObject = json.deepCopy().apply {
        remove("tags")
        addProperty("emkit_api_key", apiKey)
    }
}
