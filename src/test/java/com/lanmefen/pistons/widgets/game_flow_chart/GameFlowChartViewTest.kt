/*
 * Drives GameFlowChartView the way its caller does, initTeams before populateWithData, then reads
 * the header texts and the inner chart's x axis. Taps are built from an event's time and home
 * score through the chart's left-axis transformer, so they land on that event's point. The second
 * test shows that a tapped point keeps the header across refreshes until a second tap on it clears
 * the pick.
 */
package com.lanmefen.pistons.widgets.game_flow_chart

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.github.mikephil.charting.components.YAxis
import com.lanmefen.pistons.R
import com.lanmefen.pistons.models.nba.events.GameEvent
import com.lanmefen.pistons.models.player.stats.Team
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The game flow chart as OverviewFragment feeds it: teams first, then the game's events. */
@RunWith(RobolectricTestRunner::class)
class GameFlowChartViewTest {

    private lateinit var view: GameFlowChartView
    private val chart get() = view.findViewById<CustomLineChart>(R.id.chart)!!

    /**
     * Fills GameEvent's positional constructor so each fixture names only its clock, scores,
     * period, team and message; the two 1s are the same for every event.
     */
    private fun event(clock: String, home: Int, visitor: Int, period: Int, team: String, message: String) =
        GameEvent(clock, home, 1, message, false, period, team, 1, visitor)

    private val early = event("10:00", 2, 0, 1, "BOS", "Layup")
    private val picked = event("05:32", 40, 38, 2, "BOS", "Jumper")
    /**
     * Period 6 shows as 2OT in the header test below.
     */
    private val overtime = event("03:10", 101, 99, 6, "DET", "Free throw")
    private val later = event("01:05", 101, 102, 6, "DET", "Three pointer")

    @Before
    fun setUp() {
        view = GameFlowChartView(RuntimeEnvironment.getApplication())
        view.initTeams(Team("BOS", null, null, null, null, null, true, "#007A33"),
            Team("DET", null, null, null, null, null, false, "#C8102E"))
    }

    private fun header() = listOf(R.id.time, R.id.score, R.id.message).map { view.findViewById<TextView>(it)!!.text.toString() }

    private fun tap(item: GameEvent) {
        val transformer = chart.getTransformer(YAxis.AxisDependency.LEFT)
        // The transformer gives pixels inside the chart, but the touch goes to the outer view, so
        // the chart's offset within its parent is added.
        val x = chart.left + transformer.pixelX(item.timeSek())
        val y = chart.top + transformer.pixelY(item.homeScore().toFloat())
        // A down and an up at the same spot stay within touch slop, so the chart treats them as a
        // tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
    }

    @Test
    fun headerShowsTheLatestPointAndTheAxisNamesEachPeriod() {
        view.populateWithData(arrayListOf(early, picked, overtime))
        // The clock loses its leading zero; the visitor DET is named first.
        assertEquals(listOf("3:10 - 2OT", "DET 99 - BOS 101", "Free throw"), header())
        val axis = chart.xAxis
        assertEquals(listOf("1st", "2nd", "3rd", "4th", "1OT", "2OT", ""),
            (0 until axis.mEntryCount).map { axis.getFormattedLabel(it) })
        assertEquals(3480f, axis.axisMaximum)
    }

    @Test
    fun aPickedPointOutlastsRefreshesUntilItIsTappedAgain() {
        view.populateWithData(arrayListOf(early, picked, overtime))
        val size = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
        // Measuring, laying out and drawing gives the chart a real 480 px size, so the transformer
        // maps values to pixels inside it; without a size, tap positions would be worked out on an
        // empty area.
        view.measure(size(480), size(480))
        view.layout(0, 0, 480, 480)
        view.draw(Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)))

        tap(picked)
        val pickedHeader = listOf("5:32 - 2nd", "DET 38 - BOS 40", "Jumper")
        assertEquals(pickedHeader, header())
        // New data would normally move the header to the latest point, as the last assertion
        // shows, so an unchanged header proves the pick survived the refresh.
        view.populateWithData(arrayListOf(early, picked, overtime, later))
        assertEquals(pickedHeader, header())

        // A second tap on the highlighted point clears the highlight, so the next refresh shows
        // the latest event again.
        tap(picked)
        view.populateWithData(arrayListOf(early, picked, overtime, later))
        assertEquals(listOf("1:05 - 2OT", "DET 102 - BOS 101", "Three pointer"), header())
    }
}
