/*
 * Attempts a silent sign-in after a one-second pause, falling back to an anonymous user when that
 * sign-in returns an ErrorResponse. Each SuccessResponse or ErrorResponse path ends by posting
 * OpenHomeScreenEvent. A response that is neither type posts nothing.
 */
package com.lanmefen.pistons.ui.splash

import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.NavEvent
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel() {

    fun tryAutoLogin() {
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            delay(1000)
            val response = IdentityRepository.callAutoSignIn()
            if (response is SuccessResponse) {
                // postValue is used because this runs on Dispatchers.IO, and LiveData's setValue
                // may only be called on the main thread.
                navEventLiveData.postValue(NavEvent.OpenHomeScreenEvent)
            } else if (response is ErrorResponse) {
                val anonymousResponse = IdentityRepository.callAnonymousUser()
                if (anonymousResponse is ErrorResponse) {
                    // An anonymous sign-in failure still opens home, the same as success.
                    navEventLiveData.postValue(NavEvent.OpenHomeScreenEvent)
                } else if (anonymousResponse is SuccessResponse) {
                    navEventLiveData.postValue(NavEvent.OpenHomeScreenEvent)
                }
            }
        }
    }

}
