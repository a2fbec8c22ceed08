/*
 * Sizes a ViewPager to its tallest child instead of its parent's height, and reports the measured
 * height of the page currently shown.
 */
package com.lanmefen.pistons.widgets.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager

class WrapContentViewPager(
    context: Context,
    atrs: AttributeSet? = null
) : ViewPager(context, atrs) {
    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Each child is measured with unbounded height, and the tallest result becomes the pager's
        // exact height.
        var height = 0
        this.children.forEach {
            it.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            val h = it.measuredHeight
            if (h > height) height = h
        }
        val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

    val currentViewHeight: Int
        get() {

            // Finds the page by its "Position N" tag and remeasures it at the pager's width;
            // returns 0 when no such page is attached.
            val view: View? = findViewWithTag<View>("Position $currentItem").apply {
                if (this != null) {
                    measure(MeasureSpec.makeMeasureSpec(this@WrapContentViewPager.measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
                }
            }

            return view?.measuredHeight ?: 0
        }
}
