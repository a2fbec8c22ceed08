// The stand-in's season, read from stubs/server/data/sports: teams, players, and games with one
// box line per player. Everything the stand-in serves is computed from these files by the rules
// below, so scores, box scores, shots, play-by-play and season figures always agree.
package standins.sports

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Random
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/** Seconds in a game of four 12-minute periods. */
const val GAME_SECONDS = 4 * 720

class TeamInfo(json: JsonObject) {
    val abbr: String = json.str("abbr")
    val city: String = json.str("city")
    val name: String = json.str("name")
    val conference: String = json.str("conference")
    val division: String = json.str("division")
    val nbaId: String = json.str("nba_id")
    val sportsTeamId: Int? = json.get("sports_team_id")?.asInt
    val color: String = json.str("color")
    val arena: String = json.str("arena")
    /** Stored record and per-game averages; null for the team whose games the data set holds. */
    val storedRecord: JsonObject? = json.getAsJsonObject("record")
    val storedAverages: JsonObject? = json.getAsJsonObject("averages")
    val fullName get() = "$city $name"
}

class PlayerInfo(val json: JsonObject) {
    val pid: Int = json.get("pid").asInt
    val team: String = json.str("team")
    val first: String = json.str("first")
    val last: String = json.str("last")
    val number: String = json.str("num")
    /** Blank for a bench player. */
    val position: String = json.str("pos")
    val name get() = "$first $last"
    val photo get() = mapOf("large" to "https://stats.example/media/players/$pid.png", "thumb" to "https://stats.example/media/players/$pid-thumb.png")
}

enum class Kind(val text: String, val points: Int = 0, val fieldGoal: Boolean = false, val made: Boolean = false, val three: Boolean = false) {
    THREE_MADE("makes 3-pt shot", 3, true, true, true),
    THREE_MISSED("misses 3-pt shot", 0, true, false, true),
    TWO_MADE("makes 2-pt shot", 2, true, true),
    TWO_MISSED("misses 2-pt shot", 0, true),
    FREE_THROW_MADE("makes free throw", 1, made = true),
    FREE_THROW_MISSED("misses free throw"),
    OFFENSIVE_REBOUND("offensive rebound"),
    DEFENSIVE_REBOUND("defensive rebound"),
    ASSIST("assist"),
    STEAL("steal"),
    BLOCK("block"),
    TURNOVER("turnover"),
    FOUL("personal foul")
}

/** One play at [second] of the game (0 to [GAME_SECONDS]); [x]/[y] place a field-goal try. */
class Play(val second: Int, val player: PlayerInfo, val kind: Kind, val x: Int, val y: Int) {
    val period get() = minOf(4, second / 720 + 1)
}

/** A player's counts over some plays and the seconds he was on the floor. */
class Line(var seconds: Int = 0) {
    var fgm = 0; var fga = 0; var tpm = 0; var tpa = 0; var ftm = 0; var fta = 0
    var oreb = 0; var dreb = 0; var ast = 0; var stl = 0; var blk = 0; var tov = 0; var pf = 0; var pts = 0

    fun add(kind: Kind) {
        pts += kind.points
        when (kind) {
            Kind.THREE_MADE -> { fgm++; fga++; tpm++; tpa++ }
            Kind.THREE_MISSED -> { fga++; tpa++ }
            Kind.TWO_MADE -> { fgm++; fga++ }
            Kind.TWO_MISSED -> fga++
            Kind.FREE_THROW_MADE -> { ftm++; fta++ }
            Kind.FREE_THROW_MISSED -> fta++
            Kind.OFFENSIVE_REBOUND -> oreb++
            Kind.DEFENSIVE_REBOUND -> dreb++
            Kind.ASSIST -> ast++
            Kind.STEAL -> stl++
            Kind.BLOCK -> blk++
            Kind.TURNOVER -> tov++
            Kind.FOUL -> pf++
        }
    }

    fun plus(other: Line) = Line(seconds + other.seconds).also { sum ->
        sum.fgm = fgm + other.fgm; sum.fga = fga + other.fga; sum.tpm = tpm + other.tpm; sum.tpa = tpa + other.tpa
        sum.ftm = ftm + other.ftm; sum.fta = fta + other.fta; sum.oreb = oreb + other.oreb; sum.dreb = dreb + other.dreb
        sum.ast = ast + other.ast; sum.stl = stl + other.stl; sum.blk = blk + other.blk; sum.tov = tov + other.tov
        sum.pf = pf + other.pf; sum.pts = pts + other.pts
    }

    val reb get() = oreb + dreb
}

class GameInfo(json: JsonObject, season: Season) {
    val id: String = json.str("id")
    /** Epoch seconds of the tip-off, read as UTC. */
    val date: Long = LocalDateTime.parse(json.str("date"), DATE).toEpochSecond(ZoneOffset.UTC)
    val home: TeamInfo = season.team(json.str("home"))!!
    val visitor: TeamInfo = season.team(json.str("visitor"))!!
    val status: String = json.str("status")
    private val box: Map<PlayerInfo, IntArray> = json.getAsJsonObject("box")?.entrySet()
        ?.associate { (pid, line) -> season.player(pid.toInt())!! to line.asJsonArray.map { it.asInt }.toIntArray() }
        ?.toSortedMap(compareBy { it.pid }) ?: emptyMap()
    private val plays: List<Play> = playsFromBox(box, Random(id.hashCode().toLong()))
    private val elapsedNow = AtomicInteger(
        when (status) { "3" -> GAME_SECONDS; "2" -> json.get("elapsed").asInt; else -> 0 }
    )

    /** Seconds played so far: all of a completed game, none of a scheduled one. */
    val elapsed get() = elapsedNow.get()

    val completed get() = status == "3"
    val scheduled get() = status == "1"

    fun involves(team: TeamInfo) = home === team || visitor === team
    fun opponentOf(team: TeamInfo) = if (home === team) visitor else home
    fun playersOf(team: TeamInfo) = box.keys.filter { it.team == team.abbr }

    /** The plays up to now. */
    fun playsSoFar() = plays.filter { it.second <= elapsed }

    fun score(team: TeamInfo) = playsSoFar().filter { it.player.team == team.abbr }.sumOf { it.kind.points }

    val period get() = if (scheduled) 0 else minOf(4, elapsed / 720 + 1)

    /** "m:ss" left in the current period. */
    val clock: String
        get() {
            if (scheduled) return ""
            val left = if (elapsed >= GAME_SECONDS) 0 else period * 720 - elapsed
            return "%d:%02d".format(left / 60, left % 60)
        }

    val statusText: String
        get() = when {
            scheduled -> ""
            elapsed >= GAME_SECONDS -> "Final"
            elapsed == 2 * 720 -> "Halftime"
            elapsed > 0 && elapsed % 720 == 0 -> "End of ${ordinal(elapsed / 720)} Qtr"
            else -> "${ordinal(period)} Qtr"
        }

    /** Each player's line so far; minutes run in step with the game clock. */
    fun lines(team: TeamInfo): Map<PlayerInfo, Line> {
        val played = playsSoFar()
        return playersOf(team).associateWith { player ->
            Line((box.getValue(player)[0] * 60L * elapsed / GAME_SECONDS).toInt()).also { line ->
                played.filter { it.player === player }.forEach { line.add(it.kind) }
            }
        }
    }

    /**
     * Moves the game on to its next scoring play and returns true, or returns false when no
     * scoring play is left.
     */
    fun advanceToNextScore(): Boolean {
        val next = plays.firstOrNull { it.second > elapsed && it.kind.points > 0 } ?: return false
        elapsedNow.set(next.second)
        return true
    }

    companion object {
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")

        /**
         * Each box line becomes its plays (made and missed threes, twos and free throws, then
         * rebounds, assists, steals, blocks, turnovers and fouls), shuffled with the game's own
         * seed and spread evenly over the 48 minutes. Field-goal tries get a spot on the floor:
         * threes 240-264 units from the rim, twos within 200, at most 75 degrees off the centre
         * line.
         */
        private fun playsFromBox(box: Map<PlayerInfo, IntArray>, random: Random): List<Play> {
            val actions = mutableListOf<Pair<PlayerInfo, Kind>>()
            for ((player, l) in box) {
                fun add(count: Int, kind: Kind) = repeat(count) { actions += player to kind }
                add(l[3], Kind.THREE_MADE); add(l[4] - l[3], Kind.THREE_MISSED)
                add(l[1] - l[3], Kind.TWO_MADE); add(l[2] - l[4] - (l[1] - l[3]), Kind.TWO_MISSED)
                add(l[5], Kind.FREE_THROW_MADE); add(l[6] - l[5], Kind.FREE_THROW_MISSED)
                add(l[7], Kind.OFFENSIVE_REBOUND); add(l[8], Kind.DEFENSIVE_REBOUND); add(l[9], Kind.ASSIST)
                add(l[10], Kind.STEAL); add(l[11], Kind.BLOCK); add(l[12], Kind.TURNOVER); add(l[13], Kind.FOUL)
            }
            actions.shuffle(random)
            return actions.mapIndexed { index, (player, kind) ->
                val second = ((index + 1L) * GAME_SECONDS / (actions.size + 1)).toInt()
                var x = 0
                var y = 0
                if (kind.fieldGoal) {
                    val angle = Math.toRadians(random.nextDouble() * 150 - 75)
                    val radius = if (kind.three) 240 + random.nextInt(25) else random.nextInt(200)
                    x = (radius * sin(angle)).roundToInt()
                    y = (radius * cos(angle)).roundToInt()
                }
                Play(second, player, kind, x, y)
            }
        }
    }
}

class Season(dir: File) {
    /** The placeholder served for every player photo that the answers name. */
    val playerPhoto = File(dir, "media/player.png")
    val label: String
    val teams: List<TeamInfo>
    val players: List<PlayerInfo>
    val games: List<GameInfo>

    init {
        val teamsJson = read(File(dir, "teams.json"))
        label = teamsJson.str("season")
        teams = teamsJson.getAsJsonArray("teams").map { TeamInfo(it.asJsonObject) }
        players = read(File(dir, "players.json")).getAsJsonArray("players").map { PlayerInfo(it.asJsonObject) }
        games = read(File(dir, "games.json")).getAsJsonArray("games").map { GameInfo(it.asJsonObject, this) }
            .sortedBy { it.date }
    }

    fun team(abbr: String?) = teams.firstOrNull { it.abbr.equals(abbr, ignoreCase = true) }
    fun teamById(nbaId: String) = teams.firstOrNull { it.nbaId == nbaId }
    fun player(pid: Int) = players.firstOrNull { it.pid == pid }
    fun game(id: String) = games.firstOrNull { it.id == id }
    fun gamesOf(team: TeamInfo) = games.filter { it.involves(team) }
    fun playersOf(team: TeamInfo) = players.filter { it.team == team.abbr }

    /** The games of [team] finished so far. */
    fun completedGamesOf(team: TeamInfo) = gamesOf(team).filter { it.completed }

    fun won(team: TeamInfo, game: GameInfo) = game.score(team) > game.score(game.opponentOf(team))

    /**
     * Wins, losses, last-10 and home record: counted from the games for a team whose games the
     * data set holds, otherwise as stored.
     */
    fun record(team: TeamInfo): Record {
        team.storedRecord?.let {
            return Record(it.get("wins").asInt, it.get("loses").asInt, it.str("last10"), it.str("home_record"))
        }
        val done = completedGamesOf(team)
        val last10 = done.takeLast(10)
        val home = done.filter { it.home === team }
        return Record(
            done.count { won(team, it) }, done.count { !won(team, it) },
            "${last10.count { won(team, it) }}-${last10.count { !won(team, it) }}",
            "${home.count { won(team, it) }}-${home.count { !won(team, it) }}"
        )
    }

    /** A player's season so far: games played and the summed line, or null without a game. */
    fun seasonLine(player: PlayerInfo): Pair<Int, Line>? {
        val team = team(player.team) ?: return null
        val lines = completedGamesOf(team).mapNotNull { it.lines(team)[player] }.filter { it.seconds > 0 }
        if (lines.isEmpty()) return null
        val sum = lines.reduce { a, b -> a.plus(b) }
        return lines.size to sum
    }

    /**
     * Per-game team figures: pts, reb, ast, stl, blk and the fractions fgp, tpp, ftp. Counted from
     * the games where the data set holds them, otherwise as stored.
     */
    fun averages(team: TeamInfo): Map<String, Double> {
        team.storedAverages?.let { stored -> return stored.entrySet().associate { (key, value) -> key to value.asDouble } }
        val games = completedGamesOf(team)
        val total = games.map { game -> game.lines(team).values.fold(Line()) { a, b -> a.plus(b) } }.fold(Line()) { a, b -> a.plus(b) }
        val n = games.size.coerceAtLeast(1).toDouble()
        return mapOf(
            "pts" to round1(total.pts / n), "reb" to round1(total.reb / n), "ast" to round1(total.ast / n),
            "stl" to round1(total.stl / n), "blk" to round1(total.blk / n),
            "fgp" to fraction(total.fgm, total.fga), "tpp" to fraction(total.tpm, total.tpa), "ftp" to fraction(total.ftm, total.fta)
        )
    }

    class Record(val wins: Int, val loses: Int, val last10: String, val homeRecord: String) {
        override fun toString() = "$wins-$loses"
        val pct get() = if (wins + loses == 0) 0.0 else wins.toDouble() / (wins + loses)
    }

    companion object {
        private fun read(file: File) = JsonParser.parseString(file.readText()).asJsonObject
    }
}

fun JsonObject.str(key: String): String = get(key)?.takeUnless { it.isJsonNull }?.asString ?: ""
fun round1(value: Double) = Math.round(value * 10) / 10.0
fun fraction(made: Int, tries: Int) = if (tries == 0) 0.0 else Math.round(made * 1000.0 / tries) / 1000.0
fun ordinal(n: Int) = "$n" + when (n) { 1 -> "st"; 2 -> "nd"; 3 -> "rd"; else -> "th" }
