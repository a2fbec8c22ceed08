package com.lanmefen.pistons.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.lanmefen.pistons.R

/** What the settings rows that leave the app do. */
object SettingsUtils {

    /** Opens the system page of this app, where the user allows or denies location access. */
    fun onLocationDetectionClick(activity: FragmentActivity?) {
        activity ?: return
        start(activity, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)))
    }

    /** Starts an e-mail to the feedback address, its subject naming the app version. */
    fun onAppFeedbackClick(activity: FragmentActivity?) {
        activity ?: return
        val version = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
        start(activity, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.app_feedback_email)))
            putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_feedback_subject, version))
        })
    }

    private fun start(activity: FragmentActivity, intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, R.string.no_app_to_open, Toast.LENGTH_LONG).show()
        }
    }
}
