/*
 * Receives the API-token answer for a jwt, which may be null, or a failure without detail.
 */
package com.alnovex.venueidentity.thirdparty.keypr.notifier

import com.alnovex.venueidentity.thirdparty.keypr.holder.KeyprAuthenticationTokenResponse

interface KeyprAuthenticationNotifier {
    fun onAuthenticationResultSuccess(response: KeyprAuthenticationTokenResponse?)
    fun onAuthenticationResultError()
}
