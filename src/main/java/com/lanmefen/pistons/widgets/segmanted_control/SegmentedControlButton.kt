/*
 * Keeps one checked flag that drives both the drawable state and the colors. setChecked stores the
 * flag, refreshes the drawable state and repaints, and the init block paints the unchecked look at
 * creation.
 */
package com.lanmefen.pistons.widgets.segmanted_control

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.lanmefen.pistons.R

/**
 * One option of a SegmentedControlGroup. The checked option is filled navy with white text, the
 * others are white with navy text; both keep a navy outline.
 */
class SegmentedControlButton(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), Checkable {

    private var checked = false

    init {
        isClickable = true
        applyColors()
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        // An unchanged state returns early, so no new background is built.
        if (this.checked == checked) return
        this.checked = checked
        refreshDrawableState()
        applyColors()
    }

    override fun toggle() {
        isChecked = !checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for state_checked, which mergeDrawableStates writes into.
        val state = super.onCreateDrawableState(extraSpace + 1)
        if (checked) mergeDrawableStates(state, intArrayOf(android.R.attr.state_checked))
        return state
    }

    private fun applyColors() {
        val navy = ContextCompat.getColor(context, R.color.primary_navy)
        val white = ContextCompat.getColor(context, R.color.white)
        setTextColor(if (checked) white else navy)
        // A new drawable each time, since the fill depends on the flag.
        background = GradientDrawable().apply {
            setColor(if (checked) navy else white)
            // The 1dp outline in pixels, truncated: density 2.625 gives 2px.
            setStroke(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, resources.displayMetrics).toInt(), navy)
        }
    }
}
