/*
 * Loads the roster off the main thread, finds where the selected player sits in it, and publishes
 * the list with that index through a state flow that keeps only the latest value. selectedPlayerId
 * must be set before getRosterData runs, or the search uses the empty default. A progress
 * indicator is shown before the request and hidden after a result is emitted.
 */
package com.lanmefen.pistons.ui.player_details_pager

import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.models.wrappers.PlayerDetailsPagerDataWrapper
import com.lanmefen.pistons.network.sports_fwk.SportsFwkRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.math.max

class PlayerDetailsPagerViewModel : BaseViewModel() {
    var selectedPlayerId = ""
    /** The page the user last turned to, kept while the screen lives; null before any swipe. */
    var shownPage: Int? = null
    private val _playerPagerDataFlow = MutableStateFlow<PlayerDetailsPagerDataWrapper?>(null)

    val pagerDataFlow = _playerPagerDataFlow

    fun getRosterData() {
        showProgress()

        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            val data = SportsFwkRepository.getPlayerList()

            when (data) {
                is SuccessResponse -> {
                    // Stays 0 when nothing matches, so the pager opens on the first player.
                    var selectedPlayerPos = 0

                    // A null list iterates as empty. The id is compared with profileId's string
                    // form, so an id of "42" matches profileId 42. The loop breaks at the first
                    // hit, so on duplicates the earliest entry wins.
                    for ((i, player) in data.responseData?.withIndex() ?: mutableListOf()) {
                        if (player.profileId?.toString() == selectedPlayerId) {
                            selectedPlayerPos = i
                            break
                        }
                    }

                    pagerDataFlow.emit(
                        PlayerDetailsPagerDataWrapper(
                            data.responseData,
                            max(0, selectedPlayerPos),
                        ),
                    )
                }

                is ErrorResponse -> {
                    // A failure still emits a new wrapper with no players, so the fragment
                    // replaces its loading state with an empty pager.
                    pagerDataFlow.emit(
                        PlayerDetailsPagerDataWrapper(
                            null,
                            0,
                        ),
                    )
                }
            }

            hideProgress()
        }
    }
}
