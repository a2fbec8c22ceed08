package com.alnovex.initv2

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.AsyncTask
import android.util.Log

import com.google.android.gms.gcm.GoogleCloudMessaging
import com.lanmefen.utils.logs.Logger

import java.io.IOException

/**
 * This class helps to interact with GCM registration.
 */
class EmkitGCMClientManager
/**
 * @param context application's context.
 * @param projectNumber Google Cloud Messaging project number.
 */
(private val context: Context, private val projectNumber: String) {
    private var gcm: GoogleCloudMessaging? = null
    private var regid: String? = null

    init {
        // Created at construction. doInBackground re-fetches it only if it was cleared.
        gcm = GoogleCloudMessaging.getInstance(context)
    }

    /**
     * Registers the application with GCM servers if needed.
     */
    fun registerIfNeeded(handler: RegistrationCompletedHandler) {
        // Any exception here, including the RuntimeException from getAppVersion, is reported
        // through onFailure with one fixed message.
        try {
            regid = getRegistrationId(context)
            if (regid!!.isEmpty()) {
                registerInBackground(handler)
            } else {
                Logger.i(TAG, regid!!)
                // false means the ID came from stored preferences, not from a new registration.
                handler.onSuccess(regid, false)
            }
        } catch (e: Exception) {
            handler.onFailure("Error :No valid Google Play Services APK found.")
        }

    }

    /**
     * Registers the application with GCM servers asynchronously.
     *
     *
     * Stores the registration ID and the app versionCode in the application's
     * shared preferences.
     * @param handler - handler invoked if registration was completed
     * successfully or failed.
     */
    private fun registerInBackground(handler: RegistrationCompletedHandler) {
        // The handler is called from onPostExecute, which AsyncTask runs on the main thread.
        RegisterInBackgroundTask(this, handler).execute(null, null, null)
    }

    /***
     * Task used to register GCM.
     */
    private class RegisterInBackgroundTask(private val instance: EmkitGCMClientManager,
                                           private val handler: RegistrationCompletedHandler) : AsyncTask<Void, Void, String>() {
        override fun doInBackground(vararg params: Void?): String? {
            // Failure is signalled in the returned string. A value starting with "Error :" is read
            // as failure by onPostExecute.
            var msg: String? = ""
            try {
                if (instance.gcm == null) {
                    instance.gcm = GoogleCloudMessaging.getInstance(instance.context)
                }
                msg = instance.gcm!!.register(instance.projectNumber)

                // Persist the regID - no need to register again.
                instance.storeRegistrationId(instance.context, msg)
            } catch (ex: IOException) {
                // Only IOException becomes an error string. Other exceptions are not caught here.
                msg = "Error :" + ex.message
            }

            return msg
        }

        override fun onPostExecute(msg: String?) {
            // The prefix must match the one built in doInBackground exactly, including the space
            // before the colon.
            if (msg!!.startsWith("Error :")) {
                handler.onFailure(msg)
            } else {
                Logger.i(TAG, "Device registered, registration ID=$msg")
                // true means a fresh ID was obtained and has just been stored.
                handler.onSuccess(msg, true)
            }
        }
    }

    /**
     * Gets the current registration ID for application on GCM service, if there
     * is one.
     *
     *
     * If result is empty, the registration has failed.
     *
     * @return registration ID, or empty string if there is no existing
     * registration ID.
     */
    private fun getRegistrationId(context: Context): String {
        val prefs = getGCMPreferences(context)
        val registrationId = prefs.getString(PROPERTY_REG_ID, "")!!
        if (registrationId.isEmpty()) {
            Log.i(TAG, "Registration not found.")
            return ""
        }
        // Check if app was updated; if so, it must clear the registration ID
        // since the existing regID is not guaranteed to work with the new
        // app version.
        val registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE)
        val currentVersion = EmkitGCMClientManager.getAppVersion(context)
        if (registeredVersion != currentVersion) {
            Log.i(TAG, "App version changed.")
            return ""
        }
        return registrationId
    }

    /**
     * Stores the registration ID and the app versionCode in the application's
     * [SharedPreferences].
     */
    private fun storeRegistrationId(context: Context, regId: String?) {
        val prefs = getGCMPreferences(context)
        val appVersion = EmkitGCMClientManager.getAppVersion(context)
        Log.i(TAG, "Saving regId on app version $appVersion")
        val editor = prefs.edit()
        editor.putString(PROPERTY_REG_ID, regId)
        editor.putInt(PROPERTY_APP_VERSION, appVersion)
        // apply writes to disk asynchronously, but the new values are visible to later reads at
        // once.
        editor.apply()
    }

    private fun getGCMPreferences(context: Context): SharedPreferences {
        // Both the registration ID and the app version live in the private "emkit_info" file.
        return context
                .getSharedPreferences("emkit_info", Context.MODE_PRIVATE)
    }

    /**
     * Callbacks for the result of a registration attempt.
     */
    abstract class RegistrationCompletedHandler {
        /**
         * Invoked if registration succeeded.
         */
        abstract fun onSuccess(registrationId: String?, isNewRegistration: Boolean)

        /**
         * Can be invoked in some error cases.
         */
        open fun onFailure(ex: String) {
            // The default only logs, so subclasses override it to react to failures.
            Log.e(TAG, ex)
        }
    }

    companion object {

        /**
         * Tag used on log messages.
         */
        val TAG = "EmkitGCMClientManager"

        val EXTRA_MESSAGE = "message"
        val PROPERTY_REG_ID = "registration_id"
        private val PROPERTY_APP_VERSION = "appVersion"
        private val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

        /**
         * Gets the application version.
         */
        private fun getAppVersion(context: Context): Int {
            try {
                val packageInfo = context.packageManager
                        .getPackageInfo(context.packageName, 0)
                return packageInfo.versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                // The checked exception is turned into an unchecked one. From registerIfNeeded it
                // ends in onFailure.
                throw RuntimeException("Could not get package name: $e")
            }

        }
    }
}
