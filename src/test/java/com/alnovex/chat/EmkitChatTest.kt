/*
 * Drives the SDK chat fragment through the app's own launch. openChat starts MainActivity on the
 * chat link and waits for a chat fragment with a view, and texts reads what the chat list shows.
 * The first test sends nothing, then a question, and checks the list, the input box and the stored
 * rows. The second seeds two rows before the screen opens and expects only one to be listed and
 * kept.
 */
package com.alnovex.chat

import android.content.ContentValues
import android.widget.Button
import com.alnovex.chat.fragment.EmkitChatFragment
import com.alnovex.chat.utils.EmkitChatDBHelper
import com.alnovex.emkitmanager.R
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.testing.all
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The SDK's chat screen, opened by its link from the app's start, against the chat stand-in. */
@RunWith(RobolectricTestRunner::class)
class EmkitChatTest {

    /**
     * A getter, so each use builds a new helper over the current test application instead of
     * keeping one from an earlier test.
     */
    private val db get() = EmkitChatDBHelper(RuntimeEnvironment.getApplication())

    private fun openChat(): EmkitChatFragment {
        val activity: MainActivity = launchApp("emkitchat://chat").get()
        var chat: EmkitChatFragment? = null
        // The fragment is taken only once its view exists, because texts and the send button both
        // go through requireView; the check is polled through runMainLooper with a 30000 limit.
        assertTrue(runMainLooper(30000) {
            chat = activity.supportFragmentManager.all().filterIsInstance<EmkitChatFragment>().firstOrNull { it.view != null }
            chat != null
        })
        return chat!!
    }

    private fun texts(chat: EmkitChatFragment) = visibleTexts(chat.requireView().findViewById<android.view.View>(R.id.emkit_chat_list)!!)

    @Test
    fun aQuestionShowsAndTheBotsAnswerFollows() {
        val chat = openChat()
        val send = chat.requireView().findViewById<Button>(R.id.emkit_chat_send)!!
        send.performClick()
        // A click with the input box empty must add nothing to the list.
        assertEquals(emptyList<String>(), texts(chat))

        chat.chatingText!!.setText("What time do the gates open?")
        send.performClick()
        assertEquals("", chat.chatingText!!.text.toString())
        assertTrue(runMainLooper(10000) { texts(chat).size == 2 })
        assertEquals(listOf("What time do the gates open?", "Gates open 90 minutes before tip-off."), texts(chat))
        // The whole exchange, question and answer, leaves one row in the table, not one per
        // message.
        assertEquals(1, db.allData.use { it.count })
    }

    @Test
    fun reopenedTheEarlierExchangesAreListedAndOldOnesDropped() {
        db.insertData("07:10 PM", "Where is the team store?", "07:10 PM", "By section 104.")
        // This row is written straight into the table with only COL_3, COL_5 and an old COL_6
        // time. Opening the screen is expected to drop it, so the table ends with one row and the
        // list shows only the insertData exchange.
        db.writableDatabase.insert(EmkitChatDBHelper.TABLE_NAME, null, ContentValues().apply {
            put(EmkitChatDBHelper.COL_3, "Is there parking?")
            put(EmkitChatDBHelper.COL_5, "Yes.")
            put(EmkitChatDBHelper.COL_6, "2020-01-04 07:00:00 PM")
        })

        val chat = openChat()
        assertEquals(listOf("Where is the team store?", "By section 104."), texts(chat))
        assertEquals(1, db.allData.use { it.count })
    }
}
