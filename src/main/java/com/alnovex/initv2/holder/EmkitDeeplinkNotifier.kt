package com.alnovex.initv2.holder

import androidx.fragment.app.Fragment
import com.alnovex.initv2.model.EmkitErrorCode

/** Answer to EmkitMaster.handleDeepLink: the SDK screen for the link, or why there is none. */
interface EmkitDeeplinkNotifier {
    fun onSuccess(deepLink: String, fragment: Fragment?)
    fun onFailure(errorCode: EmkitErrorCode)
}
