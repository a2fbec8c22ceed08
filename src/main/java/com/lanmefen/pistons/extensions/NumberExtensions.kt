/*
 * Number helpers for display: decimal rounding, dropping a zero fraction, relative or dated time
 * labels, and English ordinal suffixes. Each function stands alone, with no shared state.
 */
package com.lanmefen.pistons.extensions

import android.annotation.SuppressLint
import android.text.TextUtils
import android.text.format.DateUtils
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun Double.round(places: Int, useWholeNumber: Boolean = false): Double {
    // Building the BigDecimal from the printed text rounds the decimal as written, so 2.675 gives
    // 2.68, not the 2.67 its binary value would give.
    val rounded = BigDecimal(this.toString())
        .setScale(places, RoundingMode.HALF_UP).toDouble()
    return rounded
}

fun Float.round(places: Int): Double {
    return BigDecimal(this.toString())
        .setScale(places, RoundingMode.HALF_UP).toDouble()
}

fun Double.useWholeNumberAsString(): String {
    // A zero remainder means no fraction: 3.0 gives "3", while 3.5 stays "3.5".
    return if (this % 1 == 0.0) {
        toInt().toString()
    } else {
        this.toString()
    }
}

fun Long.timeAgoFormat(): String {
    val now = System.currentTimeMillis()
    // Elapsed milliseconds; a future timestamp is negative and takes the seconds branch.
    val thresholdMillis = now - this
    val resolution: Long
    var dateFormat = ""
    // Picks the coarsest fitting unit: for example, 5,400,000 ms (90 minutes) is over an hour but
    // within a day, so hour resolution applies.
    when {
        thresholdMillis <= 60000L -> {
            resolution = DateUtils.SECOND_IN_MILLIS
        }
        thresholdMillis <= 3600000L -> {
            resolution = DateUtils.MINUTE_IN_MILLIS
        }
        thresholdMillis <= DateUtils.DAY_IN_MILLIS -> {
            resolution = DateUtils.HOUR_IN_MILLIS
        }
        thresholdMillis <= DateUtils.WEEK_IN_MILLIS -> {
            resolution = DateUtils.DAY_IN_MILLIS
        }
        else -> {
            // older than a week: show the plain date instead of a relative span
            resolution = -1L
            val date = Date(this)
            @SuppressLint("ConstantLocale") val format =
                SimpleDateFormat("MMM d", Locale.US)
            format.timeZone = TimeZone.getDefault()
            dateFormat = format.format(date)
        }
    }
    var timeString = ""
    if (resolution >= 0 && TextUtils.isEmpty(dateFormat)) {
        timeString = DateUtils.getRelativeTimeSpanString(this, now, resolution).toString()
    } else if (!TextUtils.isEmpty(dateFormat)) timeString = dateFormat
    return timeString
}

fun Int.ordinal(): String {
    val suffixes = arrayOf("th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th")
    // 11, 12 and 13 always take "th"; otherwise the last digit picks the suffix, so 22 gives
    // "22nd" and 112 gives "112th".
    return when (this % 100) {
        11, 12, 13 -> this.toString() + "th"
        else -> this.toString() + suffixes[this % 10]
    }
}
