package com.alnovex.venueidentity.holder

import com.alnovex.venueidentity.model.VzUserProfile

/** Answer to the sign-in and sign-up calls: the profile, or the HTTP status and the backend's message. */
interface VzLoginNotifier {
    fun onSuccess(response: VzUserProfile?)
    fun onFailure(status: Int, errorMessage: String?)
}
