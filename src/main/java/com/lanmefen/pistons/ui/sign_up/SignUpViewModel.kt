/*
 * Submits sign-up data through IdentityRepository on the IO dispatcher and reports the outcome as
 * navigation events. showProgress runs before the coroutine starts and hideProgress after the call
 * returns; a success closes the auth flow, and an error shows an alert with the response message.
 */
package com.lanmefen.pistons.ui.sign_up

import androidx.lifecycle.viewModelScope
import com.alnovex.venueidentity.model.EmvUserData
import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.NavEvent
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.utils.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignUpViewModel : BaseViewModel() {

    var firstSignUpClickDone = false

    fun signUp(firstName: String, lastName: String, zip: String, email: String, password: String) {
        showProgress()
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            val response = IdentityRepository.callSignUp(EmvUserData().apply {
                givenName = firstName
                this.lastName = lastName
                postalCode = zip
                emailAddress = email
                this.password = password
            })
            // Runs before the branch so both outcomes clear progress; if the call throws, this is
            // skipped and errorHandler receives the exception.
            hideProgress()
            when (response) {
                is SuccessResponse -> {
                    navEventLiveData.postValue(NavEvent.CloseAuthNavigationFlow)
                }
                is ErrorResponse -> {
                    navEventLiveData.postValue(NavEvent.SimpleAlertEvent("Error", response.message, "Try Again"))
                }
            }
        }
    }

}
