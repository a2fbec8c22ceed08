/*
 * Builds the schedule screen's state from the team's game list and the shared live score feed.
 * getDataList loads two sponsor menus and the games in parallel, then publishes a month-by-month
 * ScheduleDataWrapper through scheduleFlow and the sorted games through _gameListFlow.
 * scheduleCellsFlow combines those games with DataCache.liveGameData into display cells, and each
 * recomputation refreshes calendarListCellsFlow for the last selected calendar day. The sponsor
 * item, last live score and selected day are held in fields that the cell builders read, so they
 * must be set before the game list is emitted.
 */
package com.lanmefen.pistons.ui.host.schedule

import androidx.collection.ArrayMap
import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.BuildConfig
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.livescore.LiveScoreData
import com.lanmefen.pistons.models.prepareGameLiveViewData
import com.lanmefen.pistons.models.sealed.CellScheduleData
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.models.wrappers.ScheduleDataWrapper
import com.lanmefen.pistons.network.nba_stats_i2a.NbaStatsRepository
import com.lanmefen.pistons.utils.DataCache
import com.lanmefen.pistons.utils.base.BaseViewModel
import com.lanmefen.pistons.widgets.calendar.Day
import com.lanmefen.pistons.widgets.month_selector.MonthLabelItem
import com.lanmefen.utils.logs.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class ScheduleViewModel : BaseViewModel() {

    private val _gameListFlow = MutableStateFlow<List<Game>?>(null)
    val scheduleFlow = MutableStateFlow<ScheduleDataWrapper?>(null)

    private var _lastLiveScoreData: LiveScoreData? = null
    private var _gameSponsorMenuItem: VzMenuItem? = null
    val calendarListCellsFlow = MutableStateFlow<List<CellScheduleData>>(emptyList())
    private var _selectedCalendarDay: Day? = null

    /**
     * Emits null until both the game list and a live score exist. The live score is stored first
     * because prepareGameList reads it through prepareGameLiveViewData. The selected day's cells
     * are also rebuilt here, so calendarListCellsFlow follows every live update. WhileSubscribed
     * means none of this runs while nothing collects the flow.
     */
    var scheduleCellsFlow = _gameListFlow.combine(DataCache.liveGameData) { games, liveScore ->
        if (games != null && liveScore != null) {
            _lastLiveScoreData = liveScore

            val list = prepareGameList(games)
            prepareDayEventsCells(list, _selectedCalendarDay)
            hideProgress()
            list
        } else {
            null
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val currentTabFlow = MutableStateFlow(0)
    var allowScrollToPosition = true

    fun getDataList() {
        // The three requests run concurrently on the IO dispatcher. The presented-by menu is
        // awaited before the game list is emitted, so _gameSponsorMenuItem is already set when
        // scheduleCellsFlow builds cells.
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            showProgress()

            val sponsorAsyncList = async { getMenuById(BuildConfig.MENU_ID_SHEDULE_SPONSOR) }
            val gameListAsync = async { NbaStatsRepository.getGamesList() }
            val gameSponsorAsyncList =
                async { getMenuById(BuildConfig.MENU_ID_SCHEDULE_PRESENTED_BY) }
            val sponsorItem = sponsorAsyncList.await().firstOrNull()
            _gameSponsorMenuItem = gameSponsorAsyncList.await().firstOrNull()
            val gameListResponse = gameListAsync.await()
            if(gameListResponse is SuccessResponse) {
                // Sorting by date matters downstream: prepareGameList picks the first upcoming
                // game as the next game, and the range builders take the first and last entries as
                // the earliest and latest events.
                val list = gameListResponse.responseData.sortedBy { it.date }
                prepareData(list, sponsorItem)

                _gameListFlow.emit(list)
            } else {
                prepareGameList(emptyList())
                hideProgress()
            }
        }
    }

    fun prepareDayEventsCells(allCells: List<CellScheduleData>, day: Day?) {
        // A null day returns early and leaves the previously stored day in place.
        day ?: return

        // The day is stored so that later live score updates in scheduleCellsFlow rebuild the list
        // for the same day.
        _selectedCalendarDay = day
        viewModelScope.launch(Dispatchers.Default + errorHandler) {
            val list = mutableListOf<CellScheduleData>()
            // The output follows the order of the day's events, not the order of allCells. An
            // event with no matching nbaId is dropped, and if several cells share an id, only the
            // first is used.
            day.events?.forEach { game ->
                val cellData = allCells.firstOrNull { it.gameObject.nbaId == game.nbaId }
                cellData?.also(list::add)
            }
            calendarListCellsFlow.emit(list)
        }
    }

    private suspend fun prepareData(events: List<Game>, sponsorMenuItem: VzMenuItem?) {
        // Month labels and the events map use the same start and end rules, so each label id
        // matches a key in eventsMap.
        val (monthItems, currentMonthId) = prepareMonthLabels(events)
        val scheduleDataObject = ScheduleDataWrapper(
                sponsorMenu = sponsorMenuItem,
                eventsMap = prepareEventsMapData(events),
                monthsLabelsItems = monthItems,
                selectedMonthKey = currentMonthId,
                selectedDayTimeStamp = findNextEventDay(events)
        )
        scheduleFlow.emit(scheduleDataObject)
    }

    private fun prepareGameList(list: List<Game>?): List<CellScheduleData> {
        if (list.isNullOrEmpty()) return emptyList()

        val responseList = mutableListOf<CellScheduleData>()
        var nextGameDetected = false
        // Index parity drives the alternating light background across the whole list, whatever
        // type each cell ends up as.
        list.forEachIndexed { index, game ->
            val isEven = index.rem(2) == 0

            if (game.isGameCompleted) {
                responseList.add(CellScheduleData.PastGame(game, isEven))
                return@forEachIndexed
            }

            // Every in-progress game becomes a NextGame. It also closes the slot for the next
            // upcoming game, so later unstarted games become FutureGame cells.
            if (game.isGameInProgress) {
                //in progress
                val gameLiveViewData =
                        game.prepareGameLiveViewData(_lastLiveScoreData, _gameSponsorMenuItem)
                responseList.add(
                        CellScheduleData.NextGame(
                                game = game,
                                gameLiveViewData = gameLiveViewData,
                                showLightBackground = isEven
                        )
                )
                nextGameDetected = true
            } else {
                //games in future
                if (nextGameDetected) {
                    // Among future cells, only home games carry the presented-by sponsor.
                    val sponsorVzMenuItem = if (game.isHomeGame) _gameSponsorMenuItem else null
                    responseList.add(
                            CellScheduleData.FutureGame(
                                    game = game,
                                    showLightBackground = isEven,
                                    sponsorMenuItem = sponsorVzMenuItem
                            )
                    )
                } else {
                    val gameLiveViewData =
                            game.prepareGameLiveViewData(_lastLiveScoreData, _gameSponsorMenuItem)
                    responseList.add(
                            CellScheduleData.NextGame(
                                    game = game,
                                    gameLiveViewData = gameLiveViewData,
                                    showLightBackground = isEven
                            )
                    )
                    nextGameDetected = true
                }
            }
        }
        return responseList
    }

    private fun prepareEventsMapData(list: List<Game>): MutableMap<String, List<Game>> {
        val today = Calendar.getInstance()
        val firstEvent = list.firstOrNull()
        val lastEvent = list.lastOrNull()

        // The start is the earlier of now and the first event, moved to the first day of that
        // month at hour 0. An empty list falls back to the current time.
        val startDate = Calendar.getInstance().apply {
            time = Date(
                    if (today.timeInMillis < (firstEvent?.dateInMillisecond
                        ?: System.currentTimeMillis())
                    )
                        today.timeInMillis
                    else
                        firstEvent?.dateInMillisecond ?: System.currentTimeMillis()
            )
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
        }

        // The end is the later of now and the last event, moved to day 2 at hour 1. This keeps the
        // end after the first-of-month start of the final month, so the loop includes that month.
        // For example, a start of October 1 and an end of April 2 give seven month keys, October
        // through April.
        val endDate = Calendar.getInstance().apply {
            time = Date(
                    if (today.timeInMillis > (lastEvent?.dateInMillisecond
                        ?: System.currentTimeMillis()))
                        today.timeInMillis
                    else
                        lastEvent?.dateInMillisecond ?: System.currentTimeMillis()
            )
            set(Calendar.DAY_OF_MONTH, 2)
            set(Calendar.HOUR_OF_DAY, 1)
        }

        val defaultMap = ArrayMap<String, List<Game>>()

        // one empty entry per month between start and end, keyed by "yyyy-MM"
        while (startDate.before(endDate)) {
            val monthId = SimpleDateFormat("yyyy-MM", Locale.US)
                    .apply { timeZone = TimeZone.getDefault() }
                    .format(startDate.time)
            defaultMap[monthId] = listOf()
            startDate.add(Calendar.MONTH, 1)
        }

        // The groupBy lambda parameter is a Game despite its name. Games without a date are left
        // out, and any group whose key equals a month key replaces that month's empty placeholder.
        val listPreparedByDays =
                list.filter { it.dateInMillisecond != null }.groupBy { dateInMillisecond ->
                    dateInMillisecond.getDateKey()
                }

        defaultMap.putAll(listPreparedByDays)
        Logger.d("#Events Map")
        defaultMap.keys.forEach { key ->
            Logger.d("#Map key: $key - events count ${defaultMap[key]?.size}")
        }
        return defaultMap
    }

    private fun prepareMonthLabels(events: List<Game>): Pair<List<MonthLabelItem>, String> {
        val firstEvent = events.firstOrNull()
        val lastEvent = events.lastOrNull()

        val today = Calendar.getInstance()
        val startDate = Calendar.getInstance().apply {
            time = Date(
                    if (today.timeInMillis < (firstEvent?.dateInMillisecond
                        ?: System.currentTimeMillis())
                    )
                        today.timeInMillis
                    else
                        firstEvent?.dateInMillisecond ?: System.currentTimeMillis()
            )
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
        }

        val endDate = Calendar.getInstance().apply {
            time = Date(
                    if (today.timeInMillis > (lastEvent?.dateInMillisecond
                        ?: System.currentTimeMillis()))
                        today.timeInMillis
                    else
                        lastEvent?.dateInMillisecond ?: System.currentTimeMillis()
            )
            set(Calendar.DAY_OF_MONTH, 2)
            set(Calendar.HOUR_OF_DAY, 1)
        }

        // This is today's month in the same yyyy-MM form as the label ids. Today always lies
        // inside the range, so it matches one of the generated labels.
        val currentTabId = SimpleDateFormat("yyyy-MM", Locale.US)
                .apply { timeZone = TimeZone.getDefault() }
                .format(today.time)
        val monthItems = mutableListOf<MonthLabelItem>()
        while (startDate.before(endDate)) {
            val id = SimpleDateFormat("yyyy-MM", Locale.US)
                    .apply { timeZone = TimeZone.getDefault() }
                    .format(startDate.time)
            // The full month name is formatted in Locale.US, so labels are English whatever the
            // device language is.
            val monthName = SimpleDateFormat("MMMM", Locale.US)
                    .apply { timeZone = TimeZone.getDefault() }
                    .format(startDate.time)
            monthItems.add(MonthLabelItem(id, monthName))
            startDate.add(Calendar.MONTH, 1)
        }

        return Pair(monthItems, currentTabId)
    }

    private fun findNextEventDay(events: List<Game>): Long {
        val currentTime = System.currentTimeMillis()
        // toDays truncates toward zero, so a game started up to just under a day ago gives 0 and
        // still qualifies if it is not completed. For example, a difference of minus 20 hours
        // counts as 0 days. A null date counts as 0, which is far in the past and never qualifies.
        val nextEvent = events.firstOrNull {
            val diffInMillSec = (it.dateInMillisecond ?: 0L) - currentTime
            TimeUnit.MILLISECONDS.toDays(diffInMillSec) >= 0 && !it.isGameCompleted
        }
        // With no qualifying game, the current time is returned, so the selected day defaults to
        // today.
        return nextEvent?.dateInMillisecond ?: currentTime
    }
}
