package com.alnovex.initv2.holder

import androidx.fragment.app.Fragment
import com.alnovex.initv2.model.EmkitErrorCode

/** Answer to EmkitMaster.handleMessageAction: the SDK screen for the message, or why there is none. */
interface EmkitHandleActionNotifier {
    fun success(fragment: Fragment?)
    fun failure(error: EmkitErrorCode)
}
