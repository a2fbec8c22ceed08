/*
 * answer() serves each token request from the kept set when it has not expired and no refresh is
 * forced. Otherwise it sends the refresh token to the backend, saves the new set through keep(),
 * and only then reads the requested value. Failures carry status 401 with NOT_SIGNED_IN when no
 * set is kept, 0 with NO_CONNECTION when the refresh returns nothing, or the backend's own status
 * and message.
 */
package com.alnovex.venueidentity.core

import android.content.Context
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.venueidentity.holder.IdentityTokenNotifier
import com.alnovex.venueidentity.model.AuthorizeToken
import com.alnovex.venueidentity.persistence.IdentityPersistence
import com.alnovex.venueidentity.persistence.IdentityPersistenceManager

/**
 * The IdentityCore on the token set that sign-in kept (IdentityPersistenceManager). An expired set,
 * or any set when a refresh is forced, is first traded at the SDK backend for a new one.
 */
internal class IdentityCoreManager(private val context: Context) : IdentityCore {

    private val backend = EmkitBackend.get(context)
    /**
     * A getter, so each use creates a new IdentityPersistenceManager on the same context.
     */
    private val persistence: IdentityPersistence
        get() = IdentityPersistenceManager(context)

    override fun getAuthHeader(): String? = persistence.getAuthHeader()

    override fun getAuthHeader(notifier: IdentityTokenNotifier?) = getAuthHeader(notifier, false)

    override fun getAuthHeader(notifier: IdentityTokenNotifier?, forceRefresh: Boolean) =
        answer(notifier, forceRefresh) { persistence.getAuthHeader() }

    override fun getAccessToken(notifier: IdentityTokenNotifier?) = answer(notifier, false) { persistence.getAccessToken() }

    override fun getJwtToken(notifier: IdentityTokenNotifier?) = answer(notifier, false) { persistence.getJwt() }

    override fun deleteAuthToken() = persistence.deleteAuthToken()

    /**
     * A kept set counts as signed in even when its access token has expired.
     */
    override fun isUserSignedIn(): Boolean = persistence.getAuthToken() != null

    private fun answer(notifier: IdentityTokenNotifier?, forceRefresh: Boolean, value: () -> String?) {
        // The not-signed-in failure also goes through onMain, so callers receive it on the same
        // path as a success.
        val token = persistence.getAuthToken()
            ?: return backend.onMain { notifier?.onFailure(401, NOT_SIGNED_IN) }
        // Example: a set saved at 1,000,000 ms with expiresIn 3600 has expiresAt 4,600,000; a call
        // at 4,599,999 answers from storage, and one at 4,600,000 refreshes.
        if (!forceRefresh && System.currentTimeMillis() < token.expiresAt) {
            backend.onMain { tell(notifier, value()) }
            return
        }
        backend.send(backend.api.refreshToken(mapOf("refreshToken" to token.refreshToken)), { status, message ->
            notifier?.onFailure(status, message)
        }) { fresh ->
            if (fresh == null) notifier?.onFailure(0, EmkitBackend.NO_CONNECTION)
            else {
                // The set is saved first because value() reads from persistence and would
                // otherwise return the old token.
                keep(persistence, fresh)
                tell(notifier, value())
            }
        }
    }

    private fun tell(notifier: IdentityTokenNotifier?, value: String?) {
        // A kept set that lacks the requested field is answered as not signed in.
        if (value != null) notifier?.onSuccess(value) else notifier?.onFailure(401, NOT_SIGNED_IN)
    }

    companion object {
        const val NOT_SIGNED_IN = "No user is signed in"

        /** Keeps a token set that just arrived, with the time its access token expires. */
        fun keep(persistence: IdentityPersistence, token: AuthorizeToken) {
            // expiresIn is in seconds and expiresAt in milliseconds, hence the ×1000; stamping on
            // arrival starts the lifetime now.
            token.expiresAt = System.currentTimeMillis() + token.expiresIn * 1000
            persistence.saveAuthToken(token)
        }
    }
}
