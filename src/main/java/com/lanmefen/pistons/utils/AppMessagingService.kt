/*
 * Receives Firebase Cloud Messaging token updates and data messages. A new token is saved to the
 * "emkit_info" preferences and passed to EmkitMaster. Each message is copied into a Bundle, its
 * link, emkit_URL, type and campaign_id keys are normalized, and then EmkitNotificationMaster
 * either takes the payload or handleNotification posts a notification itself. handleNotification
 * gets its channel id from initChannels, and both share the lazily filled notificationManager
 * field.
 */
package com.lanmefen.pistons.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.alnovex.emkitmanager.EmkitMaster
import com.alnovex.emkitmanager.EmkitNotificationMaster
import com.lanmefen.pistons.R
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.utils.logs.Logger
import java.util.Random

class AppMessagingService : FirebaseMessagingService() {
    /**
     * Null until handleNotification or initChannels first needs it; whichever runs first fills it
     * from notificationService and the other reuses it.
     */
    private var notificationManager: NotificationManager? = null

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Mode 0 is Context.MODE_PRIVATE; apply() updates the in-memory preferences at once and
        // writes to disk in the background.
        val preferences = this.getSharedPreferences("emkit_info", 0)
        val editor = preferences.edit()
        editor.putString("registration_id", token)
        editor.apply()
        val initValues = HashMap<String, Any?>()
        initValues["deviceToken"] = token
        initValues["notificationIcon"] = R.drawable.ic_status_bar
        EmkitMaster.getInstance(applicationContext).updateInitValues(initValues)
        Logger.d("FCM token: $token")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = Bundle()
        if (remoteMessage.data.isNotEmpty()) {
            for ((key, value) in remoteMessage.data) {
                data.putString(key, value)
            }
        }// Handle sending notification even if our payload is empty
        // A missing or empty link becomes "", so the Bundle is never empty and the size check in
        // handleNotification passes.
        if (TextUtils.isEmpty(data.getString("link"))) {
            data.putString("link", "")
        }
        val emKitURL = data.getString("emkit_URL") ?: ""
        val emkit: String
        // Example: an emkit_URL of "card_id=7&actionid=3" gets the scheme and "card/?" prefixed,
        // so Uri.parse reads it as a query, and the link becomes the scheme followed by
        // card_id=7&actionid=3. A missing actionid is interpolated as the text null.
        if (emKitURL.contains("card_id")) {
            emkit = "emKitDPist67XqY://card/?" + data.getString("emkit_URL")
            val emqParameter = Uri.parse(emkit).getQueryParameter("card_id")
            val emActionQParameter = Uri.parse(emkit).getQueryParameter("actionid")
            data.putString(
                "link",
                "emKitDPist67XqY://card_id=$emqParameter&actionid=$emActionQParameter"
            )
            data.putString("emkit_URL", "")// To clear the url which may have "card_id"
        }

        // Do not remove the below lines
        data.putString("type", "")
        // Both keys are overwritten with empty strings before the payload check, so incoming
        // values for them reach neither branch.
        data.putString("campaign_id", "")


        // A recognized payload is handed over with an Intent aimed at MainActivity; anything else
        // becomes this service's own notification.
        if (EmkitNotificationMaster.getInstance(this, packageName).isEmKitPayload(data)) {
            val className = MainActivity::class.java
            val emIntent = Intent(this, className)
            EmkitNotificationMaster.getInstance(applicationContext, packageName)
                .processeMkitPayload(emIntent, data)
        } else handleNotification(data)

    }

    private fun handleNotification(pushData: Bundle) {
        // Always true when called from onMessageReceived, which has already set link, type and
        // campaign_id.
        if (pushData.size() > 0) {
            // Yields 100000 to 199999. The same value is the PendingIntent request code, so each
            // notification normally gets its own PendingIntent and FLAG_UPDATE_CURRENT leaves
            // other notifications' extras alone.
            val notificationId = 100000 + Random().nextInt(100000)// Non-zero id

            val intent = Intent(this, MainActivity::class.java)
            intent.data = Uri.parse(pushData.getString("link", ""))
            intent.putExtras(pushData)
            // NEW_TASK is required to start an activity from a service context. SINGLE_TOP
            // delivers to a MainActivity already on top instead of stacking a new one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pendingIntentFlag =
                if (Build.VERSION.SDK_INT > 23) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
            val pendingIntent =
                PendingIntent.getActivity(this, notificationId, intent, pendingIntentFlag)


            val channelId = initChannels()
            val notificationBuilder = NotificationCompat.Builder(this, channelId)

            val title = pushData.getString("title", "")
            val message = pushData.getString("message", "")
            val largeIcon = BitmapFactoryInstrumentation.decodeResource(
                resources,
                R.drawable.ic_status_bar
            )

            // Auto-cancel dismisses the notification when tapped, and BigTextStyle shows the full
            // message when expanded. Sound and vibration set here apply only before Android O,
            // where the channel's settings take over.
            notificationBuilder.setContentTitle(title).setContentText(message).setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_status_bar).setLargeIcon(largeIcon)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(longArrayOf(1_000))

            notificationBuilder.color = ContextCompat.getColor(this, R.color.white)

            if (notificationManager == null) {
                notificationManager = notificationService
            }

            // The random id makes each message a separate notification instead of replacing the
            // previous one.
            notificationManager?.notify(
                notificationId,
                notificationBuilder.build()
            )

            // update app notifications
            sendBroadcast(Intent(Const.NOTIFICATION_RECEIVED))

        }
    }

    private fun initChannels(): String {
        val channelName = getString(R.string.default_notification_channel_id)
        val channelId = "com.b3connect.dmf.pistons"
        val importance = NotificationManager.IMPORTANCE_HIGH

        // Channels exist only from Android O; below it the id is still returned and
        // NotificationCompat ignores it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val mChannel =
                NotificationChannel(channelId, channelName, importance)

            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.setShowBadge(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // This DEFAULT value, not the HIGH passed to the constructor, is the importance the
            // channel is created with.
            mChannel.importance = NotificationManager.IMPORTANCE_DEFAULT


            if (notificationManager == null) {
                notificationManager = notificationService
            }
            notificationManager?.createNotificationChannel(mChannel)

        }

        return channelId
    }

    /**
     * Looks up the system service on every read; the notificationManager field caches the result.
     */
    private val notificationService: NotificationManager
        get() = (this.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

}
