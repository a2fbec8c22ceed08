package com.lanmefen.utils.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A point in time read from and written as text. The no-argument form is now; the other forms
 * parse [date] with [pattern] (in UTC unless a zone is given) and throw ParseException when it
 * doesn't match. toString formats in the device's zone unless a zone is given.
 */
class VzCalendar() {

    private val calendar: Calendar = Calendar.getInstance()

    @Throws(ParseException::class)
    constructor(pattern: String, date: String) : this(pattern, date, TimeZone.getTimeZone("UTC"))

    @Throws(ParseException::class)
    constructor(pattern: String, date: String, timeZone: TimeZone) : this() {
        val format = SimpleDateFormat(pattern, Locale.getDefault()).apply {
            this.timeZone = timeZone
            isLenient = false
        }
        calendar.time = format.parse(date) ?: throw ParseException(date, 0)
    }

    var time: Date
        get() = calendar.time
        set(value) {
            calendar.time = value
        }

    fun toString(pattern: String): String = toString(pattern, TimeZone.getDefault())

    fun toString(pattern: String, timeZone: TimeZone): String =
        SimpleDateFormat(pattern, Locale.getDefault()).apply { this.timeZone = timeZone }.format(calendar.time)

    fun after(other: VzCalendar): Boolean = calendar.after(other.calendar)

    fun before(other: VzCalendar): Boolean = calendar.before(other.calendar)
}
