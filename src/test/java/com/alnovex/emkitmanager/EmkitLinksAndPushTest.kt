/*
 * Checks two SDK entry points without launching the app: EmkitMaster's deep-link and
 * message-action handlers, and EmkitNotificationMaster's push handling. The first test feeds four
 * links through notifiers that collect error codes, idles the main looper so posted callbacks run,
 * and compares the codes in call order. The second test checks which bundles count as SDK
 * payloads. It then processes one payload and reads the posted notification and its content intent
 * through Robolectric shadows.
 */
package com.alnovex.emkitmanager

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alnovex.initv2.holder.EmkitDeeplinkNotifier
import com.alnovex.initv2.holder.EmkitHandleActionNotifier
import com.alnovex.initv2.model.EmkitErrorCode
import com.alnovex.initv2.model.EmkitMessageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmkitLinksAndPushTest {

    /**
     * JUnit makes a new instance per test, so each test takes the application Robolectric set up
     * for that test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun linksThatAreNotTheSdksOwnAreLeftToTheApp() {
        val master = EmkitMaster.getInstance(app)
        val errors = mutableListOf<EmkitErrorCode>()
        val linkNotifier = object : EmkitDeeplinkNotifier {
            override fun onSuccess(deepLink: String, fragment: Fragment?) = Unit
            override fun onFailure(errorCode: EmkitErrorCode) { errors += errorCode }
        }
        master.handleDeepLink("https://www.team.example/tickets", linkNotifier)
        // A null link also gives NOT_SDK_LINK, which accounts for the second code in the expected
        // list.
        master.handleDeepLink(null, linkNotifier)
        // An SDK-scheme link whose screen cannot be opened gives SCREEN_UNAVAILABLE instead.
        master.handleDeepLink("emkitvenue://seat", linkNotifier)
        master.handleMessageAction(EmkitMessageObject().apply { deeplinkUrl = "app://about" }, object : EmkitHandleActionNotifier {
            override fun success(fragment: Fragment?) = Unit
            override fun failure(error: EmkitErrorCode) { errors += error }
        })
        // Failures may arrive through the main looper, so it is idled before the list is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(EmkitErrorCode.NOT_SDK_LINK, EmkitErrorCode.NOT_SDK_LINK, EmkitErrorCode.SCREEN_UNAVAILABLE, EmkitErrorCode.NOT_SDK_LINK), errors)
    }

    @Test
    fun anSdkPushIsShownAndOpensItsLink() {
        val push = EmkitNotificationMaster.getInstance(app, app.packageName)
        // A bundle whose link is an ordinary web address is not an SDK payload, even though it has
        // a title.
        assertFalse(push.isEmKitPayload(bundleOf("link" to "https://www.team.example/news", "title" to "News")))
        val payload = bundleOf("link" to "emkitvenue://card_id=7&actionid=2", "title" to "Your seat", "message" to "Section 104")
        assertTrue(push.isEmKitPayload(payload))

        // The notification's content intent is expected to carry the payload's link as its data
        // and the message as an extra. Both are read back through the PendingIntent shadow below.
        push.processeMkitPayload(Intent(app, android.app.Activity::class.java), payload)
        // single() also asserts that exactly one notification was posted.
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Your seat", shadowOf(shown).contentTitle)
        val opened = shadowOf(shown.contentIntent).savedIntent
        assertEquals("emkitvenue://card_id=7&actionid=2", opened.dataString)
        assertEquals("Section 104", (opened.extras ?: Bundle()).getString("message"))
    }
}
