// Installs the sports stand-ins: the stats API, the sports framework, the live-score socket, the
// stories service and the tweet search, all computed from the data set in stubs/server/data/sports.
package standins.sports

import standins.StandIns
import java.io.File

object SportsStandIn {

    /** The season is shared, so a live game moved on by the socket reads the same everywhere. */
    fun install() {
        val dir = File(System.getProperty("standins.data", "stubs/server/data"), "sports")
        val season = Season(dir)
        StandIns.route("stats.example", StatsApi(season)::handle)
        StandIns.route("api.example", SportsFwkApi(season)::handle)
        StandIns.route("scores.example", ScoresSocket(season)::handle)
        StandIns.route("stories.example", StoriesApi(File(dir, "stories.json"))::handle)
        StandIns.route("tweets.example", TweetsApi(File(dir, "tweets.json"))::handle)
    }
}
