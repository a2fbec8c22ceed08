/*
 * Sorts push payloads into SDK messages and others, and posts a notification for SDK ones. Callers
 * check isEmKitPayload first and then pass the payload to processeMkitPayload. The icon comes from
 * the value the backend keeps.
 */
package com.alnovex.emkitmanager

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.alnovex.emkitmanager.backend.EmkitBackend

/**
 * Tells the SDK's own push messages from the app's and shows them. An SDK message carries a
 * non-blank "emkit_URL", or a "link" in the SDK's own scheme; its "title" and "message" are shown,
 * and a tap opens the given intent with the link as its data.
 */
class EmkitNotificationMaster private constructor(private val context: Context, private val packageName: String) {

    fun isEmKitPayload(data: Bundle): Boolean =
        !data.getString("emkit_URL").isNullOrBlank() || EmkitMaster.isSdkLink(data.getString("link"))

    fun processeMkitPayload(intent: Intent, data: Bundle) {
        // A non-blank emkit_URL wins over link. When both are absent, the intent gets no data.
        val link = data.getString("emkit_URL")?.takeIf { it.isNotBlank() } ?: data.getString("link")
        intent.data = link?.let { Uri.parse(it) }
        intent.putExtras(data)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // The ID comes from the link's hash, so a second message with the same link replaces the
        // first and updates its PendingIntent under FLAG_UPDATE_CURRENT. Without a link, the
        // bundle's text is hashed.
        val id = (link ?: data.toString()).hashCode()
        // FLAG_IMMUTABLE exists from API 23 and is required for PendingIntents from API 31.
        val flags = PendingIntent.FLAG_UPDATE_CURRENT or
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26. Creating one again with the same ID leaves the user's
        // settings for it in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Messages", NotificationManager.IMPORTANCE_DEFAULT))
        // 0 means no icon was kept, so the app's own icon is used.
        val icon = EmkitBackend.get(context).notificationIcon.takeIf { it != 0 } ?: context.applicationInfo.icon
        val message = data.getString("message").orEmpty()
        val notification = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(icon)
            .setContentTitle(data.getString("title").orEmpty())
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(context, id, intent, flags))
            .build()
        // The package name tag together with the ID names the notification, so a repeat with the
        // same pair replaces it.
        manager.notify(packageName, id, notification)
    }

    companion object {
        private const val CHANNEL = "emkit_messages"

        /**
         * Returns a new instance on each call, holding the application context when there is one.
         */
        @JvmStatic
        fun getInstance(context: Context, packageName: String): EmkitNotificationMaster =
            EmkitNotificationMaster(context.applicationContext ?: context, packageName)
    }
}
