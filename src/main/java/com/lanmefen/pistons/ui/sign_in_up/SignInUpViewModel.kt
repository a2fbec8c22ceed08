/*
 * Trades a Presence SDK access token for a sign-in through IdentityRepository and turns the result
 * into a navigation event. Success closes the auth flow, and an error shows an alert offering to
 * try again.
 */
package com.lanmefen.pistons.ui.sign_in_up

import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.NavEvent
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignInUpViewModel : BaseViewModel() {
    fun callTmSignIn(accessToken: String) {
        showProgress()
        // The repository call runs on Dispatchers.IO, so results go out with postValue rather than
        // by setting the value directly.
        viewModelScope.launch(Dispatchers.IO) {
            val response = IdentityRepository.callTMSignInAndGetUserInfo(accessToken)
            if (response is SuccessResponse) {
                navEventLiveData.postValue(NavEvent.CloseAuthNavigationFlow)
            } else if (response is ErrorResponse) {
                navEventLiveData.postValue(NavEvent.SimpleAlertEvent("Error", response.message, "Try Again"))
            }
            // The progress indicator is hidden after either branch, and also when the response is
            // neither type.
            hideProgress()
        }
    }
}
