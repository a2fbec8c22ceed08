package com.lanmefen.pistons.ui.inbox

import android.view.MotionEvent
import android.view.View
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
import com.lanmefen.pistons.testing.awaitWithMainLooper
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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

    private fun openInbox() {
        activity = launchApp("$deeplinkHost://inbox").get()
        assertTrue(runMainLooper(20_000) { find<InboxFragment>()?.binding?.list?.childCount == 4 })
        inbox = find()!!
        runMainLooper(300)
    }

    private inline fun <reified T : Fragment> find(): T? = activity.supportFragmentManager.find(T::class.java)
    private fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
        fragments.firstNotNullOfOrNull { if (type.isInstance(it) && it.isAdded) type.cast(it) else it.childFragmentManager.find(type) }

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
}
