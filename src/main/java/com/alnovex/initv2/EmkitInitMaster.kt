package com.alnovex.initv2

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alnovex.initv2.holder.EmkitProfilePictureNotifier

/** The SDK's profile-picture upload. */
class EmkitInitMaster private constructor(private val context: Context) {

    fun updateProfilePicture(params: HashMap<String, String>, notifier: EmkitProfilePictureNotifier) {
        Handler(Looper.getMainLooper()).post { notifier.pictureUploadFailure("") }
    }

    companion object {
        @Volatile
        private var instance: EmkitInitMaster? = null

        @JvmStatic
        fun getInstance(context: Context): EmkitInitMaster =
            instance ?: synchronized(this) {
                instance ?: EmkitInitMaster(context.applicationContext ?: context).also { instance = it }
            }
    }
}
