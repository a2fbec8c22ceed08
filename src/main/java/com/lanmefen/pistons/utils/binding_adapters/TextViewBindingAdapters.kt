/*
 * Data binding adapters for TextView. One sets text from a string resource id. The other turns a
 * message's UTC publish time into a local date and time string, and leaves the text empty whenever
 * that time is missing, blank or can't be parsed.
 */
package com.lanmefen.pistons.utils.binding_adapters

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.lanmefen.pistons.models.MessageModel
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.jvm.JvmStatic

object TextViewBindingAdapters {

    @BindingAdapter(value = ["stringRes"])
    @JvmStatic
    fun loadTextFromResource(textView: TextView, res: Int) {
        // Id 0 leaves the current text untouched rather than clearing it.
        if (res == 0) return
        textView.setText(res)
    }

    @BindingAdapter("message_date")
    @JvmStatic
    fun loadMessageDate(textView: TextView, message: MessageModel) {
        message.emkitMessageObject?.publishedTime
            ?.let {
                if (it.isBlank()) {
                    textView.text = ""
                    return
                }

                // Published time comes in UTC and is shown in the device's time zone.
                val tz = TimeZone.getTimeZone("UTC")
                // For example, 15:04:05.0 in UTC shows as 10:04 AM on a device at UTC-5; a parse
                // failure is logged and gives an empty string.
                val date = try {
                    val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S", Locale.US).apply {
                        timeZone = tz
                    }
                     df.parse(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                textView.text = date?.let { d ->
                    SimpleDateFormat("MM/dd/yyyy    hh:mm a", Locale.US).apply {
                        timeZone = TimeZone.getDefault()
                    }.format(d)
                } ?: ""
            }
            ?: run {
                textView.text = ""
            }
    }

}
