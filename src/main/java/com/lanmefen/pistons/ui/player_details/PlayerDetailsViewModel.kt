/*
 * Builds the list of cells for a player details screen and publishes it through detailsFlow.
 * getExtraPlayerData stores the player and pager values, fetches the player's extra data, stats
 * and articles on a coroutine, then builds the first tab. onTabChanged builds the list on the
 * Default dispatcher: a top cell built once and cached, followed by news cells for tab 0 or one
 * stats cell for any other tab. The list is emitted on the main dispatcher only if its tab is
 * still the selected one, so a build for a tab the user has already left is dropped.
 */
package com.lanmefen.pistons.ui.player_details

import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.extensions.round
import com.lanmefen.pistons.models.media.MediaModel
import com.lanmefen.pistons.models.player.Player
import com.lanmefen.pistons.models.player.PlayerV2
import com.lanmefen.pistons.models.player.stats.PlayerStats
import com.lanmefen.pistons.models.sealed.CellPlayerDetailsData
import com.lanmefen.pistons.utils.base.BaseViewModel
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerDetailsViewModel : BaseViewModel() {
    /**
     * Stays null until a first list is emitted, so observers can tell that nothing has loaded yet.
     */
    val detailsFlow = MutableStateFlow<List<CellPlayerDetailsData>?>(null)

    private var _player: Player? = null
    private var _playerV2: PlayerV2? = null
    private var _playerStats: PlayerStats? = null
    private var _articles: List<MediaModel>? = null

    private var _playersCount = 0
    private var _pagerPosition = -1
    /**
     * Starting at -1 lets the first onTabChanged(0) get past the same-tab check.
     */
    private var _selectedTabIndex = -1

    /**
     * Built on the first tab change and then reused for every tab.
     */
    private var _topCellData: CellPlayerDetailsData.TopCell? = null

    fun getExtraPlayerData(player: Player?, playersCount: Int, pagerPosition: Int) {
        _player = player
        _pagerPosition = pagerPosition
        _playersCount = playersCount
        viewModelScope.launch {
            // The progress indicator shows while the player's data loads. A null result (no
            // player) ends the coroutine there, so detailsFlow stays null.
            showProgress()
            val allPlayerData = PlayerDetailsRequestUtils.getAllPlayerData(_player) ?: return@launch hideProgress()
            _playerV2 = allPlayerData.playerV2
            _playerStats = allPlayerData.playerStats
            _articles = allPlayerData.articleList

            // Shows the news tab first once the data is stored.
            onTabChanged(0)
            hideProgress()
        }
    }

    fun onTabChanged(tabIndex: Int) {
        // Selecting the tab that is already selected does nothing, so no list is rebuilt.
        if (tabIndex == _selectedTabIndex)
            return
        _selectedTabIndex = tabIndex

        viewModelScope.launch(Dispatchers.Default) {
            val list = mutableListOf<CellPlayerDetailsData>()

            // Locking on the view model means overlapping builds on Default threads create the top
            // cell only once.
            synchronized(this@PlayerDetailsViewModel) {
                if (_topCellData == null) {
                    _topCellData = composeTopCellData(
                        _player,
                        _playerV2,
                        _playerStats,
                        _playersCount,
                        _pagerPosition
                    )
                }
            }

            _topCellData?.let {
                list.add(it)
            }

            if (tabIndex == 0) {
                val articleList = _articles?.map { CellPlayerDetailsData.NewsCell(it) } ?: emptyList()
                list.addAll(articleList)
            } else {
                // With no stats, no stats cell is added and the list holds just the top cell.
                _playerStats?.let { stats ->
                    val statsList = stats.regular?.asSequence()
                        ?.sortedByDescending { it.label }
                        ?.toList() ?: emptyList()
                    val statsCell = CellPlayerDetailsData.StatsCell(statsList)
                    list.add(statsCell)
                }
            }
            withContext(Dispatchers.Main) {
                // Rechecked on the main thread because the user may have switched tabs during the
                // build; e.g. if tab 1 then tab 0 is chosen before tab 1's list is done, that list
                // is dropped.
                if (tabIndex == _selectedTabIndex) detailsFlow.emit(list)
            }
        }
    }

    /**
     * Joins the non-empty parts with " | "; e.g. number "7" and position "POWER FORWARD" with no
     * college give "#7 | Power Forward".
     */
    private fun prepareBaseInfo(player: Player?, playerV2: PlayerV2?): String {
        val baseInfo = mutableListOf<String>()
        if (!player?.playerNumber.isNullOrEmpty()) {
            baseInfo.add("#${player?.playerNumber}")
        }
        if (!player?.playerPositionDescription.isNullOrEmpty()) {
            baseInfo.add(
                player?.playerPositionDescription?.lowercase(
                    Locale.US
                )?.trim()
                    ?.split(' ')
                    ?.joinToString(" ") {
                        // Repeated spaces split into empty words, which are kept so the joined
                        // spacing is unchanged.
                        if (it.isNotEmpty()) {
                            it.substring(0, 1).uppercase(Locale.ROOT) + it.substring(
                                1
                            )
                        } else {
                            it
                        }
                    } ?: ""
            )
        }
        if (playerV2?.getFormattedCollege().isNullOrBlank().not()) {
            baseInfo.add(playerV2?.getFormattedCollege().orEmpty())
        }
        return baseInfo.joinToString(" | ")
    }

    private fun composeTopCellData(
        player: Player?,
        playerV2: PlayerV2?,
        stats: PlayerStats?,
        playersCount: Int,
        pagerPosition: Int
    ): CellPlayerDetailsData.TopCell {
        // Missing stats become "0.0", a missing weight leaves just "lb", missing years become "-",
        // and selectedTab is always 0 here.
        return CellPlayerDetailsData.TopCell(
            playerName = playerV2?.profileName.orEmpty(),
            playerBaseInfo = prepareBaseInfo(player, playerV2),
            twitterUrl = playerV2?.twitterProfileUrl,
            instagramUrl = playerV2?.instragramProfileUrl,
            playerImage = playerV2?.thumbnailImageNameV2,
            ppg = stats?.current?.pts?.round(1)?.toString() ?: "0.0",
            rpg = stats?.current?.reb?.round(1)?.toString() ?: "0.0",
            apg = stats?.current?.ast?.round(1)?.toString() ?: "0.0",
            height = player?.formattedHeight,
            weight = "${playerV2?.weight ?: ""}lb",
            dobString = playerV2?.getFormattedDob(),
            yearsInNba = player?.yearsInNba ?: "-",
            selectedTab = 0,
            pagerPosition = pagerPosition,
            playersCount = playersCount
        )
    }
}
