/*
 * Loads the data for the roster screen. It starts two requests at once on the IO dispatcher: the
 * player list and the roster sponsor menu. It then emits both together as one wrapper into a state
 * flow, which starts as null. A progress indicator is shown before the requests and hidden after
 * the emit.
 */
package com.lanmefen.pistons.ui.host.team.roster

import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.BuildConfig
import com.lanmefen.pistons.models.player.Player
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.models.wrappers.RosterDataWrapper
import com.lanmefen.pistons.network.sports_fwk.SportsFwkRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RosterViewModel : BaseViewModel() {

    private val _rosterDataFlow: MutableStateFlow<RosterDataWrapper?> = MutableStateFlow(null)

    val rosterDataFlow get() = _rosterDataFlow

    fun getRosterData() {

        showProgress()

        viewModelScope.launch(Dispatchers.IO + errorHandler) {

            val rosterListAsync = async { SportsFwkRepository.getPlayerList() }
            val sponsorListAsync = async { getMenuById(BuildConfig.MENU_ID_ROSTER_SPONSOR) }

            // Both requests are already running, so awaiting the sponsor menu first does not hold
            // back the player fetch; an empty menu leaves the logo null.
            val sponsorsList = sponsorListAsync.await()

            val sponsorLogo = sponsorsList.firstOrNull()

            when(val response = rosterListAsync.await()) {

                is SuccessResponse -> {

                    rosterDataFlow.emit(RosterDataWrapper(response.responseData as List<Player>, sponsorLogo))
                }
                is ErrorResponse -> {

                    // When the player request fails, an empty roster is still emitted with the
                    // sponsor logo, so the screen still gets data.
                    rosterDataFlow.emit(RosterDataWrapper(emptyList(), sponsorLogo))
                }
            }

            hideProgress()
        }
    }
}
