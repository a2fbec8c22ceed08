package com.alnovex.venueidentity.core

import android.content.Context
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.venueidentity.holder.IdentityTokenNotifier

/** The IdentityCore on the SDK session: its token stands for the header, access token and jwt. */
internal class IdentityCoreManager(context: Context) : IdentityCore {

    private val backend = EmkitBackend.get(context)

    override fun getAuthHeader(): String? = if (backend.signedIn) backend.authorization else null

    override fun getAuthHeader(notifier: IdentityTokenNotifier?) = getAuthHeader(notifier, false)

    override fun getAuthHeader(notifier: IdentityTokenNotifier?, forceRefresh: Boolean) = answer(notifier, getAuthHeader())

    override fun getAccessToken(notifier: IdentityTokenNotifier?) = answer(notifier, backend.token.takeIf { backend.signedIn })

    override fun getJwtToken(notifier: IdentityTokenNotifier?) = answer(notifier, backend.token.takeIf { backend.signedIn })

    override fun deleteAuthToken() {
        backend.clearSession()
    }

    override fun isUserSignedIn(): Boolean = backend.signedIn

    private fun answer(notifier: IdentityTokenNotifier?, value: String?) {
        backend.onMain {
            if (value != null) notifier?.onSuccess(value) else notifier?.onFailure(401, NOT_SIGNED_IN)
        }
    }

    companion object {
        const val NOT_SIGNED_IN = "No user is signed in"
    }
}
