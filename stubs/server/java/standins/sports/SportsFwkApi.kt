// The sports framework at http://api.example:8080: the live score, the roster and player details,
// and the player photos they name.
package standins.sports

import com.google.gson.JsonObject
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import java.time.LocalDate
import java.time.Period

class SportsFwkApi(private val season: Season) {

    fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return fail(400, "Bad request")
        if (request.method != "GET") return fail(405, "Method not allowed")
        val path = url.pathSegments
        val team = { id: String? -> id?.toIntOrNull()?.let { n -> season.teams.firstOrNull { it.sportsTeamId == n } } }
        return when {
            path == listOf("SportsFwk", "v4", "livescore") -> ok(liveScore(team(url.queryParameter("sportsTeamId"))))
            path == listOf("SportsFwk_Profile", "v2", "playerList") -> team(url.queryParameter("sportsTeamId"))
                ?.let { ok(season.playersOf(it).filter { p -> p.json.has("profile_id") }.map(::rosterEntry)) }
                ?: fail(404, "Team not found")
            path.size == 4 && path[0] == "SportsFwk" && path[1] == "players" -> {
                val player = team(path[2])?.let { season.playersOf(it) }
                    ?.firstOrNull { it.json.get("profile_id")?.asString == path[3] }
                if (player == null) fail(404, "Player not found") else ok(details(player))
            }
            // Player photos: <profile_id>.png and <profile_id>-full.png.
            path.size == 3 && path[0] == "media" && path[1] == "players" -> picture(
                Regex("(\\d+)(-full)?\\.png").matchEntire(path[2])?.groupValues?.get(1)
                    .let { id -> season.players.any { it.json.get("profile_id")?.asString == id } },
                season.playerPhoto
            )
            else -> fail(404, "Not found")
        }
    }

    /** The team's game in progress, or {"success": false} when it has none. */
    private fun liveScore(team: TeamInfo?): Map<String, Any?> {
        val game = team?.let { season.gamesOf(it) }?.firstOrNull { it.status == "2" }
            ?: return mapOf("success" to false)
        return liveScoreData(season, game)
    }

    private fun rosterEntry(player: PlayerInfo): Map<String, Any?> {
        val json = player.json
        return mapOf(
            "profile_id" to json.get("profile_id").asInt, "league_player_id" to player.pid.toString(),
            "profile_name" to player.name, "first_name" to player.first, "last_name" to player.last,
            "player_number" to player.number, "player_position" to player.position.ifEmpty { json.str("position_description").take(1) },
            "player_position_description" to json.str("position_description"), "height" to json.str("height"),
            "weight" to json.str("weight"), "years_of_experience" to json.str("experience"),
            "thumbnail_image_name_v2" to "https://api.example/media/players/${json.get("profile_id").asInt}.png",
            "sports_team_id" to season.team(player.team)?.sportsTeamId?.toString()
        )
    }

    private fun details(player: PlayerInfo): Map<String, Any?> {
        val json: JsonObject = player.json
        val dob = json.str("dob")
        return mapOf(
            "profileId" to json.get("profile_id").asString, "profileName" to player.name,
            "firstName" to player.first, "lastName" to player.last, "playerNumber" to player.number,
            "playerPositionDescription" to json.str("position_description"), "height" to json.str("height"),
            "weight" to json.str("weight"), "dob" to dob,
            "age" to Period.between(LocalDate.parse(dob), LocalDate.now()).years.toString(),
            "college" to json.str("college"), "city" to json.str("city"), "state" to json.str("state"),
            "country" to json.str("country"), "countryAbbrev" to json.str("country_abbrev"),
            "profileLocation" to listOf(json.str("city"), json.str("state"), json.str("country")).filter { it.isNotEmpty() }.joinToString(", "),
            "profileBioDesc" to "", "profileImagePath" to "https://api.example/media/players/${json.get("profile_id").asInt}-full.png",
            "thumbnailImageNameV2" to "https://api.example/media/players/${json.get("profile_id").asInt}.png",
            "sportsTeamId" to season.team(player.team)?.sportsTeamId?.toString(),
            "facebookProfileUrl" to null, "instragramProfileUrl" to json.str("instagram_url").ifEmpty { null },
            "twitterProfileUrl" to json.str("twitter_url").ifEmpty { null }, "snapChatProfileUrl" to null
        )
    }
}

/** The REST answer for a game in progress; its topic is where the socket sends the updates. */
fun liveScoreData(season: Season, game: GameInfo): Map<String, Any?> = mapOf(
    "success" to true, "gameId" to game.id,
    "gameDateTime" to java.time.Instant.ofEpochSecond(game.date).atZone(java.time.ZoneOffset.UTC)
        .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.0")),
    "messageQueueTopicPath" to topicOf(game), "conferenceStatus" to "", "listenLive" to "", "stadiumInfo" to game.home.arena,
    "homeClub" to mapOf("teamAbbr" to game.home.abbr, "teamLogo" to "", "seasonRecords" to season.record(game.home).toString()),
    "visitClub" to mapOf("teamAbbr" to game.visitor.abbr, "teamLogo" to "", "seasonRecords" to season.record(game.visitor).toString()),
    "liveScore" to liveScore(game)
)

fun topicOf(game: GameInfo) = "/topic/livescore/${game.id}"

/** The score part of a live answer, as the socket also sends it. */
fun liveScore(game: GameInfo): Map<String, Any?> = mapOf(
    "Home Score" to game.score(game.home).toString(), "Away Score" to game.score(game.visitor).toString(),
    "Quarter Number" to if (game.elapsed == 0) "GameNotStarted" else game.period.toString(),
    "GameStatusText" to game.statusText, "Time remaining" to game.clock,
    "Timestamp" to java.time.Instant.now().toString()
)
