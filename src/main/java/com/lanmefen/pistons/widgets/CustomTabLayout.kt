/*
 * Extends the material TabLayout so that each tab shows a centered text view whose typeface and
 * text color switch between a selected and an unselected style. Selections pass through the
 * selectTab override. With no ViewPager2 attached, it restyles the previous and new tab views
 * itself and posts the base selection to the tab view's queue. With a pager, only the first
 * selection is styled there, and later every tab is restyled whenever the pager's scroll settles
 * to idle. Listeners registered through setOnTabSelectionListener are staged, copied into the
 * active list on normal selections, dropped on silent ones, and notified 300 ms after a selection.
 */
package com.lanmefen.pistons.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.setAndReturnPrivateProperty

class CustomTabLayout : TabLayout {

    // ---------------------------------------------------------------------------------------------
    // - Variables
    // ---------------------------------------------------------------------------------------------

    // Properties
    private var isPagerAttached: Boolean = false
    /**
     * Assigning a pager moves the scroll-state callback from the old pager to the new one. Any
     * assignment, including null, marks the layout as pager-attached, which switches selectTab to
     * its pager branch.
     */
    var pager: ViewPager2? = null
        set(value) {
            field?.unregisterOnPageChangeCallback(_pagerOnTabSelectedListener)
            field = value
            this.isPagerAttached = true
            value?.registerOnPageChangeCallback(_pagerOnTabSelectedListener)
        }
    /**
     * Set by selectTabSilent just before it selects and reset by the next selectTab, so it affects
     * exactly one selection.
     */
    private var _silentUpdate: Boolean = false
    private var _selectedTab: Tab? = null
    /**
     * Becomes true after the first pager-mode selection has styled its tab; from then on the
     * idle-scroll callback does the styling.
     */
    private var _initSelectDone: Boolean = false

    // Defaults
    private val _selectedFont = ResourcesCompat.getFont(context, R.font.din_pro_medium)
    private val _unselectedFont = ResourcesCompat.getFont(context, R.font.din_pro_regular)
    private var _selectedTextColor: Int = ContextCompat.getColor(context, R.color.black)
    private var _unselectedTextColor: Int = ContextCompat.getColor(context, R.color.black)
    private var _indicatorColor: Int = ContextCompat.getColor(context, R.color.primary_royal)
    /**
     * In milliseconds. It is both the delay before external listeners hear of a selection and the
     * indicator animation duration restored after a silent selection.
     */
    private val _slideAnimationDuration: Int = 300

    // Listeners
    private var _listeners: ArrayList<TabLayout.OnTabSelectedListener> = ArrayList()
    private var _listenersCopy: ArrayList<TabLayout.OnTabSelectedListener> = ArrayList()
    /**
     * Lazy, so the pager setter unregisters and registers one and the same callback instance.
     */
    private val _pagerOnTabSelectedListener by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)

                // Waiting for the idle state means tab styles change once per settled page rather
                // than during a drag or settle.
                if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    updateTabs()
                }
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // - Constructors
    // ---------------------------------------------------------------------------------------------

    constructor(context: Context) : super(context) { init(context, null) }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { init(context, attrs)  }
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) { init(context, attrs) }

    // ---------------------------------------------------------------------------------------------
    // - Init
    // ---------------------------------------------------------------------------------------------

    private fun init(context: Context, attrs: AttributeSet?) {
        addOnTabSelectedListener(_tabSelectedListener)
        setSelectedTabIndicatorColor(_indicatorColor)
        _silentUpdate = false
    }

    // ---------------------------------------------------------------------------------------------
    // - Event Listeners
    // ---------------------------------------------------------------------------------------------

    private var _tabSelectedListener: OnTabSelectedListener = object : OnTabSelectedListener {

        override fun onTabSelected(tab: Tab?) {
            // The list is read when the delayed block runs, not when the tab is selected.
            // Listeners added or removed during the 300 ms therefore decide who is notified.
            postDelayed({
                        for (listener in _listeners) {
                            listener.onTabSelected(tab)
                        }
                    }, _slideAnimationDuration.toLong())
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    // ---------------------------------------------------------------------------------------------
    // - Public Methods
    // ---------------------------------------------------------------------------------------------

    fun selectTabSilent(tab: Tab?) {
        _silentUpdate = true
        // Reflectively sets the base class's private indicator animation duration to 0 so the
        // indicator jumps. After 100 ms the normal duration is put back.
        setAndReturnPrivateProperty("tabIndicatorAnimationDuration", 0)
        this.selectTab(tab, true)
        postDelayed({ setAndReturnPrivateProperty("tabIndicatorAnimationDuration", _slideAnimationDuration) }, 100)
    }

    /**
     * Listeners are only staged here. They become active at the next non-silent selectTab.
     */
    fun setOnTabSelectionListener(listener: TabLayout.OnTabSelectedListener) {
        _listenersCopy.add(listener)
    }

    override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        // Example: with listeners A and B registered, a silent select empties the active list
        // before the base class fires onTabSelected. Neither hears it unless a normal select
        // refills the list within the 300 ms delay; filterNot keeps that refill from adding
        // duplicates.
        if (_silentUpdate) {
            _listeners.removeAll(_listenersCopy)
        }
        else {
            _listeners.addAll(_listenersCopy.filterNot { it in _listeners })
        }

        _silentUpdate = false

        // If the tab layout is not attached to a pager, we have to set/update the tabs manually
        if (!isPagerAttached) {
            // Manual mode restyles the remembered tab as unselected and the new one as selected. A
            // null tab just clears the remembered tab.
            _selectedTab?.let { unselectTextView(it.customView as? TextView) }
            _selectedTab = tab
            _selectedTab?.let { selectTextView(it.customView as? TextView) }
            // If the tab or its custom view is null, the base selectTab is never called.
            _selectedTab?.customView?.post { super.selectTab(tab, updateIndicator) }
        }
        else {
            super.selectTab(tab, updateIndicator)

            // Apply the tab style on the first selection
            if (!_initSelectDone) {
                updateTab(tab)
                _initSelectDone = true
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // - Private Methods
    // ---------------------------------------------------------------------------------------------

    private fun updateTabs() {
        // Applies each tab's style from its own isSelected flag. Indices without a tab yield null
        // and are skipped.
        for (i in 0..tabCount) {
            getTabAt(i)?.let {
                updateTab(it)
            }
        }
    }

    /**
     * forceUnselectedState styles the tab as unselected whatever its isSelected flag says. It is
     * used for tabs being added.
     */
    private fun updateTab(tab: Tab?, forceUnselectedState: Boolean = false) {
        tab?.let {
            if (it.isSelected && !forceUnselectedState) {
                selectTextView(it.customView as? TextView)
            }
            else {
                unselectTextView(it.customView as? TextView)
            }
        }
    }

    override fun addTab(tab: Tab) {
        // Every tab added through this overload gets a new text view built from its text (empty if
        // it has none), replacing any existing custom view.
        tab.customView = createCustomFontTextViewForTab(tab.text?.toString() ?: "")
        updateTab(tab, true)
        super.addTab(tab)
    }

    override fun addTab(tab: Tab, setSelected: Boolean) {
        // Unlike the single-argument overload, this one keeps an existing custom view and leaves
        // it unstyled.
        if (tab.customView == null) {
            tab.customView = createCustomFontTextViewForTab(tab.text?.toString() ?: "")
            updateTab(tab, true)
        }
        super.addTab(tab, setSelected)
    }

    fun clearSelection() {
        // Makes the indicator transparent and unstyles the remembered tab without changing the
        // base selection. The remembered tab is only tracked when no pager is attached.
        this.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.transparent))
        _selectedTab?.let { unselectTextView(it.customView as TextView) }
    }

    fun selectLastActiveTab() {
        _selectedTab?.let { selectTextView(it.customView as TextView) }
    }

    private fun createCustomFontTextViewForTab(text: String): AppCompatTextView {
        val textView = AppCompatTextView(context)
        textView.gravity = Gravity.CENTER
        textView.text = text
        textView.textSize = 12f
        return textView
    }

    private fun selectTextView(view: TextView?) {
        view?.typeface = _selectedFont
        view?.setTextColor(_selectedTextColor)
    }

    private fun unselectTextView(view: TextView?) {
        view?.typeface = _unselectedFont
        view?.setTextColor(_unselectedTextColor)
    }
}
