/*
 * A process-wide singleton holding shared state. It keeps a login flag as an RxJava
 * BehaviorSubject, which starts false and replays its latest value to new subscribers, and
 * StateFlows for arena status and live score. The rest are plain mutable fields holding the last
 * loaded data. Nothing is persisted, so every value resets when the process restarts.
 */
package com.lanmefen.pistons.utils

import android.util.SparseArray
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.leaders.PlayerLeader
import com.lanmefen.pistons.models.leaders.TeamLeaders
import com.lanmefen.pistons.models.livescore.LiveScoreData
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsMap
import com.lanmefen.pistons.models.player.Player
import com.lanmefen.pistons.models.player.PlayerV2
import com.lanmefen.pistons.models.player.stats.PlayerStats
import com.lanmefen.pistons.models.standings.Standing
import com.lanmefen.pistons.models.user.IdentityUserObjectLocal
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.flow.MutableStateFlow

object DataCache {
    private val userLoggedIn = BehaviorSubject.createDefault(false)
    /**
     * Returns the subject itself, so callers can both observe it and push new values.
     */
    fun isUserLoggedIn(): BehaviorSubject<Boolean> = userLoggedIn

    var profile: IdentityUserObjectLocal? = null

    var delayedInitDeepLink: String? = null

    /**
     * Starts as null, which is distinct from false, until some caller sets a value.
     */
    var atArenaFlow: MutableStateFlow<Boolean?> = MutableStateFlow(null)

    /**
     * Keyed by Int; entries may hold null.
     */
    var profileV2: SparseArray<PlayerV2?> = SparseArray()

    var playerStats: SparseArray<PlayerStats?> = SparseArray()

    var playerStatsList: List<PlayerLeader>? = null

    var teamStats: TeamStatsMap? = null

    var gameList: List<Game>? = null

    var teamLeaders: TeamLeaders? = null

    var playerList: List<Player>? = null

    var standingsData: List<Standing>? = null

    val menuDataCacheArray: SparseArray<MutableList<VzMenuItem>> = SparseArray()

    var gameSponsorMenuItem: VzMenuItem? = null

    /**
     * A StateFlow emits only when the new value differs from the current one by equals.
     */
    val liveGameData: MutableStateFlow<LiveScoreData?> = MutableStateFlow(null)

}
