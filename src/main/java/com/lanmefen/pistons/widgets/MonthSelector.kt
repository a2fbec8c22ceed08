/*
 * Horizontal month picker: initialize builds one text label per MonthLabelItem inside a single
 * horizontal LinearLayout, with an empty spacer at each end, and every label and spacer is one
 * third of this view's width, so three slots are visible at a time. Scrolling, measuring and the
 * first layout all lead to updateTextColorsAndSize, which blends each label's color, size and
 * typeface by how close the label sits to the middle third. A finger lift snaps the label nearest
 * the screen center into the middle. A tap on a label, or a snap to a new one, goes through
 * onClick, which records its tag in _highlightedTabId, scrolls it to the center and calls
 * monthSelectedListener with the tag and index. Centering and styling do nothing useful until
 * initialize has filled the label list.
 */
package com.lanmefen.pistons.widgets

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.lanmefen.pistons.R
import com.lanmefen.pistons.widgets.month_selector.MonthLabelItem

import java.util.Locale

import kotlin.math.abs
import kotlin.math.ceil

/**
 * Implements View.OnClickListener so that each label can use this view itself as its click
 * handler.
 */
@SuppressLint("ClickableViewAccessibility")
class MonthSelector @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : HorizontalScrollView(
    context, attrs, defStyleAttr
), View.OnClickListener {

    /**
     * Labels in the order of the data list; positions in this list are the indices passed to
     * centerAt and to monthSelectedListener. Each initialize call replaces the list instead of
     * clearing it.
     */
    private var _monthNamesTextViews: ArrayList<TextView> = ArrayList()
    /**
     * Key (view tag) of the selected label, or null; compared against tags to skip a repeated
     * selection and to decide whether a finger lift re-centers or selects.
     */
    private var _highlightedTabId: String? = null

    /**
     * Sizes in sp: the label in the middle reaches 13.5, labels outside the middle band fall back
     * to 11, and sizes in between are blended linearly.
     */
    private val _textSizeSelected = 13.5f
    private val _textSizeNormal = 11f
    /**
     * Loaded in initialize; until then they are null and updateTextColorsAndSize leaves each
     * label's typeface unchanged.
     */
    private var _textTypefaceSelected: Typeface? = null
    private var _textTypefaceNormal: Typeface? = null
    private var _textColorSelected = 0
    private var _textColorNormal = 0

    /**
     * Empty spacers before the first label and after the last one, each one third wide, so that
     * the end labels can scroll into the middle third.
     */
    private var _frontView: View? = null
    private var _endView: View? = null
    private val _argbEvaluator: ArgbEvaluator by lazy {
        ArgbEvaluator()
    }
    /**
     * Called with the selected label's key and index only when the selection changes through
     * onClick, never from initialize or centerAt.
     */
    var monthSelectedListener: ((monthTag: String, monthIndex: Int) -> Unit)? = null

    /**
     * Restyles the labels on every scroll; it is registered in onAttachedToWindow and removed in
     * onDetachedFromWindow, so a detached view gets no calls.
     */
    private val _scrollChangedListener: ViewTreeObserver.OnScrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        updateTextColorsAndSize()
    }

    /**
     * Re-applies the one-third widths after each measure, because labels created before the first
     * measure got a width of measuredWidth / 3, which is then zero.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        resizeTextViews()
        updateTextColorsAndSize()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (viewTreeObserver != null && viewTreeObserver.isAlive) {
            viewTreeObserver.addOnScrollChangedListener(_scrollChangedListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        if (viewTreeObserver != null && viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnScrollChangedListener(_scrollChangedListener)
        }
    }

    /**
     * Lets the scroll view handle the gesture first and returns its result; only a single-finger
     * lift then snaps to a label.
     */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val returnValue = super.onTouchEvent(ev)

        if (ev != null && ev.pointerCount == 1 && ev.action == MotionEvent.ACTION_UP) {
            // relative to screen center
            if (!_monthNamesTextViews.isNullOrEmpty()) {
                // Compares half the display width with each label's center shifted by scrollX. For
                // example, display width 900, label left 600, width 300 and scrollX 300 give a
                // center of 450 and a distance of 0.
                val centerX = resources.displayMetrics.widthPixels / 2
                var closestView: View = _monthNamesTextViews[0]
                // Starts at Int.MAX_VALUE so the first label always wins the first comparison; on
                // a tie the earlier label is kept.
                var closestViewDistance = Int.MAX_VALUE

                _monthNamesTextViews.forEach {
                    val distance = Math.abs(centerX - (it.left + it.measuredWidth / 2 - scrollX))
                    if (distance < closestViewDistance) {
                        closestViewDistance = distance
                        closestView = it
                    }
                }

                // If the nearest label is already selected, it is only scrolled back to the center
                // and the listener is not called; otherwise onClick selects it and notifies.
                if (closestView.tag is String && closestView.tag.equals(_highlightedTabId)) {
                    // user pressed currently centered item
                    centerAt(getPositionByTag(_highlightedTabId))
                } else {
                    onClick(closestView)
                }

            }
        }
        return returnValue
    }


    /**
     * Also reached from the touch snap. A tag equal to the current selection returns early, so
     * repeated taps fire no callback.
     */
    override fun onClick(textView: View?) {
        if (textView?.tag is String && textView.tag == _highlightedTabId) {
            // user pressed the currently selected text, don't do anything
            return
        }

        _highlightedTabId = textView?.tag as? String
        // The index is looked up by tag, so with duplicate keys the first matching label is
        // centered and reported.
        val index = getPositionByTag(_highlightedTabId)
        centerAt(index)
        _highlightedTabId?.let {
            monthSelectedListener?.invoke(it, index)
        }
    }

    /**
     * Rebuilds all content: removes earlier children, creates one label per item tagged with its
     * key, and schedules the first centering on selectedId for when the container has been laid
     * out.
     */
    fun initialize(data: List<MonthLabelItem>, selectedId: String) {
        _highlightedTabId = selectedId;
        removeAllViews()
        // Converts 70 dp to pixels through the display density; for example, density 2 gives a 140
        // px fade at each edge.
        setFadingEdgeLength((70 * resources.displayMetrics.density).toInt())
        setVerticalScrollBarEnabled(false)
        setHorizontalScrollBarEnabled(false);

        _textTypefaceSelected = ResourcesCompat.getFont(context, R.font.din_pro_bold)
        _textTypefaceNormal = ResourcesCompat.getFont(context, R.font.din_pro_medium)
        _textColorSelected = ContextCompat.getColor(context, R.color.black)
        _textColorNormal = ContextCompat.getColor(context, R.color.black)

        val container = LinearLayout(context)
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER_VERTICAL
        val linearwrapper = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        addView(container, linearwrapper);
        _monthNamesTextViews = ArrayList()
        for (dataItem in data) {
            val textView = AppCompatTextView(context)
            textView.tag = dataItem.key
            textView.gravity = Gravity.CENTER
            textView.setOnClickListener(this)
            textView.text = dataItem.name.uppercase(Locale.US)

            // measuredWidth may still be 0 here; resizeTextViews later sets the real one-third
            // width.
            val paddingwrapper = LinearLayout.LayoutParams(
                measuredWidth / 3,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            container.addView(textView, paddingwrapper)

            _monthNamesTextViews.add(textView)
        }

        // add two invisible views in front and end to make it possible to center view
        _frontView = View(context)
        _endView = View(context)

        // make dummy views the front/end margin/padding
        val paddingwrapper = LinearLayout.LayoutParams(
            measuredWidth / 3,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        // The front spacer goes in at index 0, ahead of all labels, and the end spacer is appended
        // after them.
        container.addView(_frontView, 0, paddingwrapper)
        container.addView(_endView, paddingwrapper)

        if (container.viewTreeObserver != null && container.viewTreeObserver.isAlive) {
            // Waits for the first layout with a nonzero width, then removes itself so it runs
            // once, sizes and styles the labels and centers selectedId.
            container.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (container.width > 0 && container.viewTreeObserver != null && container.viewTreeObserver.isAlive) {
                        container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        resizeTextViews()
                        updateTextColorsAndSize()
                        centerAt(getPositionByTag(selectedId))
                    }
                }
            })
        }

    }

    /**
     * Sets every label and both spacers to one third of this view's width and requests layout; it
     * does nothing before measuring or when there are no labels.
     */
    internal fun resizeTextViews() {
        if (measuredWidth > 0 && !_monthNamesTextViews.isNullOrEmpty()) {
            _monthNamesTextViews.forEach {
                it.layoutParams.width = measuredWidth / 3
                it.requestLayout()
            }

            _frontView?.let {
                it.layoutParams.width = measuredWidth / 3
                it.requestLayout()
            }

            _endView?.let {
                it.layoutParams.width = measuredWidth / 3
                it.requestLayout()
            }
        }
    }

    /**
     * Linear search over the label tags; returns the first matching index, or -1 for a null or
     * unknown tag.
     */
    private fun getPositionByTag(tag: String?): Int {
        if (tag != null) {
            for (i in 0 until _monthNamesTextViews.size) {
                if (_monthNamesTextViews[i].tag as? String == tag) {
                    return i
                }
            }
        }
        return -1
    }

    /**
     * If the tag is already selected, only restyles without scrolling; otherwise centers on its
     * index, which also marks it as selected.
     */
    fun centerAt(tag: String) {
        if (_highlightedTabId == tag) {
            updateTextColorsAndSize()
        } else {
            centerAt(getPositionByTag(tag))
        }
    }

    /**
     * Marks the label at index as selected and scrolls so that its center meets this view's
     * center.
     */
    fun centerAt(index: Int) {

        try {
            val view = _monthNamesTextViews[index]
            _highlightedTabId = view.tag as String

            if (measuredWidth > 0) {
                // container width is already known
                smoothScrollTo(view.left - measuredWidth / 2 + view.width / 2, 0)
            } else {
                // container width is yet not fully measured
                viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (measuredWidth > 0 && measuredHeight > 0) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this)

                            smoothScrollTo(view.left - measuredWidth / 2 + view.width / 2, 0)
                        }
                    }
                })
            }

        } catch (ex: Exception) {
            // An index of -1 or one out of range, or a non-String tag, throws above and ends here
            // with a scroll to the start; _highlightedTabId is left unchanged in that case.
            smoothScrollTo(0, 0)
        }
    }

    /**
     * Styles each label by its left edge relative to the visible area (left - scrollX). A label is
     * fully selected at one third of the width and fades toward normal as it nears zero or two
     * thirds.
     */
    internal fun updateTextColorsAndSize() {
        if (measuredWidth > 0 && !_monthNamesTextViews.isNullOrEmpty()) {
            _monthNamesTextViews.forEach {
                val absoluteViewPositionX = it.left - scrollX
                val textColor: Int
                val textSize: Float
                val typeFace: Typeface?

                when {
                    // item not visible, set normal color/size
                    absoluteViewPositionX < 0 -> {
                        textColor = _textColorNormal
                        textSize = _textSizeNormal
                        typeFace = _textTypefaceNormal
                    }

                    // first normal state in view
                    absoluteViewPositionX <= ceil(measuredWidth / 3f).toInt() -> {
                        val progress =
                            absoluteViewPositionX.toFloat() / (measuredWidth / 3).toFloat()
                        textColor =
                            (_argbEvaluator.evaluate(
                                progress,
                                _textColorNormal,
                                _textColorSelected
                            ) as Int)
                        textSize = _textSizeNormal + progress * (_textSizeSelected - _textSizeNormal)
                        typeFace =
                            if (abs(progress - 1F) <= 0.01) _textTypefaceSelected else _textTypefaceNormal
                    }

                    // item not visible, set normal color/size
                    absoluteViewPositionX >= measuredWidth * 2 / 3 -> {
                        textColor = _textColorNormal
                        textSize = _textSizeNormal
                        typeFace = _textTypefaceNormal
                    }


                    // second normal state in view
                    else -> {
                        // Leaving the middle, progress rises from 0 at one third to 1 at two
                        // thirds. For example, position 450 of 900 gives progress 0.5 and a size
                        // of 12.25 sp; the selected typeface applies only while progress is at
                        // most 0.01.
                        val progress =
                            (absoluteViewPositionX.toFloat() - ceil(measuredWidth / 3f).toFloat()) / ceil(
                                measuredWidth / 3f
                            ).toFloat()
                        textColor =
                            (_argbEvaluator.evaluate(
                                progress,
                                _textColorSelected,
                                _textColorNormal
                            ) as Int)
                        textSize = _textSizeNormal + (1 - progress) * (_textSizeSelected - _textSizeNormal)
                        typeFace =
                            if (progress <= 0.01) _textTypefaceSelected else _textTypefaceNormal

                    }
                }

                it.setTextColor(textColor)
                // The size is set in sp units each time, so it scales with the user's font
                // setting.
                it.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)

                // The typeface stays unchanged while the fonts are not yet loaded.
                typeFace?.let { tf ->
                    it.typeface = tf
                }
            }
        }
    }
}
