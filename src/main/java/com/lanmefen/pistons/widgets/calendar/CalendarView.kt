/*
 * Hosts a paging month calendar: a WrapContentViewPager of months fed by a CalendarAdapter built
 * from a map of games, and keeps this view's height equal to the height of the month on screen.
 * Setting events, directly or through setupCalendar, rebuilds the adapter on a later UI loop. The
 * rebuild takes its first month from the first game and its starting page from restored state or
 * from the months between that game and today. Day taps come back through onDaySelected, which
 * stores the day's timestamp in the adapter and forwards the day to daySelectListener. The first
 * layout and each page change measure the current page and push that height to monthHeightChange
 * and to this view's layout params.
 */
package com.lanmefen.pistons.widgets.calendar

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.lanmefen.pistons.models.games.Game
import com.lanmefen.utils.logs.Logger
import java.util.Calendar

class CalendarView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Created in code and added again by each rebuild in setupMonthView; init gives it a generated
     * id and its listeners once.
     */
    private val pager: WrapContentViewPager = WrapContentViewPager(context)

    var selectedDay: Day? = null

    /**
     * Timestamp handed to the next adapter; 0 means none, and the rebuild then uses the current
     * time. Set by setupCalendar or by restored state.
     */
    private var _selectedTimeStamp = 0L
    /**
     * Page to open on the next rebuild; -1 means none. Once restored to a non-negative value, it
     * takes precedence over the computed starting page on every later rebuild.
     */
    private var _pagerIndex = -1

    /**
     * Every assignment, null included, triggers a full adapter rebuild.
     */
    var events: Map<String, List<Game>>? = null
        set(value) {
            field = value
            setupMonthView()
        }

    private var adapter: CalendarAdapter? = null
    /**
     * Receives taps from the adapter; a null day is ignored.
     */
    private val onDaySelected: ((day: Day?) -> Unit)? = { day ->
        if (day != null) {
            // Create a Calendar instance and set it to the selected day's date
            val calendar = Calendar.getInstance().apply {
                // clear() zeroes the time fields, so the timestamp is the start of that day in the
                // default time zone; day.month is the 0-based Calendar month.
                clear()
                set(day.year, day.month, day.day)
            }

            // Update the adapter's timestamp with the selected day's timestamp
            adapter?.timeStamp = calendar.timeInMillis

            // Notify the day select listener if available
            daySelectListener?.invoke(day)

            Logger.d("#MonthLayout selectedTimestamp: ${adapter?.timeStamp}")
        }
    }

    private var oldHeight: Int = 0

    var onMonthIndexChange: ((monthIndex: Int) -> Unit)? = null

    var daySelectListener: ((day: Day) -> Unit)? = null

    var monthHeightChange: ((height: Int) -> Unit)? = null

    /**
     * Lazy, so it is built on first use inside init, after pager exists.
     */
    private val pageChangeListener by lazy {
        object : DefaultPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val currentHeight = pager.currentViewHeight
                monthHeightChange?.apply {
                    invoke(currentHeight)
                    Logger.d("#MonthLayout height: $currentHeight")
                }
                // The new height is applied on a later UI loop, not inside the page callback.
                post {
                    layoutParams = layoutParams.apply { height = currentHeight }
                }

                oldHeight = currentHeight

                // The month index is reported only while this view is visible; the height is
                // reported either way.
                if (visibility == VISIBLE) {
                    onMonthIndexChange?.invoke(position)
                }
            }
        }
    }

    init {
        pager.apply {
            // Once the pager is laid out, report its height and resize this view to it
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Waits for a layout with a real size, then removes itself, so this initial
                    // height is pushed only once; later heights come from pageChangeListener.
                    if (measuredWidth > 0 && measuredHeight > 0) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val height = currentViewHeight
                        monthHeightChange?.apply {
                            invoke(height)
                            Logger.d("#MonthLayout height: $height")
                        }
                        this@CalendarView.post {
                            this@CalendarView.layoutParams =
                                this@CalendarView.layoutParams.apply { this.height = height }
                        }
                    }
                }
            })
            // Views need an id for their state to be saved and restored.
            id = View.generateViewId()
            addOnPageChangeListener(pageChangeListener)
        }
    }

    fun selectMonthIndex(index: Int) {
        if (index < 0) return

        // Negative indexes are ignored; the page switch happens after a 120 ms delay.
        postDelayed({pager.currentItem = index }, 120)
    }

    private fun setupMonthView() {
        Logger.d("#CalendarView setupMonthView")
        // Posted, so events is read when the rebuild runs, not when it was assigned.
        post {
            events.also { events ->
                if (events == null) {
                    // Without events, the adapter starts from the current month with no games and
                    // no selected timestamp.
                    adapter = CalendarAdapter(
                        emptyMap(),
                        Calendar.getInstance(),
                        timeStamp = 0L,
                        onDaySelected = onDaySelected,
                        selectedDay = selectedDay
                    )
                    pager.adapter = adapter
                } else {

                    // Only the first game of the first map entry is used, so which game that is
                    // depends on the map's iteration order.
                    val firstEvent = events.entries.firstOrNull()?.value?.getOrNull(0)

                    val firstEventCalendar = Calendar.getInstance().apply {
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.HOUR, 0)
                    }

                    // Read before the calendar is moved to the first game, so these hold the
                    // current year and month.
                    val firstEventCalendarYear = firstEventCalendar.get(Calendar.YEAR)
                    val firstEventCalendarMonth = firstEventCalendar.get(Calendar.MONTH)

                    firstEventCalendar.timeInMillis = firstEvent?.dateInMillisecond ?: System.currentTimeMillis()
                    firstEventCalendar.apply {
                        set(Calendar.SECOND, 0)
                        set(Calendar.MILLISECOND, 0)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.HOUR, 0)
                    }

                    // Example: today in month 2 of year Y and a first game in month 10 of year Y-1
                    // give (Y-(Y-1))*12 + (2-10) = 4, the fifth page.
                    val firstEventCalendarYearNew = firstEventCalendar.get(Calendar.YEAR)
                    val firstEventCalendarMonthNew = firstEventCalendar.get(Calendar.MONTH)

                    // Number of months from the first event's month to the current month
                    val startingIndex = (((firstEventCalendarYear - firstEventCalendarYearNew)*12)) + (firstEventCalendarMonth - firstEventCalendarMonthNew)

                    // A stored non-zero timestamp is kept; otherwise the adapter starts with the
                    // current time.
                    val saveTimeStamp = _selectedTimeStamp.takeIf { _selectedTimeStamp !=0L } ?: System.currentTimeMillis()


                    // Create a CalendarAdapter instance with the necessary parameters
                    adapter = CalendarAdapter(
                        events,
                        firstEventCalendar,
                        timeStamp = saveTimeStamp,
                        onDaySelected = onDaySelected,
                        selectedDay = selectedDay
                    )

                    // Determine the pager index: Use the saved value if it's valid, otherwise use the calculated starting index
                    val pagerIndex = if (_pagerIndex >= 0) {
                        _pagerIndex
                    } else {
                        startingIndex
                    }

                    // Update the ViewPager adapter and set the current item
                    pager.adapter = adapter
                    pager.currentItem = pagerIndex
                }
            }

            // Clear all existing views and add the updated ViewPager
            removeAllViews()
            // Added with wrap-content height, so the pager's own measuring decides how tall it is.
            addView(pager, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ))
        }
    }

    /**
     * Saves a Bundle holding the selected day's timestamp (0 without an adapter), the current
     * page, and the superclass state nested inside.
     */
    override fun onSaveInstanceState(): Parcelable {
        super.onSaveInstanceState()
        Logger.d("#CalendarView save state")
        return Bundle().apply {
            putLong("com.b3connect.dmf.pistons.selected_day_timestamp", adapter?.timeStamp ?: 0L)
            putInt("com.b3connect.dmf.pistons.pager_index", pager.currentItem)
            putParcelable("calendar_superState", super.onSaveInstanceState())
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        Logger.d("#CalendarView restore state")
        val bundle: Bundle? = state as? Bundle
        // Missing keys fall back to 0 and -1, the "nothing saved" values that setupMonthView
        // checks for.
        _selectedTimeStamp = bundle?.getLong("com.b3connect.dmf.pistons.selected_day_timestamp", 0L) ?: 0L
        _pagerIndex = (state as? Bundle)?.getInt("com.b3connect.dmf.pistons.pager_index", -1) ?: -1
        // A state that is not a Bundle is passed to the superclass unchanged.
        super.onRestoreInstanceState((state as? Bundle)?.getParcelable("calendar_superState") ?: state)
    }

    fun setupCalendar(eventsMap: Map<String, List<Game>>, selectedDayTimestamp: Long) {
        // Stored before events is assigned, because that assignment starts the rebuild that reads
        // it.
        _selectedTimeStamp = selectedDayTimestamp
        events = eventsMap
    }
}
