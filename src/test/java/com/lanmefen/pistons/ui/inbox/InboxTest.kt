package com.lanmefen.pistons.ui.inbox

import android.app.NotificationManager
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.deeplinkHost
import com.lanmefen.pistons.extensions.getRootNavController
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.models.MessageModel
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.testing.all
import com.lanmefen.pistons.testing.awaitWithMainLooper
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import com.lanmefen.pistons.utils.AppMessagingService
import com.lanmefen.pistons.utils.Const
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The inbox (job 41) and push messages (job 45), from the app's start against the SDK stand-in,
 * whose inbox for a new device holds the four messages of sdk.json.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class InboxTest {

    private lateinit var activity: MainActivity
    private lateinit var inbox: InboxFragment
    private val list get() = inbox.binding.list

    /** Each test starts on a new anonymous device, so its inbox is full again. */
    @Before
    fun newDevice() {
        EmkitBackend.get(RuntimeEnvironment.getApplication()).clearSession()
    }

    @After
    fun forgetExportFlags() {
        System.clearProperty(EXPORT_FLAGS)
    }

    private fun openInbox() {
        activity = launchApp("$deeplinkHost://inbox").get()
        assertTrue(runMainLooper(20_000) { find<InboxFragment>()?.binding?.list?.childCount == 4 })
        inbox = find()!!
        runMainLooper(300)
    }

    private inline fun <reified T : Fragment> find(): T? =
        activity.supportFragmentManager.all().firstNotNullOfOrNull { (it as? T)?.takeIf { fragment -> fragment.isAdded } }

    private fun rows() = (0 until list.childCount).map { list.getChildAt(it) }
    private fun titles() = rows().map { it.findViewById<View>(R.id.title)?.let { t -> visibleTexts(t).single() } ?: visibleTexts(it).single() }
    private fun row(title: String) = rows().first { title in visibleTexts(it) }
    private fun serverInbox(): List<MessageModel> = awaitWithMainLooper { (IdentityRepository.getMessages() as SuccessResponse).responseData }
    private fun shows(vararg ids: Int) = ids.map { inbox.requireView().findViewById<View>(it)!!.isShown }

    // Job 41: the messages are listed, and a tap marks one read and opens its link.
    @Test
    fun theInboxListsTodaysMessagesAndATapMarksOneReadAndOpensItsLink() {
        openInbox()
        assertEquals(listOf("Welcome", "Tip-off tonight", "Season tickets", "Arena map"), titles())
        assertTrue("Messages" in visibleTexts(inbox.binding.toolbar!!.root))
        fun dots() = rows().map { it.findViewById<View>(R.id.unread_dot)!!.visibility }
        assertEquals(List(4) { View.VISIBLE }, dots())

        row("Welcome").performClick()
        assertTrue(runMainLooper(3_000) { activity.getRootNavController()!!.currentDestination!!.id == R.id.hostFragment })
        assertEquals(listOf(true, false, false, false), serverInbox().map { it.emkitMessageObject!!.isReadStatus })
        activity.getRootNavController()!!.popBackStack()
        assertTrue(runMainLooper(5_000) { find<InboxFragment>()?.binding?.list?.childCount == 4 })
        inbox = find()!!
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE), dots())
    }

    // Job 41: edit mode, selection and delete; deleting the last messages leaves the empty cell.
    @Test
    fun editSelectAndDeleteRemoveTheChosenMessagesHereAndOnTheServer() {
        openInbox()
        val b = inbox.binding
        assertEquals(listOf(true, false, false, false), shows(R.id.edit_btn, R.id.cancel_btn, R.id.select_all_btn, R.id.delete_btn))
        b.editBtn.performClick()
        runMainLooper(500)
        assertEquals(listOf(false, true, true, false), shows(R.id.edit_btn, R.id.cancel_btn, R.id.select_all_btn, R.id.delete_btn))
        assertTrue(rows().all { it.findViewById<View>(R.id.selected_checkbox)!!.isShown })

        for (title in listOf("Tip-off tonight", "Arena map")) {
            row(title).performClick()
            runMainLooper(300)
        }
        assertTrue(b.deleteBtn.isShown)
        b.deleteBtn.performClick()
        assertTrue(runMainLooper(3_000) { titles() == listOf("Welcome", "Season tickets") })
        assertEquals(listOf("Welcome", "Season tickets"), serverInbox().map { it.emkitMessageObject!!.title })

        b.selectAllBtn.performClick()
        runMainLooper(500)
        b.deleteBtn.performClick()
        assertTrue(runMainLooper(3_000) { titles() == listOf("No messages") })
        assertEquals(listOf(false, false, false, false), shows(R.id.edit_btn, R.id.cancel_btn, R.id.select_all_btn, R.id.delete_btn))
        assertEquals(emptyList<MessageModel>(), serverInbox())
    }

    private fun touch(action: Int, x: Float, y: Float, down: Long) {
        val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
        list.dispatchTouchEvent(event)
        event.recycle()
        runMainLooper(16, frames = list)
    }

    /** Drags the row titled [title] from the list's right edge to its left edge and lets it settle. */
    private fun swipe(title: String): View {
        val row = row(title)
        val y = row.top + row.height / 2f
        val down = SystemClock.uptimeMillis()
        touch(MotionEvent.ACTION_DOWN, list.width - 20f, y, down)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, list.width - 20f - i * (list.width - 40f) / 10, y, down)
        touch(MotionEvent.ACTION_UP, 20f, y, down)
        runMainLooper(1_000, frames = list)
        return row
    }

    private fun tap(x: Float, y: Float) = SystemClock.uptimeMillis().let { down ->
        touch(MotionEvent.ACTION_DOWN, x, y, down)
        touch(MotionEvent.ACTION_UP, x, y, down)
        runMainLooper(1_000, frames = list)
    }

    // Job 41: a row swiped to the left stays open on its delete button, which deletes the message;
    // a touch anywhere else closes the open row.
    @Test
    fun aSwipedRowUncoversItsDeleteButton() {
        openInbox()
        val welcome = swipe("Welcome")
        assertTrue(welcome.translationX < 0)
        tap(list.width / 2f, list.height - 20f)
        assertEquals(0f, row("Welcome").translationX)

        val tickets = swipe("Season tickets")
        assertTrue(tickets.translationX < 0)
        tap(list.width - 20f, tickets.top + tickets.height / 2f)
        assertTrue(runMainLooper(3_000) { titles() == listOf("Welcome", "Tip-off tonight", "Arena map") })
        assertEquals(listOf("Welcome", "Tip-off tonight", "Arena map"), serverInbox().map { it.emkitMessageObject!!.title })
    }

    // Job 45: an app push shows a notification whose tap opens the app at its link, and the open
    // inbox fetches its messages again; an SDK push (its card link rewritten) goes to the SDK.
    @Test
    fun aPushShowsANotificationThatOpensItsLinkAndRefreshesTheInbox() {
        // As Android 14 does, refuse receivers registered without saying whether they are exported.
        // Robolectric also refuses the SDK's battery receiver, which Android lets through (the
        // battery broadcast is the system's own); the stand-in's venue has low-battery sightings off.
        System.setProperty(EXPORT_FLAGS, "true")
        openInbox()
        val welcome = serverInbox().first().emkitMessageObject!!.id.toString()
        awaitWithMainLooper { IdentityRepository.removeMessages(listOf(welcome)) }
        fun push(vararg data: Pair<String, String>) = Robolectric.setupService(AppMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("app@push.example").setData(mapOf(*data)).build())
        push("link" to "$deeplinkHost://about", "title" to "Doors open", "message" to "Doors open at 6 pm")
        push("emkit_URL" to "card_id=7&actionid=2", "title" to "Your seat", "message" to "Section 104")

        val shown = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications
            .associateBy { shadowOf(it).contentTitle.toString() }
        val sdkIntent = shadowOf(shown.getValue("Your seat").contentIntent).savedIntent
        assertTrue(sdkIntent.data!!.scheme!!.startsWith("emkit", ignoreCase = true))
        assertEquals("card_id=7&actionid=2", sdkIntent.data!!.schemeSpecificPart.removePrefix("//"))
        assertEquals(MainActivity::class.java.name, sdkIntent.component!!.className)

        assertTrue(runMainLooper(3_000) { titles() == listOf("Tip-off tonight", "Season tickets", "Arena map") })

        val tap = shadowOf(shown.getValue("Doors open").contentIntent).savedIntent
        activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        assertTrue(runMainLooper(20_000) { activity.getRootNavController()?.currentDestination?.id == R.id.aboutFragment })
    }

    // A refetch keeps what is selected in edit mode, and a failed one keeps the messages shown.
    @Test
    fun aRefetchKeepsTheSelectionAndAFailedOneKeepsTheList() {
        openInbox()
        inbox.binding.editBtn.performClick()
        runMainLooper(300)
        row("Season tickets").performClick()
        runMainLooper(300)
        fun refetch() = activity.sendBroadcast(Intent(Const.NOTIFICATION_RECEIVED)).also { runMainLooper(2_500) }
        fun checked() = rows().map { it.findViewById<CheckBox>(R.id.selected_checkbox)!!.isChecked }
        val (welcome, tipOff) = serverInbox().take(2).map { it.emkitMessageObject!!.id.toString() }

        awaitWithMainLooper { IdentityRepository.removeMessages(listOf(welcome)) }
        refetch()
        assertEquals(listOf("Tip-off tonight", "Season tickets", "Arena map"), titles())
        assertEquals(listOf(false, true, false), checked())
        assertTrue(inbox.binding.deleteBtn.isShown)

        awaitWithMainLooper { IdentityRepository.removeMessages(listOf(tipOff)) }
        EmkitBackend.get(RuntimeEnvironment.getApplication()).clearSession()
        refetch()
        assertEquals(listOf("Tip-off tonight", "Season tickets", "Arena map"), titles())
    }

    private companion object {
        const val EXPORT_FLAGS = "robolectric.validateReceiverExportFlags"
    }
}
