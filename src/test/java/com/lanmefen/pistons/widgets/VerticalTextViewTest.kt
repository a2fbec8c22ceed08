/*
 * Builds the strip from the past-game schedule cell under the app theme and measures it twice.
 * Left free, it is about one line wide and taller than it is wide. Given exact sizes, it keeps
 * them unchanged.
 */
package com.lanmefen.pistons.widgets

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellSchedulePastGameBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The home/away strip of the schedule cells: its text runs along the height. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VerticalTextViewTest {

    @Test
    fun theTextSetsTheHeightAndTheLineTheWidth() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App)
        // Passing a parent with attach set to false gives the root layout params without adding it
        // anywhere, so the strip can be measured on its own.
        val root = LayoutInflater.from(context).inflate(R.layout.cell_schedule_past_game, FrameLayout(context), false)
        val strip = CellSchedulePastGameBindingImpl(null, root).verticalTextView
        strip.setText(R.string.away)
        // A size of 0 with UNSPECIFIED lets the view choose its natural size on both axes.
        val free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        strip.measure(free, free)
        // The width may be off by up to half a line: with a 20 px line, any width from 10 to 30 px
        // passes.
        assertEquals(strip.lineHeight.toFloat(), strip.measuredWidth.toFloat(), strip.lineHeight * 0.5f)
        assertTrue(strip.measuredHeight > strip.measuredWidth)
        // Fixed sizes are kept as given, not swapped.
        strip.measure(MeasureSpec.makeMeasureSpec(24, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        assertEquals(24 to 100, strip.measuredWidth to strip.measuredHeight)
    }
}
