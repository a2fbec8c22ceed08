package com.alnovex.emkitmanager

import android.content.Context
import android.content.Intent
import android.os.Bundle

/** Tells the SDK's own push messages from the app's and shows them. */
class EmkitNotificationMaster private constructor(private val context: Context, private val packageName: String) {

    fun isEmKitPayload(data: Bundle): Boolean = false

    fun processeMkitPayload(intent: Intent, data: Bundle) {
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context, packageName: String): EmkitNotificationMaster =
            EmkitNotificationMaster(context.applicationContext ?: context, packageName)
    }
}
