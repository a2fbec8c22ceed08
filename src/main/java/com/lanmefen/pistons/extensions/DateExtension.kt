package com.lanmefen.pistons.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 *  Parses this string as a date with the given pattern and time zone.
 *
 * @return [Date] The parsed date, or null when the string can't be parsed.
 */
fun String.toLocalDate(pattern: String, timeZone: TimeZone = TimeZone.getTimeZone("UTC")): Date? {
    // An invalid pattern also throws here and yields null.
    try {
        // A new formatter per call, since SimpleDateFormat instances are not thread-safe.
        // Locale.US keeps month and day names independent of the device language.
        val data = SimpleDateFormat(pattern, Locale.US)
        data.timeZone = timeZone
        return data.parse(this)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return null
}

/**
 *  Method to display date with specific format and time zone.
 *
 * @param [pattern] The parameter [String] required to display date on specific format (pattern).
 * @param [locale] The parameter [Locale] used for formatting, US by default.
 * @param [timezone] The parameter [TimeZone] used for formatting, the device's default time zone by default.
 * @return [String] The [String] return variable for display date.
 */
fun Date.displayDateWith(pattern: String, locale: Locale = Locale.US, timezone: TimeZone = TimeZone.getDefault()): String {
    val sdf = SimpleDateFormat(pattern, locale)
    sdf.timeZone = timezone
    return sdf.format(this)
}

infix fun Date.theSameDayAs(date: Date): Boolean {
    // Both calendars use the device's default time zone, so day boundaries follow that zone, not
    // the UTC default of toLocalDate.
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()

    calendar1.timeInMillis = date.time
    calendar2.timeInMillis = this.time

    return (calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
            calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
            )
}

infix fun Date.theSameMonthAs(date: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()

    calendar1.timeInMillis = date.time
    calendar2.timeInMillis = this.time

    return (calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
            calendar1[Calendar.MONTH] == calendar2[Calendar.MONTH]
            )
}

infix fun Date.afterOrTheSameDay(date: Date): Boolean {
    val calendar1 = Calendar.getInstance()
    val calendar2 = Calendar.getInstance()

    calendar1.timeInMillis = date.time
    calendar2.timeInMillis = this.time

    // True for a later instant, or for any time on the same calendar day, even an earlier hour.
    return (calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
            calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
            ) || this.after(date)
}
