package com.alnovex.venueidentity

import com.alnovex.venueidentity.holder.IdentityTokenNotifier
import com.lanmefen.utils.logs.Logger

/** Hands the fresh header, or why there is none, on to the caller's notifier. */
class FreshAuthHeaderNotifier(private val notifier: IdentityTokenNotifier?) : IdentityTokenNotifier {

    override fun onSuccess(token: String) {
        notifier?.onSuccess(token)
    }

    override fun onFailure(errorCode: Int, message: String?) {
        Logger.e("LanmefenIdentiyManager", "No fresh auth header: $errorCode $message")
        notifier?.onFailure(errorCode, message)
    }
}
