/*
 * Sends a password reset request for an email on the IO dispatcher. The outcome is reported as an
 * alert through navEventLiveData. Progress is shown before the call and hidden once an error or
 * success response arrives.
 */
package com.lanmefen.pistons.ui.forgot_password

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import com.lanmefen.pistons.models.sealed.ErrorResponse
import com.lanmefen.pistons.models.sealed.NavEvent
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.CoreConfig
import com.lanmefen.pistons.utils.base.BaseViewModel

class ForgotPasswordViewModel: BaseViewModel() {
    fun resetPasswordPassword(email: String) {
        showProgress()
        // The branches use postValue because this coroutine runs on an IO thread, not the main
        // thread. errorHandler is added to the coroutine context alongside the dispatcher.
        viewModelScope.launch(Dispatchers.IO + errorHandler) {
            val response = CoreConfig.identityCore.resetPassword(email)
            // Errors show the server's message with a retry label, and success shows a fixed
            // confirmation. Any other response type is ignored.
            when (response) {
                is ErrorResponse -> {
                    hideProgress()
                    navEventLiveData.postValue(
                        NavEvent.SimpleAlertEvent("Error", response.message, "Try Again")
                    )
                }
                is SuccessResponse -> {
                    hideProgress()
                    navEventLiveData.postValue(
                        NavEvent.SimpleAlertEvent("", 
                            "A link to reset your password will be\nsent to your email account.", "Ok")
                    )
                }
                else -> {}
            }
        }
    }
}
