// The tweet search at https://tweets.example/1.1/search/tweets.json: the newest statuses first,
// paged by count and max_id, from stubs/server/data/sports/tweets.json; and the images the tweets
// name, under /media/.
package standins.sports

import com.google.gson.JsonParser
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.io.File

class TweetsApi(file: File) {
    private val statuses = JsonParser.parseString(file.readText()).asJsonObject.getAsJsonArray("statuses")
        .map { it.asJsonObject }.sortedByDescending { it.get("id").asLong }
    private val pictures = picturesNamed(file.readText(), "tweets.example")
    private val placeholder = File(file.parentFile, "media/tweet.jpg")

    fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return fail(400, "Bad request")
        url.pathSegments.takeIf { it.size == 2 && it[0] == "media" }?.let { return picture(it[1] in pictures, placeholder) }
        if (url.encodedPath != "/1.1/search/tweets.json") return fail(404, "Not found")
        val query = url.queryParameter("q") ?: return fail(400, "q is required")
        // count is required here, unlike Twitter's search, where it is optional and defaults to
        // 15.
        val count = url.queryParameter("count")?.toIntOrNull()?.takeIf { it in 1..100 }
            ?: return fail(400, "count must be 1 to 100")
        // max_id is inclusive; an empty one is the same as none.
        val maxId = url.queryParameter("max_id")?.takeIf { it.isNotEmpty() }?.let { it.toLongOrNull() ?: return fail(400, "Bad max_id") }
        // q is only echoed back: statuses are not matched against it, unlike Twitter, which
        // returns only matching tweets.
        val older = statuses.filter { maxId == null || it.get("id").asLong <= maxId }
        val page = older.take(count)
        val ids = page.map { it.get("id").asLong }
        val metadata = mutableMapOf<String, Any?>(
            "completed_in" to 0.01, "count" to count, "max_id" to (ids.firstOrNull() ?: 0L), "max_id_str" to (ids.firstOrNull() ?: 0L).toString(),
            "since_id" to 0, "since_id_str" to "0", "query" to query,
            "refresh_url" to "?since_id=${ids.firstOrNull() ?: 0}&q=$query&result_type=recent&include_entities=1"
        )
        if (older.size > page.size) {
            metadata["next_results"] = "?max_id=${ids.last() - 1}&q=$query&count=$count&include_entities=1&result_type=recent"
        }
        return ok(mapOf("statuses" to page, "search_metadata" to metadata))
    }
}
