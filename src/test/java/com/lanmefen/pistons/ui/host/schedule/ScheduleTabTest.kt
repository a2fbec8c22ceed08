/*
 * Drives the schedule screen end to end under Robolectric. Each test starts from a launched
 * MainActivity, taps the schedule item in the host's bottom navigation and waits until the
 * ScheduleFragment has a view and its view model has published cells. Helpers look the fragment
 * and its binding up again on every use, so they still work after opens() navigates away and back.
 * Navigation results are read from the root nav controller's current back stack entry, and
 * external links from the activity shadow's next started intent.
 */
package com.lanmefen.pistons.ui.host.schedule

import android.content.Intent
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellScheduleFutureGameBinding
import com.lanmefen.pistons.databinding.CellScheduleNextGameBinding
import com.lanmefen.pistons.databinding.CellSchedulePastGameBinding
import com.lanmefen.pistons.extensions.getRootNavController
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.models.sealed.CellScheduleData
import com.lanmefen.pistons.testing.all
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import com.lanmefen.pistons.ui.host.HostFragment
import com.lanmefen.pistons.widgets.calendar.MonthLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/**
 * The schedule tab from the app's start, against the stand-ins: a season of 12 games, six played,
 * game 2025007 live at home and five to come.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class ScheduleTabTest {

    /**
     * Set in openScheduleTab; every helper reads the fragment manager and nav controller through
     * it.
     */
    private lateinit var activity: MainActivity

    @Before
    fun openScheduleTab() {
        activity = launchApp().get()
        // The assertion uses runMainLooper's result, so it fails if the host view has not appeared
        // within the time limit.
        assertTrue("host", runMainLooper(15_000) { find<HostFragment>()?.view != null })
        find<HostFragment>()!!.binding.navigation!!.findViewById<View>(R.id.scheduleFragment)!!.performClick()
        // Both conditions are needed: the view exists before the data arrives, and the position
        // checks below would fail on an empty list.
        assertTrue("schedule", runMainLooper(30_000) { schedule()?.view != null && cells().isNotEmpty() })
        // A short extra run lets the list lay out and settle on its first position before the
        // tests read it.
        runMainLooper(300)
    }

    /**
     * Returns null until a fragment of type T shows up among those that all() yields, so the
     * polling conditions above just keep waiting.
     */
    private inline fun <reified T : Fragment> find(): T? = activity.supportFragmentManager.all().firstNotNullOfOrNull { it as? T }
    private fun schedule() = find<ScheduleFragment>()
    /**
     * Falls back to an empty list while the fragment or view model is missing, so conditions
     * return false instead of throwing.
     */
    private fun cells() = schedule()?.viewModel?.scheduleCellsFlow?.value ?: emptyList()
    /**
     * Getters rather than stored values, because the fragment behind them can be a new instance
     * after popBackStack.
     */
    private val list get() = schedule()!!.binding.list
    private val calendar get() = schedule()!!.binding.calendarViewWithList

    /**
     * The list only creates holders for positions it has laid out, so it scrolls and runs the
     * looper first. T is not checked; it must match the cell type at that position, for example
     * CellScheduleNextGameBinding at index 6.
     */
    private fun <T : ViewDataBinding> row(position: Int): T {
        list.scrollToPosition(position)
        runMainLooper(300)
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    /**
     * Returns -1 when no cell has that id, and row(-1) then fails on the missing holder.
     */
    private fun indexOf(id: String) = cells().indexOfFirst { it.gameObject.nbaId == id }
    private fun destination() = activity.getRootNavController()!!.currentBackStackEntry!!
    /**
     * Robolectric removes the intent it returns, so each call sees the next launch only once.
     */
    private fun nextStarted(): Intent = shadowOf(activity).nextStartedActivity

    /** Taps [view], checks the screen it opens with [check], then comes back to the schedule. */
    private fun opens(view: View, check: () -> Unit) {
        view.performClick()
        runMainLooper(500)
        check()
        activity.getRootNavController()!!.popBackStack()
        // Waits for the schedule to be shown and filled again so that the next row() call finds
        // its holders; the result is not asserted.
        runMainLooper(10_000) { schedule()?.view != null && cells().isNotEmpty() }
        runMainLooper(300)
    }

    // Job 17: played, next and coming games in date order, the list opened at the next game, and
    // the sponsor's link.
    @Test
    fun listShowsTheSeasonFromTheNextGameAndTheSponsorOpensItsLink() {
        // Cells are told apart by their sealed subclass: six PastGame, one NextGame, then five
        // FutureGame, twelve in all.
        assertEquals(List(6) { "PastGame" } + "NextGame" + List(5) { "FutureGame" }, cells().map { it::class.simpleName })
        // "2025%03d" yields 2025001 to 2025012, so the cells must come in id order.
        assertEquals((1..12).map { "2025%03d".format(it) }, cells().map { it.gameObject.nbaId })
        // Position 6 is the NextGame cell, so the list has opened scrolled to the next game.
        assertEquals(6, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        assertTrue(visibleTexts(list).containsAll(listOf("Live Stats", "Buy Tickets", "Tune In")))

        assertEquals(View.VISIBLE, schedule()!!.binding.sponsorImage.visibility)
        opens(schedule()!!.binding.sponsorImage) {
            assertEquals(R.id.webBrowserFragment, destination().destination.id)
            assertTrue(destination().arguments!!.getString("url")!!.endsWith("/partners/contoso-air"))
        }
    }

    // Job 18: the month selector and the calendar move together; a picked day lists its games.
    @Test
    fun calendarFollowsTheMonthSelectorAndAPickedDayListsItsGames() {
        // Tab 1 swaps the list for the calendar: the list goes GONE and the calendar root becomes
        // visible.
        schedule()!!.binding.tabs.getTabAt(1)!!.view.performClick()
        runMainLooper(500)
        assertEquals(View.GONE, list.visibility)
        assertEquals(View.VISIBLE, calendar.root.visibility)
        val pager = calendar.calendarView.getChildAt(0) as ViewPager
        val selector = calendar.monthSelector
        // Month keys such as "2025-11", in the order the pager pages use.
        val months = schedule()!!.viewModel.scheduleFlow.value!!.monthsLabelsItems.map { it.key }
        assertEquals(months.size - 1, pager.currentItem) // today's month is the last one

        // Month chips are tagged with their key; tapping one must move the pager to that month's
        // index.
        selector.findViewWithTag<View>("2025-11").performClick()
        runMainLooper(1_000)
        assertEquals(months.indexOf("2025-11"), pager.currentItem)

        // Tap 9 November 2025 on its month's grid.
        val day = cells()[indexOf("2025007")].gameObject.dateInMillisecond!!
        val date = Calendar.getInstance().apply { timeInMillis = day }
        // DAY_OF_WEEK is 1 for Sunday, so this is the 0-based column of the 1st in a Sunday-first
        // grid. 1 November 2025 is a Saturday, giving 6; the 9th is then cellIndex 6 + 9 - 1 = 14,
        // row 2, column 0.
        val firstWeekday = (date.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }.get(Calendar.DAY_OF_WEEK) - 1
        val cellIndex = firstWeekday + date.get(Calendar.DAY_OF_MONTH) - 1
        val month = pager.findViewWithTag<MonthLayout>("Position ${months.indexOf("2025-11")}")
        val dp = { v: Float -> TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, month.resources.displayMetrics) }
        // Cell side, assuming eight 4 dp gaps across seven columns; at xhdpi one dp is 2 px.
        val cell = (month.measuredWidth - dp(4f) * 8) / 7
        val x = month.measuredWidth / 7f * (cellIndex % 7 + 0.5f)
        // A 40 dp top band plus five 4 dp gaps, then the centre of the row (cellIndex / 7 + 0.5
        // cells down). If MonthLayout's geometry changes, the tap lands on another day.
        val y = dp(40f) + 5 * dp(4f) + cell * (cellIndex / 7 + 0.5f)
        val t = SystemClock.uptimeMillis()
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // A down and an up at the same point, 50 ms apart, make a single tap.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        runMainLooper(1_000)
        // Only the picked day's game is left in the calendar's own list.
        assertEquals(listOf("2025007"), schedule()!!.viewModel.calendarListCellsFlow.value.map { it.gameObject.nbaId })
        assertTrue(visibleTexts(calendar.calendarEventList).contains("Live Stats"))
    }

    // Job 19
    @Test
    fun addToCalendarOpensTheScheduleInTheBrowser() {
        schedule()!!.binding.tabs.getTabAt(1)!!.view.performClick()
        runMainLooper(500)
        // Starts an outside activity instead of navigating, so the check reads the started intent.
        calendar.addToCalendarButton.performClick()
        val started = nextStarted()
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString!!.startsWith("https://") && started.dataString!!.endsWith("/schedule"))
    }

    // Job 20: each row's actions, as its game allows.
    @Test
    fun rowActionsOpenLiveStatsRecapTicketsParkingAndTuneIn() {
        // 2025007 is the NextGame row, so its binding type is CellScheduleNextGameBinding.
        opens(row<CellScheduleNextGameBinding>(indexOf("2025007")).liveStatsButton) {
            assertEquals(R.id.gameDetailsFragment, destination().destination.id)
            assertEquals("2025007", destination().arguments!!.getString("gameId"))
        }
        opens(row<CellSchedulePastGameBinding>(indexOf("2025003")).recapButton) {
            assertEquals("2025003", destination().arguments!!.getString("gameId"))
        }
        // 2025009 is at home, 2025008 away.
        opens(row<CellScheduleFutureGameBinding>(indexOf("2025009")).buyTicketsButton) {
            assertEquals(R.id.webBrowserFragment, destination().destination.id)
            assertEquals("https://tickets.example/games/2025009", destination().arguments!!.getString("url"))
        }
        // Parking starts an outside activity, so no back navigation is needed before the next row.
        row<CellScheduleFutureGameBinding>(indexOf("2025009")).buyParkingButton.performClick()
        assertEquals(Intent.ACTION_VIEW, nextStarted().action)
        // The away game's Tune In link is compared in full.
        row<CellScheduleFutureGameBinding>(indexOf("2025008")).tuneInButton.performClick()
        assertEquals("https://bspts.cc", nextStarted().dataString)
    }
}
