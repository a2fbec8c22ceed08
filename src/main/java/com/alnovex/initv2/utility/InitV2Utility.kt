package com.alnovex.initv2.utility

import android.content.Context
import com.alnovex.emkitmanager.EmkitMaster
import com.alnovex.initv2.EmProgressActivity

class InitV2Utility private constructor(private val context: Context) {

    /** The id the SDK backend gave this user or device. */
    val emp2UserId: String?
        get() = EmkitMaster.getInstance(context).sdkUserId

    /** Closes the progress spinner if it is shown. */
    fun hideProgress() {
        EmProgressActivity.shown?.finish()
    }

    companion object {
        @Volatile
        private var instance: InitV2Utility? = null

        @JvmStatic
        fun getInstance(context: Context): InitV2Utility =
            instance ?: synchronized(this) {
                instance ?: InitV2Utility(context.applicationContext ?: context).also { instance = it }
            }
    }
}
