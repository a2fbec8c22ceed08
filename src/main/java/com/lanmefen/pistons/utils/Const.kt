/*
 * Holds app-wide constants: date pattern strings, two external app package names, and action and
 * extra keys for broadcasts. In the patterns, quoted text such as 'UTC' is a literal.
 */
package com.lanmefen.pistons.utils

object Const {
    const val articleDetailsDateFormat = "dd MMM yyyy HH:mm:ss 'UTC'"
    const val twitterDateFormat = "E MMM dd HH:mm:ss Z yyyy"
    const val mediaDateFormat = "MMMM d, yyyy"
    const val gameDateFormat = "EEEE, MMM d | h:mma z"
    const val gameInformationFormat = "h:mma - MMMM d, yyyy"
    const val isoFormat = "yyyy-MM-dd'T'HH:mm:ssZ"
    const val monthKeyFormat = "yyyy-MM"
    const val MESSAGE_DATE_FORMAT_IN = "yyyy-MM-dd HH:mm:ss.S"
    const val MESSAGE_DATE_FORMAT_OUT = "MM/dd/yyyy    hh:mm a"
    const val storyRawDateFormat = "yyyy-MM-dd HH:mm:ss.S"
    const val gameLiveDateFormat = "yyyy-MM-dd HH:mm:ss.S"
    const val gameLiveDateFormat2 = "MM/dd/yyyy HH:mm:ss"

    const val fanmakerAppPackage = "com.fanmaker.pistons"
    const val ballysportsAppPackage = "com.foxsports.videogo"

    const val CALENDAR_SELECTED_DAY_INTENT_FILTER = "com.b3connect.dmf.pistons.calendar_day_select"
    const val CALENDAR_SELECTED_DAY = "com.b3connect.dmf.pistons.selected_day"
    /**
     * The action that AppMessagingService broadcasts after posting each notification it builds
     * itself.
     */
    const val NOTIFICATION_RECEIVED = "com.b3connect.dmf.pistons.notification_received"

}
