package com.alnovex.initv2

import android.content.Context
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.initv2.holder.EmkitProfilePictureNotifier

/** The SDK's profile-picture upload, for the user of the current session. */
class EmkitInitMaster private constructor(context: Context) {

    private val backend = EmkitBackend.get(context)
    private val emkitInfo = context.getSharedPreferences("emkit_info", Context.MODE_PRIVATE)

    /** Sends the encoded picture ("userProfile_Photo_Data"); answers the profile with its new photo URL. */
    fun updateProfilePicture(params: HashMap<String, String>, notifier: EmkitProfilePictureNotifier) {
        val authorization = backend.authorization
            ?: return backend.onMain { notifier.pictureUploadFailure("No user is signed in") }
        backend.send(backend.api.updatePhoto(authorization, params), { _, message -> notifier.pictureUploadFailure(message ?: "") }) {
            if (it == null) notifier.pictureUploadFailure("") else notifier.pictureUploadSuccess(it)
        }
    }

    /**
     * The SDK's colours as EmvenueUtility.storingColorConfigForSDK stored them, by the names it was
     * given ("primaryColor", "primaryTextColor", "secondaryColor", "secondaryTextColor"); null
     * before any were stored.
     */
    fun getAppearanceConfig(): HashMap<String, String>? {
        val keys = mapOf("primaryColor" to "config_nav_color", "primaryTextColor" to "config_nav_text_color",
            "secondaryColor" to "config_tint_color", "secondaryTextColor" to "config_tint_text_color")
        val colours = HashMap<String, String>()
        keys.forEach { (name, key) -> emkitInfo.getString(key, null)?.let { colours[name] = it } }
        return colours.takeIf { it.isNotEmpty() }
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
