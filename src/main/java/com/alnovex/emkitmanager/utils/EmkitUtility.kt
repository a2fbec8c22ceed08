/*
 * Checks whether the wallet module is on the classpath and posts a system notification for a
 * sighting answer. The icon is the one EmkitBackend keeps in its preferences, or the app's icon
 * while that value is 0. Tapping the notification opens the app's launch activity.
 */
package com.alnovex.emkitmanager.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.initv2.model.EmkitSightingsResponse

class EmkitUtility private constructor(private val context: Context) {

    /**
     * Looked up by reflection, so the result is true only when that class can be loaded, with no
     * compile-time dependency.
     */
    fun isWalletModuleAvailable(): Boolean = try {
        Class.forName("com.alnovex.venuewallet.VenueWalletManager")
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    /** Shows the campaign a sighting was answered with; a tap opens the app. */
    fun handleNotification(response: EmkitSightingsResponse) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist from API 26. Creating one again with the same id does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Nearby", NotificationManager.IMPORTANCE_DEFAULT))
        val icon = EmkitBackend.get(context).notificationIcon.takeIf { it != 0 } ?: context.applicationInfo.icon
        val message = response.message.orEmpty()
        val builder = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(icon)
            .setContentTitle(response.title.orEmpty())
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // FLAG_IMMUTABLE exists only from API 23, so older versions get FLAG_UPDATE_CURRENT
            // alone.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
            builder.setContentIntent(PendingIntent.getActivity(context, 0, it, flags))
        }
        // The id is the hash of the title plus the message, so an identical campaign replaces its
        // earlier notification instead of stacking.
        manager.notify((response.title + message).hashCode(), builder.build())
    }

    companion object {
        private const val CHANNEL = "emkit_nearby"

        @JvmStatic
        fun getInstance(context: Context): EmkitUtility = EmkitUtility(context.applicationContext ?: context)
    }
}
