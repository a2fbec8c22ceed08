/*
 * Loads one game's data from NbaStatsRepository and turns it into display-ready cell models,
 * published through a set of state flows. fetchGameDetails runs the request on the IO dispatcher,
 * keeps the whole response wrapper in _gameDetailsWrapperData and seeds
 * basketballViewConfigurator. It then branches: a scheduled game produces only match-up cells,
 * while any other game produces shots, box score, play-by-play, media, recap and overview data.
 * changePlayByPlayPeriod and generateShotsChartData later rebuild their flows from that stored
 * wrapper, so they only have real data after a fetch has finished. configureBasketballCourtView
 * only changes selections on the shared configurator.
 */
package com.lanmefen.pistons.ui.game_details

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.ordinal
import com.lanmefen.pistons.models.BasketballViewConfigurator
import com.lanmefen.pistons.models.TeamLeader
import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.models.nba.events.GameEvent
import com.lanmefen.pistons.models.nba.game_details.GameDetails
import com.lanmefen.pistons.models.nba.matchup.MatchUpResponse
import com.lanmefen.pistons.models.nba.shots.GameShotsResponse
import com.lanmefen.pistons.models.nba.team_stats.GameTeamStat
import com.lanmefen.pistons.models.nba.team_stats.PlayerStat
import com.lanmefen.pistons.models.nba.team_stats.TeamStatsResponse
import com.lanmefen.pistons.models.sealed.CellBoxScoreData
import com.lanmefen.pistons.models.sealed.CellBoxScoreTeamData
import com.lanmefen.pistons.models.sealed.CellGameDetails
import com.lanmefen.pistons.models.sealed.CellPlayByPlayData
import com.lanmefen.pistons.models.wrappers.BoxScoreDataWrapper
import com.lanmefen.pistons.models.wrappers.GameDetailsDataWrapper
import com.lanmefen.pistons.models.wrappers.MatchUpDataWrapper
import com.lanmefen.pistons.models.wrappers.OverViewDataWrapper
import com.lanmefen.pistons.models.wrappers.PlayByPlayDataWrapper
import com.lanmefen.pistons.models.wrappers.ShotsSatsDataWrapper
import com.lanmefen.pistons.network.nba_stats_i2a.NbaStatsRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GameDetailsViewModel : BaseViewModel() {

    /**
     * Read through the stored wrapper, so it stays null until a fetch has completed and stored its
     * result.
     */
    val ticketMasterURL: String? get() = _gameDetailsWrapperData?.gameDetails?.ticketsUrl

    /**
     * Holds the last full repository response; the period switch, the shots rebuild and
     * ticketMasterURL all read from it instead of fetching again.
     */
    private var _gameDetailsWrapperData: GameDetailsDataWrapper? = null
    /**
     * Set before the request starts, so it holds the requested id even when that request fails.
     */
    var gameId: String? = null
    var updateRequestIsActive: Boolean = false

    /**
     * Each flow starts at null, meaning "not loaded yet"; as with any MutableStateFlow, emitting a
     * value equal to the current one does not notify collectors again.
     */
    private val _gameDetailsFlow: MutableStateFlow<GameDetails?> = MutableStateFlow(null)
    val gameDetailsFlow: MutableStateFlow<GameDetails?> get() = _gameDetailsFlow

    private val _matchUpDataFlow: MutableStateFlow<MatchUpDataWrapper?> = MutableStateFlow(null)
    val matchUpDataFlow: MutableStateFlow<MatchUpDataWrapper?> get() = _matchUpDataFlow

    private val _overviewDataFlow: MutableStateFlow<OverViewDataWrapper?> = MutableStateFlow(null)
    val overviewDataFlow: MutableStateFlow<OverViewDataWrapper?> get() = _overviewDataFlow

    private val _shotsDataFlow: MutableStateFlow<ShotsSatsDataWrapper?> = MutableStateFlow(null)
    val shotsDataFlow: MutableStateFlow<ShotsSatsDataWrapper?> get() = _shotsDataFlow

    private val _gameEventsFlow: MutableStateFlow<ArrayList<GameEvent>?> = MutableStateFlow(null)
    val gameEventsFlow: MutableStateFlow<ArrayList<GameEvent>?> get() = _gameEventsFlow

    private val _gameRecapMedia: MutableStateFlow<MediaModel?> = MutableStateFlow(null)
    val gameRecapMedia: MutableStateFlow<MediaModel?> get() = _gameRecapMedia

    private val _gameMediaFlow: MutableStateFlow<List<MediaModel>?> = MutableStateFlow(null)
    val gameMediaFlow: MutableStateFlow<List<MediaModel>?> get() = _gameMediaFlow

    private val _boxScoreDataFlow: MutableStateFlow<BoxScoreDataWrapper?> = MutableStateFlow(null)
    val boxScoreDataFlow: MutableStateFlow<BoxScoreDataWrapper?> get() = _boxScoreDataFlow

    private val _playByPlayDataFlow: MutableStateFlow<PlayByPlayDataWrapper?> = MutableStateFlow(null)
    val playByPlayDataFlow: MutableStateFlow<PlayByPlayDataWrapper?> get() = _playByPlayDataFlow

    /**
     * Shared between the court-filter calls and shots building, so selections made through
     * configureBasketballCourtView persist across refreshes of the same view model.
     */
    val basketballViewConfigurator: BasketballViewConfigurator = BasketballViewConfigurator()

    fun fetchGameDetails(
        id: String?,
        withoutProgress: Boolean = false
    ) {
        // Both null and whitespace-only ids are ignored, and in that case gameId keeps its
        // previous value.
        if (id.isNullOrBlank()) return

        gameId = id

        // withoutProgress lets a refresh update the flows without calling showProgress.
        if (!withoutProgress) showProgress()

        // errorHandler is added to the context, so the whole load below runs under it on the IO
        // dispatcher.
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            val gameDetails = NbaStatsRepository.getAllGameDetailsData(id)
            // Stored before any emission, so code reacting to the emitted details can already read
            // ticketMasterURL and the other stored parts.
            _gameDetailsWrapperData = gameDetails
            _gameDetailsFlow.emit(gameDetails.gameDetails)
            // Runs before prepareDataForViews so the configurator already holds this game's
            // period, shots and team stats when prepareShotsList asks it for a shots wrapper; a
            // missing period is passed as 0.
            basketballViewConfigurator.prepareBaseData(
                period = gameDetails.gameDetails?.period ?: 0,
                shotsResponse = gameDetails.gameShotsResponse,
                teamStatsResponse = gameDetails.teamStats
            )
            prepareDataForViews(gameDetails)
            // A new ArrayList copy is emitted, and a missing event list becomes an empty list
            // rather than null.
            _gameEventsFlow.emit(ArrayList(gameDetails.gameEvents ?: listOf()))
            hideProgress()
        }
    }

    /**
     * Every argument defaults to null, and null means "leave this selection as it is", so callers
     * pass only what changed. Nothing is emitted here; a new shots wrapper is produced only when
     * prepareShotsList runs, for example through generateShotsChartData.
     */
    fun configureBasketballCourtView(
        quarterIndex: Int? = null,
        visitorPlayerIndex: Int? = null,
        homePlayerIndex: Int? = null,
        homeMadeEnabled: Boolean? = null,
        homeMissedEnabled: Boolean? = null,
        visitorMadeEnabled: Boolean? = null,
        visitorMissedEnabled: Boolean? = null,
    ) {
        quarterIndex?.let { basketballViewConfigurator.selectedQuarterIndex = it }
        visitorPlayerIndex?.let { basketballViewConfigurator.selectedVisitorPlayerIndex = it }
        homePlayerIndex?.let { basketballViewConfigurator.selectedHomePlayerIndex = it }
        homeMadeEnabled?.let { basketballViewConfigurator.homeMadeSelected = homeMadeEnabled }
        homeMissedEnabled?.let { basketballViewConfigurator.homeMissedSelected = homeMissedEnabled }
        visitorMadeEnabled?.let { basketballViewConfigurator.visitorMadeSelected = visitorMadeEnabled }
        visitorMissedEnabled?.let { basketballViewConfigurator.visitorMissedSelected = visitorMissedEnabled }
    }

    /**
     * index is the zero-based position in the period labels. Before any fetch completes the stored
     * wrapper is null, which still emits one label and an empty event list.
     */
    fun changePlayByPlayPeriod(index: Int) {
        viewModelScope.launch(Dispatchers.Default) {
            preparePlayByPlayEvents(
                _gameDetailsWrapperData?.gameDetails,
                _gameDetailsWrapperData?.gameEvents ?: listOf(),
                index
            )
        }
    }

    /**
     * Rebuilds shotsDataFlow from the stored response, presumably after court selections changed;
     * it emits nothing if no shots response has been stored.
     */
    fun generateShotsChartData() {
        viewModelScope.launch(Dispatchers.Default) {
            prepareShotsList(_gameDetailsWrapperData?.gameShotsResponse)
        }
    }

    /**
     * A null wrapper emits nothing. Only isGameScheduled == true picks the match-up branch; false
     * or null details go down the full game-data branch.
     */
    private suspend fun prepareDataForViews(data: GameDetailsDataWrapper?) {
        data ?: return
        if (data.gameDetails?.isGameScheduled == true) {
            prepareMatchUpData(data)
        } else {
            prepareGameDetailsData(data)
        }
    }

    /**
     * The match-up branch emits only this flow and leaves the other flows with whatever they held
     * before.
     */
    private suspend fun prepareMatchUpData(data: GameDetailsDataWrapper?) {
        _matchUpDataFlow.emit(
            MatchUpDataWrapper(
                leaders = prepareMatchUpLeadersCell(data?.gameDetails, data?.matchUpResponse),
                teamStats = prepareMatchUpTeamStatsCell(data?.teamStats, data?.matchUpResponse),
                venueCity = prepareVenueCityCell(data?.gameDetails)
            )
        )
    }

    /**
     * Emission order matters to collectors: shots, box score, play-by-play, media, a null match-up
     * (clearing any earlier match-up view), recap, then overview.
     */
    private suspend fun prepareGameDetailsData(data: GameDetailsDataWrapper?) {
        prepareShotsList(data?.gameShotsResponse)
        prepareBoxScoreData(data?.teamStats)
        // Reusing the currently selected period index keeps the user's chosen period across a
        // refresh; the first load starts at index 0.
        preparePlayByPlayEvents(
            data?.gameDetails,
            data?.gameEvents ?: listOf(),
            _playByPlayDataFlow.value?.currentPeriodSelectedIndex ?: 0
        )
        _gameMediaFlow.emit(data?.gameMediaResponse?.result)
        _matchUpDataFlow.emit(null)

        val overViewData = OverViewDataWrapper(
            teamLeaderData = prepareGameLeadersCell(data?.teamStats),
            stats = prepareGameTeamStatsCell(data?.teamStats),
            venueDetails = prepareVenueCityCell(data?.gameDetails),
            basketballCourtGameFlowData = prepareBasketballCourtCell(data?.gameDetails),
        )

        // Only the first recap item is shown; an empty or missing result emits null.
        _gameRecapMedia.emit(data?.recapMediaResponse?.result?.firstOrNull())

        _overviewDataFlow.emit(overViewData)
    }

    /**
     * Just carries the two team objects through, and each side may be null.
     */
    private fun prepareBasketballCourtCell(gameDetails: GameDetails?): CellGameDetails.BasketballCourtGameFlow {
        return CellGameDetails.BasketballCourtGameFlow(
            homeTeam = gameDetails?.homeTeam,
            visitTeam = gameDetails?.visitorTeam
        )
    }

    /**
     * Leaders here come from this game's player stats, unlike prepareMatchUpLeadersCell, which
     * reads the match-up response.
     */
    private fun prepareGameLeadersCell(data: TeamStatsResponse?): CellGameDetails.TeamsLeaders {
        val leaderHomeTeam = data?.homeStats
        val leaderVisitorTeam = data?.visitStats

        return CellGameDetails.TeamsLeaders(
            homeTeamAbbr = leaderHomeTeam?.team?.abbr,
            visitorTeamAbbr = leaderVisitorTeam?.team?.abbr,
            homePts = findPTSLeader(leaderHomeTeam?.playerStats),
            homeReb = findREBLeader(leaderHomeTeam?.playerStats),
            homeAst = findASTLeader(leaderHomeTeam?.playerStats),
            visitorPts = findPTSLeader(leaderVisitorTeam?.playerStats),
            visitorReb = findREBLeader(leaderVisitorTeam?.playerStats),
            visitorAst = findASTLeader(leaderVisitorTeam?.playerStats)
        )
    }

    /**
     * Skips emitting when there is no shots response, so the flow keeps its previous value.
     */
    private suspend fun prepareShotsList(shotsResponse: GameShotsResponse?) {
        shotsResponse ?: return
        _shotsDataFlow.emit(basketballViewConfigurator.prepareShotsDataWrapper(shotsResponse))
    }

    private suspend fun preparePlayByPlayEvents(
        gameDetails: GameDetails?,
        gameEvents: List<GameEvent>,
        selectedPeriodIndex: Int
    ) {
        // Maps each team abbreviation to its colour, and a missing abbreviation is stored under
        // "". If both teams lack one, the visitor entry overwrites the home entry because it is
        // put second.
        val teamsColor = HashMap<String, String?>().apply {
            gameDetails?.homeTeam?.apply {
                put(abbr ?: "", teamColor)
            }
            gameDetails?.visitorTeam?.apply {
                put(abbr ?: "", teamColor)
            }
        }

        // One label per period from 1 up to gameDetails.period. For example, period 6 gives four
        // ordinal() labels followed by "OT1" and "OT2". A null period yields one label, while 0
        // yields an empty range and no labels.
        val periods = ArrayList<String>().apply {
            for (periodNumber in 1..(gameDetails?.period ?: 1)) {
                add(
                    if (periodNumber < 5) periodNumber.ordinal() ?: ""
                    else "OT${periodNumber - 4}"
                )
            }
        }

        // Event field p is one-based while selectedPeriodIndex is zero-based, so index 0 keeps
        // events with p == 1. The mapped list is then reversed from the order it was received in.
        val events: List<CellPlayByPlayData> = gameEvents
            .filter { it.p == selectedPeriodIndex + 1 }
            .map {
                // The match is case-insensitive, but replace looks only for "Period" with that
                // capitalisation. For example, "Start Period" at index 2 becomes "Start of
                // Quarter", and "End Period" at index 4 becomes "End of Overtime".
                if (it.m.equals("start period", true) ||
                    it.m.equals("end period", true)
                )
                    // The team colour is attached only when md is true, and md also drives the
                    // highlight flag. The score always reads visitor-home, with "" for a
                    // missing side.
                    CellPlayByPlayData.SpecialEvent(
                        it.m?.replace("Period", if (selectedPeriodIndex < 4) "of Quarter" else "of Overtime") ?: ""
                    )
                else
                    CellPlayByPlayData.Event(
                        markerColor = if (it.md == true) teamsColor[it.ta] else null,
                        teamAbbr = it.ta,
                        time = it.cl,
                        message = it.m,
                        result = "${it.vs ?: ""}-${it.hs ?: ""}",
                        isHighlighted = it.md ?: false
                    )
            }.reversed()

        // labels and currentPeriodSelectedIndex are emitted together, so the selector and the
        // event list always describe the same state.
        _playByPlayDataFlow.emit(
            PlayByPlayDataWrapper(
                labels = periods,
                currentPeriodSelectedIndex = selectedPeriodIndex,
                events = events
            )
        )
    }

    private suspend fun prepareBoxScoreData(teamStatsResponse: TeamStatsResponse?) {
        // Without team stats nothing is emitted and the previous box score stays.
        teamStatsResponse ?: return

        val boxScoreData = ArrayList<CellBoxScoreData>()

        val visitorTeam = teamStatsResponse.visitStats?.team
        val homeTeam = teamStatsResponse.homeStats?.team

        // Each list starts with its own header row, so a team with no players still yields two
        // header-only sections.
        val visitorStarters = ArrayList<CellBoxScoreTeamData>().apply {
            add(CellBoxScoreTeamData.Header(R.string.starters))
        }

        val visitorBench = ArrayList<CellBoxScoreTeamData>().apply {
            add(CellBoxScoreTeamData.Header(R.string.bench))
        }

        // Players are sorted by ln, and sortedBy puts null ln values first. A player with a null
        // or blank pos goes to the bench; anyone else counts as a starter.
        teamStatsResponse.visitStats?.playerStats?.sortedBy { it.ln }?.forEach {
            if (it.pos.isNullOrBlank()) visitorBench.add(it.toBoxScoreStatData())
            else visitorStarters.add(it.toBoxScoreStatData())
        }

        val homeStarters = ArrayList<CellBoxScoreTeamData>().apply {
            add(CellBoxScoreTeamData.Header(R.string.starters))
        }

        val homeBench = ArrayList<CellBoxScoreTeamData>().apply {
            add(CellBoxScoreTeamData.Header(R.string.bench))
        }

        teamStatsResponse.homeStats?.playerStats?.sortedBy { it.ln }?.forEach {
            if (it.pos.isNullOrBlank()) homeBench.add(it.toBoxScoreStatData())
            else homeStarters.add(it.toBoxScoreStatData())
        }

        boxScoreData.add(CellBoxScoreData.TeamStats(homeStarters, homeBench))

        // Missing team name or abbreviation is shown as "".
        _boxScoreDataFlow.emit(
            BoxScoreDataWrapper(
                homeTeamHeaderData = CellBoxScoreData.TeamHeader(
                    homeTeam?.name ?: "",
                    homeTeam?.abbr ?: ""
                ),
                homeTeamStats = CellBoxScoreData.TeamStats(
                    homeStarters,
                    homeBench
                ),
                visitorTeamHeaderData = CellBoxScoreData.TeamHeader(
                    visitorTeam?.name ?: "",
                    visitorTeam?.abbr ?: ""
                ),
                visitorTeamStats = CellBoxScoreData.TeamStats(
                    visitorStarters,
                    visitorBench
                )
            )
        )
    }

    /**
     * MatchUpResponse is looked up by team abbreviation taken from gameDetails; a missing team
     * uses "" as the key. When nothing is found, each value shows "-" with an empty photo and
     * name.
     */
    private fun prepareMatchUpLeadersCell(
        gameDetails: GameDetails?,
        matchUpData: MatchUpResponse?
    ): CellGameDetails.TeamsLeaders {
        val homeTeamStats = matchUpData?.get(gameDetails?.homeTeam?.abbr ?: "")
        val visitorTeamStats = matchUpData?.get(gameDetails?.visitorTeam?.abbr ?: "")

        return CellGameDetails.TeamsLeaders(
            homeTeamAbbr = gameDetails?.homeTeam?.abbr ?: "",
            visitorTeamAbbr = gameDetails?.visitorTeam?.abbr ?: "",
            homeAst = createTeamLeaderObject(
                statNameRes = R.string.ast,
                statValue = homeTeamStats?.leaders?.astString ?: "-",
                playerImage = homeTeamStats?.leaders?.ast?.playerSmallPhoto ?: "",
                playerName = homeTeamStats?.leaders?.ast?.player?.shortFullName ?: "",
            ),
            homePts = createTeamLeaderObject(
                statNameRes = R.string.pts,
                statValue = homeTeamStats?.leaders?.ptsString ?: "-",
                playerImage = homeTeamStats?.leaders?.pts?.playerSmallPhoto ?: "",
                playerName = homeTeamStats?.leaders?.pts?.player?.shortFullName ?: "",
            ),
            homeReb = createTeamLeaderObject(
                statNameRes = R.string.reb,
                statValue = homeTeamStats?.leaders?.rebString ?: "-",
                playerImage = homeTeamStats?.leaders?.reb?.playerSmallPhoto ?: "",
                playerName = homeTeamStats?.leaders?.reb?.player?.shortFullName ?: "",
            ),
            visitorAst = createTeamLeaderObject(
                statNameRes = R.string.ast,
                statValue = visitorTeamStats?.leaders?.astString ?: "-",
                playerImage = visitorTeamStats?.leaders?.ast?.playerSmallPhoto ?: "",
                playerName = visitorTeamStats?.leaders?.ast?.player?.shortFullName ?: "",
            ),
            visitorPts = createTeamLeaderObject(
                statNameRes = R.string.pts,
                statValue = visitorTeamStats?.leaders?.ptsString ?: "-",
                playerImage = visitorTeamStats?.leaders?.pts?.playerSmallPhoto ?: "",
                playerName = visitorTeamStats?.leaders?.pts?.player?.shortFullName ?: "",
            ),
            visitorReb = createTeamLeaderObject(
                statNameRes = R.string.reb,
                statValue = visitorTeamStats?.leaders?.rebString ?: "-",
                playerImage = visitorTeamStats?.leaders?.reb?.playerSmallPhoto ?: "",
                playerName = visitorTeamStats?.leaders?.reb?.player?.shortFullName ?: "",
            ),
        )
    }

    /**
     * Unlike the leaders cell, the match-up lookup keys come from the team-stats response, not
     * from gameDetails. Rows are always seven, in a fixed order, each pairing the visitor value
     * first and the home value second, with "" when missing.
     */
    private fun prepareMatchUpTeamStatsCell(
        stats: TeamStatsResponse?,
        matchUpData: MatchUpResponse?
    ): CellGameDetails.TeamStats {
        val homeTeamStats = stats?.homeStats
        val visitorTeamStats = stats?.visitStats
        val homeTeamStatsMatchUp = matchUpData?.get(homeTeamStats?.team?.abbr ?: "")
        val visitorTeamStatsMatchUp = matchUpData?.get(visitorTeamStats?.team?.abbr ?: "")

        return CellGameDetails.TeamStats(
            statsNameRes = R.string.season_stats,
            homeTeamName = homeTeamStats?.team?.name,
            visitorTeamName = visitorTeamStats?.team?.name,
            stats = ArrayList<GameTeamStat>().apply {
                // GameTeamStat takes the visitor value first, then the home value, then the label
                // resource; the other rows below keep the same order.
                add(
                    GameTeamStat(
                        visitorTeamStatsMatchUp?.pts ?: "",
                        homeTeamStatsMatchUp?.pts ?: "",
                        R.string.ppg
                    )
                )
                add(
                    GameTeamStat(
                        visitorTeamStatsMatchUp?.reb ?: "",
                        homeTeamStatsMatchUp?.reb ?: "",
                        R.string.rpg
                    )
                )
                add(
                    GameTeamStat(
                        visitorTeamStatsMatchUp?.stl ?: "",
                        homeTeamStatsMatchUp?.stl ?: "",
                        R.string.spg
                    )
                )
                add(
                    GameTeamStat(
                        visitorTeamStatsMatchUp?.blk ?: "",
                        homeTeamStatsMatchUp?.blk ?: "",
                        R.string.bgp
                    )
                )
                add(
                    GameTeamStat(
                        visitorTeamStatsMatchUp?.fgp ?: "",
                        homeTeamStatsMatchUp?.fgp ?: "",
                        R.string.fgp
                    )
                )
                add(
                    GameTeamStat(
                        visitorTeamStatsMatchUp?.tpp ?: "",
                        homeTeamStatsMatchUp?.tpp ?: "",
                        R.string.tpp
                    )
                )
                add(
                    GameTeamStat(
                        visitorTeamStatsMatchUp?.ftp ?: "",
                        homeTeamStatsMatchUp?.ftp ?: "",
                        R.string.ftp
                    )
                )
            }
        )
    }

    /**
     * Builds eight rows from this game's team totals in a fixed order, visitor value first, with
     * "" for a missing value or a missing team.
     */
    private fun prepareGameTeamStatsCell(data: TeamStatsResponse?): CellGameDetails.TeamStats {
        val homeTeamStats = data?.homeStats?.stats
        val visitorTeamStats = data?.visitStats?.stats

        return CellGameDetails.TeamStats(
            statsNameRes = R.string.team_stats,
            homeTeamName = data?.homeStats?.team?.name,
            visitorTeamName = data?.visitStats?.team?.name,
            stats = ArrayList<GameTeamStat>().apply {
                add(
                    GameTeamStat(
                        visitorTeamStats?.fieldGoals ?: "",
                        homeTeamStats?.fieldGoals ?: "",
                        R.string.field_goals
                    )
                )
                add(
                    GameTeamStat(
                        visitorTeamStats?.threePointers ?: "",
                        homeTeamStats?.threePointers ?: "",
                        R.string.three_pointers
                    )
                )
                add(
                    GameTeamStat(
                        visitorTeamStats?.freeThrows ?: "",
                        homeTeamStats?.freeThrows ?: "",
                        R.string.free_throws
                    )
                )
                add(
                    GameTeamStat(
                        visitorTeamStats?.defRebounds ?: "",
                        homeTeamStats?.defRebounds ?: "",
                        R.string.def_rebounds
                    )
                )
                add(
                    GameTeamStat(
                        visitorTeamStats?.offRebounds ?: "",
                        homeTeamStats?.offRebounds ?: "",
                        R.string.off_rebounds
                    )
                )
                add(
                    GameTeamStat(
                        visitorTeamStats?.assists ?: "",
                        homeTeamStats?.assists ?: "",
                        R.string.assists
                    )
                )
                add(
                    GameTeamStat(
                        visitorTeamStats?.blocks ?: "",
                        homeTeamStats?.blocks ?: "",
                        R.string.blocks
                    )
                )
                add(
                    GameTeamStat(
                        visitorTeamStats?.steals ?: "",
                        homeTeamStats?.steals ?: "",
                        R.string.steals
                    )
                )
            }
        )
    }

    /**
     * Used by both branches; each missing field becomes "".
     */
    private fun prepareVenueCityCell(gameDetails: GameDetails?): CellGameDetails.VenueCity {
        return CellGameDetails.VenueCity(
            gameDetails?.gameInformationDate ?: "",
            gameDetails?.venueName ?: "",
            gameDetails?.cityName ?: ""
        )
    }

    /**
     * Function will return point leader.
     */
    private fun findPTSLeader(stats: List<PlayerStat>?): TeamLeader? {
        // A null pts counts as 0, and on a tie maxByOrNull keeps the first player in list order.
        // For example, pts [null, 12, 12] picks the second player. A null or empty list returns
        // null; statValue is "-" only when the chosen player's pts is null, which happens when
        // every pts is null.
        val ptsLeader = stats?.maxByOrNull { it.pts ?: 0 } ?: return null
        return TeamLeader(
            statNameRes = R.string.pts,
            statValue = ptsLeader.pts?.toString() ?: "-",
            playerName = ptsLeader.shortFullName,
            playerImageUrl = ptsLeader.photo?.thumb ?: "",
        )
    }

    /**
     * Function will return assist leader.
     */
    private fun findASTLeader(stats: List<PlayerStat>?): TeamLeader? {
        // Same selection rules as findPTSLeader, applied to ast: null counts as 0 and the earliest
        // player wins a tie.
        val astLeader = stats?.maxByOrNull { it.ast ?: 0 } ?: return null
        return TeamLeader(
            statNameRes = R.string.ast,
            statValue = astLeader.ast?.toString() ?: "-",
            playerName = astLeader.shortFullName,
            playerImageUrl = astLeader.photo?.thumb ?: "",
        )
    }

    /**
     * Function will return rebounds leader.
     */
    private fun findREBLeader(stats: List<PlayerStat>?): TeamLeader? {
        // Same selection rules as findPTSLeader, applied to reb; an empty list gives no leader.
        val rebLeader = stats?.maxByOrNull { it.reb ?: 0 } ?: return null
        return TeamLeader(
            statNameRes = R.string.reb,
            statValue = rebLeader.reb?.toString() ?: "-",
            playerName = rebLeader.shortFullName,
            playerImageUrl = rebLeader.photo?.thumb ?: "",
        )
    }

    /**
     * Maps the positional match-up fields onto TeamLeader; note that playerImage becomes
     * playerImageUrl.
     */
    private fun createTeamLeaderObject(
        @StringRes statNameRes: Int,
        statValue: String,
        playerImage: String,
        playerName: String
    ): TeamLeader {
        return TeamLeader(
            statNameRes = statNameRes,
            statValue = statValue,
            playerName = playerName,
            playerImageUrl = playerImage
        )
    }
}
