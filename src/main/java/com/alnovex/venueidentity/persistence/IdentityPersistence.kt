/*
 * The storage contract behind the identity core: IdentityCoreManager reads tokens and the header
 * through it and saves refreshed sets.
 */
package com.alnovex.venueidentity.persistence

import com.alnovex.venueidentity.model.AuthorizeToken
import com.alnovex.venueidentity.model.VzUserProfile

/** Where the signed-in user's token set and profile are kept. */
interface IdentityPersistence {
    /**
     * Null means no set is kept, which IdentityCoreManager treats as not signed in.
     */
    fun getAuthToken(): AuthorizeToken?
    fun saveAuthToken(token: AuthorizeToken)
    fun deleteAuthToken()
    fun getAuthHeader(): String?
    fun getAccessToken(): String?
    fun getRefreshToken(): String?
    fun getJwt(): String?
    fun getUserProfile(): VzUserProfile?
    fun saveUserProfile(profile: VzUserProfile?)
}
