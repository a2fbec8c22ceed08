/*
 * Builds the chat screen and fills it from the chat database: rows older than the configured
 * number of days are dropped first, then each remaining row's question and answer are shown.
 * localData and fetchSatisfiResponse both read enteredInputText, so it must be set before either
 * is called. fetchSatisfiResponse posts that question to the configured chat service and handles
 * the reply on the main thread: an answer is shown and stored, and anything else shows a no-answer
 * line. The views and the database helper are assigned only in onCreateView, and addLine does
 * nothing until then.
 */
package com.alnovex.chat.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alnovex.chat.EmkitChatMaster
import com.alnovex.chat.holder.EmkitChatResponse
import com.alnovex.chat.notifier.EmkitChatResponseNotifier
import com.alnovex.chat.utils.EmkitChatApi
import com.alnovex.chat.utils.EmkitChatDBHelper
import com.alnovex.chat.utils.EmkitChatResponseCallback
import com.alnovex.emkitmanager.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executor

/**
 * The chat screen: the stored exchanges, then each question asked and the chat service's answer,
 * which is stored with it.
 */
class EmkitChatFragment : Fragment() {

    /**
     * When null, fetchSatisfiResponse returns without sending anything and localData adds a blank
     * line.
     */
    var enteredInputText: String? = null
    var chatingText: EditText? = null
    var gifFlag = true
    /**
     * Stays null until onCreateView, so addLine returns without showing anything before that.
     */
    private var chatList: LinearLayout? = null
    private var chatScroll: ScrollView? = null
    private var chatDB: EmkitChatDBHelper? = null

    val lifecycleActivity: FragmentActivity?
        get() = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.emkit_chat_fragment, container, false)
        chatList = view.findViewById(R.id.emkit_chat_list)
        chatScroll = view.findViewById(R.id.emkit_chat_scroll)
        chatingText = view.findViewById(R.id.emkit_chat_input)
        view.findViewById<View>(R.id.emkit_chat_send)?.setOnClickListener(EmkitChatFragmentSendClickListener(this))
        val db = EmkitChatDBHelper(requireContext())
        chatDB = db
        // Pruning runs before the replay so dropped rows never appear; without a config file
        // nothing is pruned.
        EmkitChatMaster.getInstance(requireContext()).getConfigFile()?.let { db.removeOlderData(it.clearHistoryDays) }
        // use closes the cursor even if a read throws. Each row adds two lines: the question
        // aligned to the end, then the answer aligned to the start.
        db.allData.use { rows ->
            while (rows.moveToNext()) {
                addLine(rows.getString(rows.getColumnIndexOrThrow(EmkitChatDBHelper.COL_3)), true)
                addLine(rows.getString(rows.getColumnIndexOrThrow(EmkitChatDBHelper.COL_5)), false)
            }
        }
        return view
    }

    /** Shows the question just entered. */
    fun localData() {
        addLine(enteredInputText, true)
    }

    /** Asks the chat service the question just entered; shows and stores its answer. */
    fun fetchSatisfiResponse() {
        val question = enteredInputText ?: return
        // Taken before the request, so the stored ask time is when the question was sent, not when
        // the answer arrived.
        val userTime = now()
        val master = EmkitChatMaster.getInstance(requireContext())
        // Retrofit rejects a base URL whose path doesn't end in "/". A missing config or URL shows
        // the no-answer line instead.
        val url = master.getConfigFile()?.chatBotUrl ?: return noAnswer()
        // The callback executor posts to the main looper, so the notifier below can add views
        // safely.
        val main = Handler(Looper.getMainLooper())
        val api = Retrofit.Builder().baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor(Executor { main.post(it) })
            .build().create(EmkitChatApi::class.java)
        api.getChatResponse(mapOf("userId" to master.emp2UserId, "question" to question))
            .enqueue(EmkitChatResponseCallback(object : EmkitChatResponseNotifier {
                override fun onResponseSuccess(response: EmkitChatResponse) {
                    // A reply without an answer counts as a failure, and nothing is stored.
                    val answer = response.answer ?: return noAnswer()
                    addLine(answer, false)
                    // Stored only when an answer arrives, with both times in the "hh:mm aa" form.
                    chatDB?.insertData(userTime, question, now(), answer)
                }

                override fun onResponseFailure() = noAnswer()
            }))
    }

    private fun noAnswer() {
        // A detached fragment has no context, so nothing is shown.
        val text = context?.getString(R.string.emkit_chat_no_answer) ?: return
        addLine(text, false)
    }

    private fun addLine(text: String?, asked: Boolean) {
        val list = chatList ?: return
        list.addView(TextView(list.context).apply {
            this.text = text
            gravity = if (asked) Gravity.END else Gravity.START
            setPadding(24, 12, 24, 12)
        })
        // Posting waits until the new line is laid out, so fullScroll reaches the true bottom.
        chatScroll?.post { chatScroll?.fullScroll(View.FOCUS_DOWN) }
    }

    /**
     * 12-hour clock in the default locale, for example "03:07 PM".
     */
    private fun now() = SimpleDateFormat("hh:mm aa").format(Date())
}
