/*
 * Builds the calendar-with-list layout in a Robolectric activity, feeds CalendarView three
 * November 2023 games and records every Day its listener reports. The show helper does the setup
 * in a set order: theme, inflate, bind, set the listener, call setupCalendar and idle the looper.
 * Because the listener is set before setupCalendar, the initial selection is recorded too. Taps
 * are real touch events sent to the month page, placed by working out the grid's cell size from
 * the view's measured width.
 */
package com.lanmefen.pistons.widgets

import android.os.Looper
import android.os.SystemClock
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.ViewCalendarWithListBindingImpl
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.pistons.widgets.calendar.CalendarView
import com.lanmefen.pistons.widgets.calendar.Day
import com.lanmefen.pistons.widgets.calendar.MonthLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

/** The schedule's calendar: each day cell holds the games of that day. */
@RunWith(RobolectricTestRunner::class)
class CalendarViewTest {

    /**
     * clear() zeroes every field, so only the date, the hour and minute 30 remain, in local time.
     */
    private fun at(day: Int, hour: Int) = Calendar.getInstance().apply { clear(); set(2023, Calendar.NOVEMBER, day, hour, 30) }.timeInMillis

    private fun game(day: Int, hour: Int, home: String) =
        Gson().fromJson("""{"date":${at(day, hour) / 1000},"home_team":"$home","visitor_team":"X","status":"1"}""", Game::class.java)

    private val games = listOf(game(3, 19, "DET"), game(5, 22, "BOS"), game(20, 12, "DET"))

    /**
     * Five 400 ms steps let layout and posted work finish.
     */
    private fun idle() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)) }

    /** Shows November 2023 with [selected] chosen; returns the calendar and the days it reported. */
    private fun show(selected: Long): Pair<CalendarView, MutableList<Day>> {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        val root = LayoutInflater.from(activity).inflate(R.layout.view_calendar_with_list, null)
        activity.setContentView(root)
        val calendar = ViewCalendarWithListBindingImpl(null, root).calendarView
        val days = mutableListOf<Day>()
        // Set before setupCalendar so the selection made during setup is reported too.
        calendar.daySelectListener = { days += it }
        // Games are keyed by a year-month string.
        calendar.setupCalendar(mapOf("2023-11" to games), selected)
        idle()
        return calendar to days
    }

    @Test
    fun theSelectedDayComesWithItsOwnGames() {
        // Early morning of the 5th: the day's game starts late that evening.
        val (_, days) = show(at(5, 1))
        // Day's text shows the month zero-based: November prints as 10.
        assertEquals(listOf("Day: 5-10-2023"), days.map { it.toString() })
        // A 1:30 selection still finds the 22:30 game, so days are matched by calendar day, not by
        // time.
        assertEquals(listOf(games[1]), days.single().events)
    }

    @Test
    fun aTappedDayReportsItsGamesAndPaddingDaysIgnoreTaps() {
        val (calendar, days) = show(at(7, 9))
        // A day with no games reports null events, not an empty list.
        assertEquals(null, days.single().events)
        val month = calendar.findViewWithTag<MonthLayout>("Position 0")
        val dp = { v: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, month.resources.displayMetrics) }
        // Cell side is the width minus eight 4 dp gaps, split seven ways; a 700 px width at 1 px
        // per dp gives (700 − 32) / 7 ≈ 95.4 px.
        val cell = (month.measuredWidth - dp(4f) * 8) / 7
        // 1 Nov 2023 is a Wednesday: the grid opens on Sunday 29 Oct and has five weeks.
        fun tapAt(x: Float, y: Float) {
            val t = SystemClock.uptimeMillis()
            month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
            idle()
        }
        // Aims at the cell's centre: x by seventh of the width, y below a 40 dp top and five 4 dp
        // gaps.
        fun tap(week: Int, weekday: Int) = tapAt(month.measuredWidth / 7f * (weekday + 0.5f), dp(40f) + 5 * dp(4f) + cell * (week + 0.5f))
        // Week 3 counted from 0, Monday: 29 Oct plus 22 days is 20 Nov.
        tap(3, 1)
        assertEquals("Day: 20-10-2023", days.last().toString())
        assertEquals(listOf(games[2]), days.last().events)
        // Week 0, Tuesday is 31 Oct, a padding day from October, so no new report.
        tap(0, 2)
        assertEquals(2, days.size)
        // Just below the top edge of Thursday 2 Nov's cell, in the first week.
        tapAt(month.measuredWidth / 7f * 4.5f, dp(40f) + dp(4f) + cell * 0.1f)
        assertEquals("Day: 2-10-2023", days.last().toString())
    }
}
