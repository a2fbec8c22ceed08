/*
 * Signs the user in off the main thread and turns the repository's reply into a navigation event
 * that the screen observes.
 */
package com.lanmefen.pistons.ui.sign_in

import androidx.lifecycle.viewModelScope
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.NavEvent
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignInViewModel : BaseViewModel() {

    fun signIn(email: String, password: String) {
        showProgress()
        // Runs on the IO dispatcher with the base error handler attached; postValue is used
        // because the result arrives off the main thread.
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            val response = IdentityRepository.callSignIn(email, password)
            hideProgress()
            if (response is SuccessResponse) {
                navEventLiveData.postValue(NavEvent.CloseAuthNavigationFlow)
            } else if (response is ErrorResponse){
                navEventLiveData.postValue(NavEvent.SimpleAlertEvent("Error", response.message, "Try Again"))
            }
        }
    }
}
