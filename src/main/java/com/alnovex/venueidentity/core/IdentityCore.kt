package com.alnovex.venueidentity.core

import com.alnovex.venueidentity.holder.IdentityTokenNotifier

/** The signed-in user's tokens: the authorization header, the access token and the jwt. */
interface IdentityCore {
    /** "<type> <access token>", or null when no user is signed in. */
    fun getAuthHeader(): String?

    fun getAuthHeader(notifier: IdentityTokenNotifier?)

    /** Refreshes the tokens first when they have expired or [forceRefresh] is set. */
    fun getAuthHeader(notifier: IdentityTokenNotifier?, forceRefresh: Boolean)

    fun getAccessToken(notifier: IdentityTokenNotifier?)

    fun getJwtToken(notifier: IdentityTokenNotifier?)

    fun deleteAuthToken()

    fun isUserSignedIn(): Boolean
}
