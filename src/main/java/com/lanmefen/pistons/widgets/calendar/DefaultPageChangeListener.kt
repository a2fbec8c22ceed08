package com.lanmefen.pistons.widgets.calendar

import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager.OnPageChangeListener whose callbacks do nothing, so a subclass overrides only the
 * ones it needs.
 */
open class DefaultPageChangeListener : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
