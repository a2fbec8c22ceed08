package com.alnovex.venueidentity.holder

/** Answers a token or header of the signed-in user, or why there is none. */
interface IdentityTokenNotifier {
    fun onSuccess(token: String)
    fun onFailure(errorCode: Int, message: String?)
}
