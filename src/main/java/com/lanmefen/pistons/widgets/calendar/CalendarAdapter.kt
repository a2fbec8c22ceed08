/*
 * Pages a ViewPager through consecutive months from startCalendar's month, one MonthLayout per
 * page. The page count spans the first to last "yyyy-MM" keys of events. Each page finds its month
 * by adding its position to startCalendar, then looks up that month's games under the same key
 * format. Each page listens for day-selection broadcasts only while attached to a window.
 */
package com.lanmefen.pistons.widgets.calendar

import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.utils.logs.Logger
import java.util.Calendar

class CalendarAdapter(
    private val events: Map<String, List<Game>>,
    private val startCalendar: Calendar,
    var timeStamp: Long,
    private val onDaySelected: ((Day) -> Unit)? = null,
    private val selectedDay: Day? = null
) : PagerAdapter() {

    init {
        // Mutates the caller's calendar to the 1st, so adding months to it never clamps at a short
        // month's end.
        startCalendar.set(Calendar.DAY_OF_MONTH, 1)
    }

    // Number of months between the first and last "yyyy-MM" keys, inclusive
    private val size: Int = if (events.keys.size > 1) {
        // Assumes keys iterate in date order; "2023-10" to "2024-04" gives 12 + (4 - 10) + 1 = 7
        // months.
        val startYear = events.keys.first().split("-")
        val endYear = events.keys.last().split("-")
        (Integer.parseInt(endYear[0]) - Integer.parseInt(startYear[0])) * 12 + (Integer.parseInt(endYear[1]) - Integer.parseInt(startYear[1])) + 1
    } else {
        // With zero keys there are no pages, and with one key there is a single page.
        events.keys.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // A fresh copy is advanced, leaving startCalendar at the first month for other pages.
        val cal = Calendar.getInstance().apply {
            time = startCalendar.time
            add(Calendar.MONTH, position)
        }

        // The key uses the 1-based month padded to two digits, so Calendar.MONTH 2 gives "-03";
        // months without games get an empty list.
        val monthLayout = MonthLayout(container.context,
            events["${cal[Calendar.YEAR]}-${"${cal[Calendar.MONTH] + 1}".padStart(2, '0')}"] ?: mutableListOf(),
            cal,
            timeStamp,
            onDaySelected)
        // Each page registers its own receiver while attached to a window and unregisters it on detach.
        monthLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.context.registerReceiver(monthLayout.dayBroadCastReceiver, IntentFilter("com.b3connect.dmf.pistons.calendar_day_select"))
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.context.unregisterReceiver(monthLayout.dayBroadCastReceiver)
            }
        })

        monthLayout.tag = "Position $position"
        Logger.d("#CalendarAdapter, position init: $position")
        container.addView(monthLayout)
        return monthLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        if (item is MonthLayout) {
            container.removeView(item)
        }
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view == item

    override fun getCount(): Int = size
}
