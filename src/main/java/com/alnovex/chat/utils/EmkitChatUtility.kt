package com.alnovex.chat.utils

import java.text.SimpleDateFormat
import java.util.Calendar

object EmkitChatUtility {
    /** Now less [numDays] days, in the form the chat rows' CALENDARTIME is stored in. */
    @JvmStatic
    fun convertDateToClearHistory(numDays: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, -numDays)
        return SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa").format(calendar.time)
    }
}
