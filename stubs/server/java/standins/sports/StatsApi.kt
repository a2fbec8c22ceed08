// The stats API under https://stats.example/api/v3/: the games, box scores, shots, play-by-play,
// players' and teams' figures and standings, computed from the season on each request; and the
// player photos they name, under /media/players/.
package standins.sports

import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class StatsApi(private val season: Season) {

    fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return fail(400, "Bad request")
        if (request.method != "GET") return fail(405, "Method not allowed")
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        // Player photos: <pid>.png, <pid>-thumb.png, <pid>-full.png and <pid>-full-thumb.png.
        if (segments.size == 3 && segments.take(2) == listOf("media", "players")) return picture(
            Regex("(\\d+)(-full)?(-thumb)?\\.png").matchEntire(segments[2])?.let { season.player(it.groupValues[1].toIntOrNull() ?: -1) } != null,
            season.playerPhoto
        )
        if (segments.take(2) != listOf("api", "v3")) return fail(404, "Not found")
        // Every call names the team whose view it asks for; the list calls also name a team.
        season.team(url.queryParameter("context")) ?: return fail(400, "Unknown context")
        val teamOf = { season.team(url.queryParameter("team_abbr")) }
        val path = segments.drop(2)
        return when {
            // The newest game comes first; the app sorts the list itself.
            path == listOf("games") -> teamOf()?.let { team -> ok(season.gamesOf(team).sortedByDescending { it.date }.map(::gameRow)) }
                ?: fail(400, "Unknown team_abbr")
            path.size in 2..3 && path[0] == "games" -> gamePart(path[1], path.getOrNull(2))
            path == listOf("players", "leaders") -> ok(leaders(season.team(url.queryParameter("context"))!!))
            path == listOf("players", "stats") -> teamOf()?.let { team -> ok(season.playersOf(team).map { playerLeader(it) }) }
                ?: fail(400, "Unknown team_abbr")
            path.size == 3 && path[0] == "players" && path[2] == "stats" -> playerStats(path[1])
            path == listOf("teams", "standings") -> teamOf()?.let { ok(standings()) } ?: fail(400, "Unknown team_abbr")
            path.size == 3 && path[0] == "teams" && path[2] == "stats" -> season.teamById(path[1])
                ?.let { ok(listOf(teamFigures(it))) } ?: fail(404, "Team not found")
            path.size == 4 && path[0] == "teams" && path[1] == "matchup" -> matchUp(path[2], path[3])
            else -> fail(404, "Not found")
        }
    }

    private fun gamePart(id: String, part: String?): MockResponse {
        val game = season.game(id) ?: return fail(404, "Game not found")
        return when (part) {
            null -> ok(details(game))
            "team_stats" -> ok(listOf(game.home, game.visitor).map { teamBox(game, it) })
            // Shots and play-by-play exist once a game has started.
            "shots" -> if (game.scheduled) fail(404, "Game not started") else ok(shots(game))
            "events" -> if (game.scheduled) fail(404, "Game not started") else ok(events(game))
            else -> fail(404, "Not found")
        }
    }

    private fun gameRow(game: GameInfo): Map<String, Any?> {
        val started = !game.scheduled
        val date = java.time.Instant.ofEpochSecond(game.date).atZone(java.time.ZoneOffset.UTC)
        return mapOf(
            "nba_id" to game.id, "date" to game.date, "status" to game.status,
            "home_team" to game.home.abbr, "visitor_team" to game.visitor.abbr,
            "home_team_full_name" to game.home.fullName, "visitor_team_full_name" to game.visitor.fullName,
            "home_score" to if (started) game.score(game.home).toString() else null,
            "visitor_score" to if (started) game.score(game.visitor).toString() else null,
            "home_record" to recordAt(game.home, game), "visitor_record" to recordAt(game.visitor, game),
            "season_type" to "Regular Season", "start_date" to date.toLocalDate().toString(),
            "start_time" to date.toLocalTime().toString(), "matchup_text" to "${game.visitor.abbr} @ ${game.home.abbr}",
            "promotional_text" to "", "tickets_url" to "https://tickets.example/games/${game.id}", "ticketmaster_event_id" to "",
            "broadcasters" to listOf(
                mapOf("disp" to "${game.home.city} TV", "lan" to "English", "scope" to "home", "seq" to 1, "type" to "tv"),
                mapOf("disp" to "${game.visitor.city} TV", "lan" to "English", "scope" to "away", "seq" to 2, "type" to "tv")
            )
        )
    }

    /** A team's record after [game], or before it while it is not over. */
    private fun recordAt(team: TeamInfo, game: GameInfo): String {
        if (team.storedRecord != null) return season.record(team).toString()
        val done = season.completedGamesOf(team).filter { it.date <= game.date }
        return "${done.count { season.won(team, it) }}-${done.count { !season.won(team, it) }}"
    }

    private fun details(game: GameInfo): Map<String, Any?> {
        val started = !game.scheduled
        val periodScores = (1..game.period).map { p ->
            val inPeriod = game.playsSoFar().filter { it.period == p }
            mapOf(
                "p" to p.toString(),
                "v" to inPeriod.filter { it.player.team == game.visitor.abbr }.sumOf { it.kind.points },
                "h" to inPeriod.filter { it.player.team == game.home.abbr }.sumOf { it.kind.points }
            )
        }
        return gameRow(game) + mapOf(
            "status_text" to game.statusText, "clock" to game.clock, "period" to game.period,
            "attendance" to if (started) 18000 + game.id.hashCode().mod(3000) else null,
            "location" to game.home.arena, "home_color" to game.home.color, "visitor_color" to game.visitor.color,
            "home_score" to if (started) game.score(game.home) else null,
            "visitor_score" to if (started) game.score(game.visitor) else null,
            "home_team" to teamRow(game.home, true), "visitor_team" to teamRow(game.visitor, false),
            "period_scores" to periodScores
        )
    }

    private fun teamRow(team: TeamInfo, home: Boolean?) = mapOf(
        "abbr" to team.abbr, "city" to team.city, "conference" to team.conference, "division" to team.division,
        "name" to team.name, "nba_id" to team.nbaId, "is_home_team" to home
    )

    /** One team's side of a game: its totals and player lines, with no players before tip-off. */
    private fun teamBox(game: GameInfo, side: TeamInfo): Map<String, Any?> {
        val lines = game.lines(side)
        val total = lines.values.fold(Line()) { a, b -> a.plus(b) }
        return mapOf(
            "team" to teamRow(side, side === game.home),
            "stats" to if (game.scheduled) null else mapOf(
                "fgm" to total.fgm, "fga" to total.fga, "tpm" to total.tpm, "tpa" to total.tpa, "ftm" to total.ftm,
                "fta" to total.fta, "dreb" to total.dreb, "oreb" to total.oreb, "ast" to total.ast, "blk" to total.blk, "stl" to total.stl
            ),
            "player_stats" to if (game.scheduled) emptyList() else lines.map { (player, line) ->
                mapOf(
                    "fn" to player.first, "ln" to player.last, "pid" to player.pid, "num" to player.number, "pos" to player.position,
                    "min" to "%d:%02d".format(line.seconds / 60, line.seconds % 60),
                    "fgm" to line.fgm, "fga" to line.fga, "tpm" to line.tpm, "tpa" to line.tpa,
                    "reb" to line.reb, "ast" to line.ast, "pf" to line.pf, "pts" to line.pts, "photo" to player.photo
                )
            }
        )
    }

    private fun shots(game: GameInfo): Map<String, Any?> {
        val tries = game.playsSoFar().filter { it.kind.fieldGoal }
        return (1..game.period).associate { p ->
            p.toString() to tries.filter { it.period == p }.map { shot ->
                mapOf("md" to if (shot.kind.made) 1 else 0, "pid" to shot.player.pid, "t" to shot.player.team, "x" to shot.x, "y" to shot.y)
            }
        } + ("players" to tries.map { it.player }.distinct().map { mapOf("pid" to it.pid, "photo" to it.photo) })
    }

    /** Each period opens with "Start Period" and, once over, closes with "End Period". */
    private fun events(game: GameInfo): List<Map<String, Any?>> {
        val events = mutableListOf<Map<String, Any?>>()
        var home = 0
        var visitor = 0
        fun add(period: Int, secondsLeft: Int, text: String, made: Boolean, team: TeamInfo?) {
            events += mapOf(
                "i" to events.size + 1, "p" to period, "cl" to "%d:%02d".format(secondsLeft / 60, secondsLeft % 60), "m" to text,
                "md" to made, "ta" to (team?.abbr ?: ""), "tid" to (team?.nbaId?.toInt() ?: 0), "hs" to home, "vs" to visitor
            )
        }
        val plays = game.playsSoFar()
        for (p in 1..game.period) {
            add(p, 720, "Start Period", false, null)
            for (play in plays.filter { it.period == p }) {
                val team = if (play.player.team == game.home.abbr) game.home else game.visitor
                if (team === game.home) home += play.kind.points else visitor += play.kind.points
                add(p, p * 720 - play.second, "${play.player.name} ${play.kind.text}", play.kind.made, team)
            }
            if (game.elapsed >= p * 720) add(p, 0, "End Period", false, null)
        }
        return events
    }

    private fun statModel(label: String, team: TeamInfo, games: Int, line: Line) = mapOf(
        "label" to label, "team" to teamRow(team, null), "gp" to games,
        "min" to round1(line.seconds / 60.0 / games), "pts" to round1(line.pts.toDouble() / games),
        "fgp" to fraction(line.fgm, line.fga), "tpp" to fraction(line.tpm, line.tpa), "ftp" to fraction(line.ftm, line.fta),
        "oreb" to round1(line.oreb.toDouble() / games), "dreb" to round1(line.dreb.toDouble() / games),
        "reb" to round1(line.reb.toDouble() / games), "ast" to round1(line.ast.toDouble() / games),
        "stl" to round1(line.stl.toDouble() / games), "tov" to round1(line.tov.toDouble() / games),
        "pf" to round1(line.pf.toDouble() / games)
    )

    private fun currentStats(player: PlayerInfo) =
        season.seasonLine(player)?.let { (games, line) -> statModel(season.label, season.team(player.team)!!, games, line) }

    private fun playerLeader(player: PlayerInfo, withStats: Boolean = true) = mapOf(
        "first_name" to player.first, "last_name" to player.last, "jersey" to player.number, "nba_id" to player.pid.toString(),
        "position" to player.json.str("pos").ifEmpty { null }, "position_display" to player.json.str("position_description"),
        "photo" to player.photo, "second_photo" to mapOf(
            "large" to "https://stats.example/media/players/${player.pid}-full.png",
            "thumb" to "https://stats.example/media/players/${player.pid}-full-thumb.png"
        ),
        "stats" to if (withStats) currentStats(player) else null
    )

    private fun playerStats(id: String): MockResponse {
        val player = id.toIntOrNull()?.let(season::player) ?: return fail(404, "Player not found")
        val team = season.team(player.team)!!
        val past = player.json.getAsJsonArray("past")?.map { it.asJsonObject }.orEmpty().map { stored ->
            stored.entrySet().associate { (key, value) -> key to value } +
                ("team" to teamRow(team, null))
        }
        val current = currentStats(player)
        return ok(mapOf("regular" to past + listOfNotNull(current), "playoffs" to emptyList<Any>(), "current" to current))
    }

    /** For each figure, the team's player with the best season so far, with that value. */
    private fun leaders(team: TeamInfo): Map<String, Any?> {
        val seasons = season.playersOf(team).mapNotNull { player -> season.seasonLine(player)?.let { Triple(player, it.first, it.second) } }
        fun leader(percentage: Boolean, value: (Int, Line) -> Double?): Map<String, Any?>? {
            val best = seasons.mapNotNull { (player, games, line) -> value(games, line)?.let { player to it } }
                .maxByOrNull { it.second } ?: return null
            val text = if (percentage) "%.3f".format(java.util.Locale.US, best.second) else "%.1f".format(java.util.Locale.US, best.second)
            return mapOf("player" to playerLeader(best.first, withStats = false), "value" to text)
        }
        fun average(of: (Line) -> Int) = leader(false) { games, line -> of(line).toDouble() / games }
        fun share(made: (Line) -> Int, tries: (Line) -> Int) =
            leader(true) { _, line -> if (tries(line) == 0) null else made(line).toDouble() / tries(line) }
        return mapOf(
            "pts" to average { it.pts }, "reb" to average { it.reb }, "ast" to average { it.ast },
            "stl" to average { it.stl }, "blk" to average { it.blk }, "tov" to average { it.tov },
            "min" to leader(false) { games, line -> line.seconds / 60.0 / games },
            "fgp" to share({ it.fgm }, { it.fga }), "tpp" to share({ it.tpm }, { it.tpa }), "ftp" to share({ it.ftm }, { it.fta })
        )
    }

    /** Per-game figures with the team's rank among all teams (1 = highest). */
    private fun teamFigures(team: TeamInfo): Map<String, Any?> {
        val all = season.teams.associateWith { season.averages(it) }
        return all.getValue(team).mapValues { (key, value) ->
            mapOf("val" to value, "league_rank" to 1 + all.values.count { (it[key] ?: 0.0) > value })
        }
    }

    /**
     * Both conferences, each ranked by winning share; games behind count from the conference and
     * the division leader.
     */
    private fun standings(): List<Map<String, Any?>> =
        season.teams.groupBy { it.conference }.toSortedMap().flatMap { (_, conference) ->
            val records = conference.associateWith { season.record(it) }
            fun behind(team: TeamInfo, group: List<TeamInfo>): Double {
                val leader = group.maxBy { records.getValue(it).pct }
                val (a, b) = records.getValue(leader) to records.getValue(team)
                return ((a.wins - b.wins) + (b.loses - a.loses)) / 2.0
            }
            val ranked = conference.sortedByDescending { records.getValue(it).pct }
            ranked.map { team ->
                val division = conference.filter { it.division == team.division }.sortedByDescending { records.getValue(it).pct }
                val record = records.getValue(team)
                mapOf(
                    "team" to teamRow(team, null), "wins" to record.wins, "loses" to record.loses,
                    "conf_rank" to ranked.indexOf(team) + 1, "div_rank" to division.indexOf(team) + 1,
                    "games_behind" to behind(team, conference), "games_behind_div" to behind(team, division),
                    "last10" to record.last10, "home_record" to record.homeRecord
                )
            }
        }

    private fun matchUp(visitorId: String, homeId: String): MockResponse {
        val teams = listOf(visitorId, homeId).map { season.teamById(it) ?: return fail(404, "Team not found") }
        return ok(teams.associate { team ->
            val figures = season.averages(team)
            fun text(key: String) = "%.1f".format(java.util.Locale.US, figures.getValue(key))
            fun percent(key: String) = "%.1f".format(java.util.Locale.US, figures.getValue(key) * 100)
            team.abbr to mapOf(
                "leaders" to leaders(team), "pts" to text("pts"), "reb" to text("reb"), "stl" to text("stl"),
                "blk" to text("blk"), "fgp" to percent("fgp"), "tpp" to percent("tpp"), "ftp" to percent("ftp")
            )
        })
    }
}
