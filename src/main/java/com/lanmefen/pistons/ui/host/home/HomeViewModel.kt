/*
 * Builds the home screen's cell list by merging a live score stream with menus, a game schedule,
 * paged story media and paged tweets. getHomeData fetches all sources in parallel on the IO
 * dispatcher, stores them in private fields and then emits the game list. That emission wakes the
 * combine in _dataFlow, which only produces cells once both the game list and
 * DataCache.liveGameData are non-null. getMoreData appends the next page for the selected tab and
 * emits a timestamp so the combine rebuilds from the cached fields, and changeTab triggers the
 * same rebuild. Paging state lives in two PagingModel instances that the fetch methods advance.
 */
package com.lanmefen.pistons.ui.host.home

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.BuildConfig
import com.lanmefen.pistons.models.GameLiveToolbarViewData
import com.lanmefen.pistons.models.PagingModel
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.pistons.models.enums.HomeTab
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.models.livescore.LiveScoreData
import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.models.media.MediaResponseModel
import com.lanmefen.pistons.models.prepareGameLiveViewData
import com.lanmefen.pistons.models.sealed.CellHomeData
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.models.twitter.Status
import com.lanmefen.pistons.models.twitter.TwitterResponse
import com.lanmefen.pistons.network.nba_stats_i2a.NbaStatsRepository
import com.lanmefen.pistons.network.twitter.TwitterRepository
import com.lanmefen.pistons.network.venueFwk.VenueFwkRepository
import com.lanmefen.pistons.utils.DataCache
import com.lanmefen.pistons.utils.base.BaseViewModel
import com.lanmefen.utils.logs.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    /**
     * Last live score seen by the combine; prepareDataFromCachedValues reads it to build the live
     * cell and to decide on contextual items.
     */
    private var _lastGameLiveData: LiveScoreData? = null
    private var _gameSponsorMenuItem: VzMenuItem? = null

    /**
     * getNbaMedia increments page only after a successful response, so a failed request retries
     * the same page next time.
     */
    private val _nbaMediaPagingData = PagingModel(page = 1, itemsPerPage = 25)
    /**
     * For tweets only itemsPerPage, nextId and canLoadMoreItems are used; page stays at 1.
     */
    private val _twitterMediaPagingData = PagingModel(page = 1, itemsPerPage = 25)

    private var _currentSelectedTabFlow: MutableStateFlow<HomeTab> =
        MutableStateFlow(HomeTab.TheLatest)

    /**
     * Its value is never read; each new timestamp just forces the combine below to run again after
     * a page is appended.
     */
    private val _moreDataFlow: MutableStateFlow<Long> = MutableStateFlow(0)
    private val _gameListFlow: MutableStateFlow<List<Game>?> =
        MutableStateFlow(null)
    private val _toolbarGameViewDataFlow: MutableStateFlow<GameLiveToolbarViewData?> =
        MutableStateFlow(null)

    private fun prepareGameToolbarViewData(gameDetails: LiveScoreData) {
        viewModelScope.launch {
            // Anything other than success == true, including null, clears the toolbar by emitting
            // null.
            val game = if (gameDetails.success == true) {
                prepareGameLiveViewData(gameDetails)
            } else {
                null
            }
            _toolbarGameViewDataFlow.emit(game)
        }
    }

    private var _gameList: List<Game> = listOf()
    private var _twitterContentItems: ArrayList<Status> = arrayListOf()
    private var _firstCarouselItems: List<VzMenuItem> = listOf()
    private var _secondCarouselItems: List<VzMenuItem> = listOf()
    private var _homeContextualItems: List<VzMenuItem> = listOf()
    /**
     * Appended from IO coroutines and read during rebuilds, so every access in this class goes
     * through synchronized on the list itself.
     */
    private val _mediaList = arrayListOf<MediaModel>()

    private fun prepareDataFromCachedValues(): List<CellHomeData> {
        return prepareHomeData(
            liveScoreResponse = _lastGameLiveData,
            gameSponsorMenuItem = _gameSponsorMenuItem,
            contextualHomeItems = _homeContextualItems,
            firstCarouselItems = _firstCarouselItems,
            secondCarouselItems = _secondCarouselItems,
            gameList = _gameList,
            mediaListData = synchronized(_mediaList) { _mediaList.toList() },
            twitterContent = synchronized(_twitterContentItems) { _twitterContentItems.toList() }
        )
    }

    /**
     * Re-runs whenever any of the four inputs changes; the more-data and tab values are ignored
     * and act only as triggers, since the cells are rebuilt from the cached fields.
     */
    private val _dataFlow: StateFlow<List<CellHomeData>?> = combine(
        _gameListFlow,
        DataCache.liveGameData,
        _moreDataFlow,
        _currentSelectedTabFlow
    ) { gameList, liveGameData, _, _ ->

        if (gameList != null && liveGameData != null) {
            _lastGameLiveData = liveGameData
            prepareGameToolbarViewData(liveGameData)
            val result = prepareDataFromCachedValues()
            // Pairs with showProgress in getHomeData; progress stays visible until the first
            // emission where both the game list and live data are present.
            hideProgress()
            result
        } else {
            null
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    val homeDataFlow: StateFlow<List<CellHomeData>>
        get() = _dataFlow as StateFlow<List<CellHomeData>>

    val toolbarGameViewDataFlow: MutableStateFlow<GameLiveToolbarViewData?>
        get() = _toolbarGameViewDataFlow


    /**
     * Stays 0 if getHomeData gets a null context, which makes the game list item width 0.
     */
    private var _screenWidth: Int = 0

    // region =========================== PUBLIC METHODS ===========================

    fun getHomeData(context: Context?) {
        if (context != null) {
            _screenWidth = context.resources.displayMetrics.widthPixels
        }
        showProgress()
        // The seven requests run concurrently; the game list is emitted only after every field is
        // filled, so the rebuild it triggers sees them all set.
        viewModelScope.launch(Dispatchers.IO) {

            val homeMedia = async { getNbaMedia() }
            val twitterContent = async { getTwitterContent() }
            val gameList = async { getGameList() }
            val firstCarouselItems = async { getFirstCarouselItems() }
            val secondCarouselItems = async { getSecondCarouselItems() }
            val gameSponsorContext = async { getMenuById(BuildConfig.MENU_ID_SCHEDULE_PRESENTED_BY) }
            val homeContextualItems = async { getMenuById(BuildConfig.MENU_ID_HOME_CONTEXTUAL) }

            _gameList = gameList.await()
            _firstCarouselItems = firstCarouselItems.await()
            _secondCarouselItems = secondCarouselItems.await()
            val tweets = twitterContent.await()
            // Tweets and media are appended, not replaced, so a repeated call adds the next pages
            // on top of what is already cached.
            synchronized(_twitterContentItems) { _twitterContentItems.addAll(tweets) }
            _gameSponsorMenuItem = gameSponsorContext.await().firstOrNull()
            _homeContextualItems = homeContextualItems.await()

            val media = homeMedia.await()
            synchronized(_mediaList) { _mediaList.addAll(media) }

            // Awaiting the same Deferred again returns its stored result without a new request.
            _gameListFlow.emit(gameList.await())
        }
    }

    @Volatile
    private var _lockPagingRequest: AtomicBoolean = AtomicBoolean(false)
    fun getMoreData() {
        // compareAndSet lets only one paging request run at a time; a second call while one is in
        // flight returns at once.
        if (!canLoadMoreData() || !_lockPagingRequest.compareAndSet(false, true)) {
            return
        }
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            try {
                // Any tab other than TheLatest pages tweets; TheLatest pages story media.
                if (_currentSelectedTabFlow.value != HomeTab.TheLatest) {
                    val items = getTwitterContent()
                    synchronized(_twitterContentItems) { _twitterContentItems.addAll(items) }
                } else {
                    val items = getNbaMedia()
                    synchronized(_mediaList) { _mediaList.addAll(items) }
                }
            } finally {
                // Released in finally so a failed request does not leave paging locked for good.
                _lockPagingRequest.set(false)
            }
            // Emitted outside the try, so the rebuild runs only when the fetch finished without
            // throwing.
            _moreDataFlow.emit(System.currentTimeMillis())
        }
    }

    fun changeTab(selectedTab: HomeTab) {
        Logger.d("#Home, change tab request: ${selectedTab.name}, current: ${_currentSelectedTabFlow.value.name}")
        // Requests for the current tab are ignored; a new tab is set at once, so canLoadMoreData
        // and the rebuild read it straight away.
        if (_currentSelectedTabFlow.value != selectedTab) {
            _currentSelectedTabFlow.value = selectedTab
            viewModelScope.launch {
                _currentSelectedTabFlow.emit(selectedTab)
            }
        }
    }

    suspend fun getNbaMedia(): List<MediaModel> {
        when (val response = VenueFwkRepository.getStories(
            _nbaMediaPagingData.page,
            _nbaMediaPagingData.itemsPerPage
        )) {
            is SuccessResponse<MediaResponseModel> -> {
                // A lastPage of true stops further paging for TheLatest; the page moves on only
                // here, so an ErrorResponse keeps the same page.
                _nbaMediaPagingData.canLoadMoreItems = !response.responseData.lastPage
                _nbaMediaPagingData.page++
                return response.responseData.result
            }

            is ErrorResponse -> {
                return listOf()
            }
        }
    }

    suspend fun getTwitterContent(): List<Status> {
        when (val response = TwitterRepository.getTweeterContent(
            _twitterMediaPagingData.itemsPerPage,
            _twitterMediaPagingData.nextId
        )) {
            is SuccessResponse<TwitterResponse> -> {
                // True only when statuses is non-null and holds exactly as many items as the story
                // page size (25, the same as the tweet page size); a short or missing batch counts
                // as the end.
                _twitterMediaPagingData.canLoadMoreItems =
                    !(response.responseData.statuses == null || response.responseData.statuses.size != _nbaMediaPagingData.itemsPerPage)
                // The next request continues from this id instead of a page number.
                _twitterMediaPagingData.nextId = response.responseData.getNextMaxId()
                return response.responseData.statuses ?: listOf()
            }

            is ErrorResponse -> {
                return listOf()
            }
        }
    }

    suspend fun getGameList(): List<Game> {
        when (val response = NbaStatsRepository.getGamesList()) {
            is SuccessResponse -> {
                return response.responseData
            }

            is ErrorResponse -> {
                // An empty list is still non-null, so the combine still builds the home cells,
                // just without the game list cell.
                return listOf()
            }
        }
    }

    suspend fun getFirstCarouselItems(): List<VzMenuItem> {
        return getMenuById(BuildConfig.MENU_ID_HOME_CAROUSEL)
    }

    suspend fun getSecondCarouselItems(): List<VzMenuItem> {
        return getMenuById(BuildConfig.MENU_ID_HOME_SECOND_CAROUSEL)
    }
    // endregion

    // region =========================== PRIVATE METHODS ===========================

    private fun prepareHomeData(
        liveScoreResponse: LiveScoreData?,
        gameSponsorMenuItem: VzMenuItem?,
        contextualHomeItems: List<VzMenuItem>,
        firstCarouselItems: List<VzMenuItem>,
        secondCarouselItems: List<VzMenuItem>,
        gameList: List<Game>,
        mediaListData: List<MediaModel>,
        twitterContent: List<Status>,
    ): List<CellHomeData> {
        // Cell order is live game, contextual items, top carousel, game list, tabs, the selected
        // tab's content, and finally a progress cell when more pages exist.
        val cellHomeData = arrayListOf<CellHomeData>()

        liveScoreResponse?.let { scoreData ->
            if (scoreData.success == true) {
                // Matches the live game by id; game is null when no listed game has that id, and
                // the nullable value is still passed to prepareGameLiveViewData.
                val game = gameList.firstOrNull {
                    return@firstOrNull it.nbaId == scoreData.gameId
                }
                val presentedByMenuItem = gameSponsorMenuItem

                val gameLiveViewData =
                    game.prepareGameLiveViewData(scoreData, presentedByMenuItem)

                cellHomeData.add(CellHomeData.Live(gameLiveViewData))
            }
        }

        // Contextual items only appear during a successful live response for a home game.
        if (liveScoreResponse?.success == true && liveScoreResponse.isHomeGame) {
            cellHomeData.addAll(prepareContextualMenu(contextualHomeItems))
        }

        if (firstCarouselItems.isNotEmpty()) {
            cellHomeData.add(CellHomeData.TopCarousel(firstCarouselItems))
        }
        if (gameList.isNotEmpty()) {
            cellHomeData.add(prepareGameListCellData(gameList))
        }

        cellHomeData.add(CellHomeData.Tabs(_currentSelectedTabFlow.value))

        if (_currentSelectedTabFlow.value == HomeTab.TheLatest) {
            val list = arrayListOf<CellHomeData>().apply {
                addAll(mediaListData.map {
                    return@map CellHomeData.Media(it)
                })
                // Ads are inserted before the middle carousel, so the index below counts ad cells
                // too.
                addAdsToMediaList(this, itemsBetween = 2)
            }

            // The carousel goes at index 4, or before the last cell in shorter lists: with 3 cells
            // it lands at index 2, with 1 cell insertIndex is 0 and it is skipped, and an empty
            // list gives -1.
            val insertIndex = minOf(4, list.size - 1)
            if (insertIndex > 0 && secondCarouselItems.isNotEmpty()) {
                list.add(insertIndex, CellHomeData.MiddleCarousel(secondCarouselItems))
            }
            cellHomeData.addAll(list)
        } else {
            cellHomeData.addAll(twitterContent.map { status ->
                status.toTwitterCellData()
            })
        }

        // Checks only the currently selected tab, so the progress cell reflects that tab's paging.
        if (canLoadMoreData()) {
            cellHomeData.add(CellHomeData.Progress)
        }
        return cellHomeData
    }

    fun canLoadMoreData(): Boolean {
        return when (_currentSelectedTabFlow.value) {
            HomeTab.TheLatest -> {
                _nbaMediaPagingData.canLoadMoreItems
            }

            HomeTab.Twitter -> {
                _twitterMediaPagingData.canLoadMoreItems
            }
        }
    }

    private fun prepareContextualMenu(list: List<VzMenuItem>): ArrayList<CellHomeData.Contextual> {
        val data = arrayListOf<CellHomeData.Contextual>()
        list.forEachIndexed { index, vzMenuItem ->
            val isFirst = index == 0
            // A single-item list gets both flags set to true.
            val isLast = index == list.lastIndex
            data.add(CellHomeData.Contextual(vzMenuItem, isFirst, isLast))
        }
        return data
    }

    private fun prepareGameListCellData(list: List<Game>): CellHomeData.GameList {
        // Focuses the first scheduled game, or the last game when none is scheduled; it is only
        // called with a non-empty list.
        val currentGameIndex = list.indexOfFirst {
            it.isGameScheduled
        }.let {
            if (it == -1) {
                list.size - 1
            } else {
                it
            }
        }
        // Each game cell is a sixth of the screen width, e.g. 1080 px gives 180 px per item.
        val itemViewWidth = _screenWidth / 6
        return CellHomeData.GameList(list, itemViewWidth, currentGameIndex)
    }

    private fun addAdsToMediaList(
        list: ArrayList<CellHomeData>,
        itemsBetween: Int
    ) {
        // Inserts an ad cell after every `itemsBetween` media cells
        if (itemsBetween <= 1) {
            throw Exception("itemsBetween cannot be <=1 ")
        }
        if (list.size == 0) {
            return
        }

        // The count comes from the size before insertion, and each ad lands after itemsBetween
        // more media cells plus the ads already added. With 5 media and itemsBetween 2, ads go in
        // at 2 and then 5, giving M M A M M A M.
        repeat(list.size / itemsBetween) {
            list.add((itemsBetween * (it + 1)) + it, CellHomeData.Ads(""))
        }
    }

    // endregion
}
