package com.lanmefen.pistons.widgets.segmanted_control

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

/**
 * A row of SegmentedControlButtons with exactly one checked, the first one at start. A tap on
 * another button checks it and reports its index to the callback.
 */
class SegmentedControlGroup(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    var selectedIndex: Int = 0
        private set

    private var onSelectedOptionChange: ((Int) -> Unit)? = null

    fun setOnSelectedOptionChangeCallback(callback: (Int) -> Unit) {
        onSelectedOptionChange = callback
    }

    /**
     * Checks the button at index and unchecks the others; the callback hears of it only when
     * notify is true. An index with no button is ignored.
     */
    fun setSelectedIndex(index: Int, notify: Boolean) {
        if (index !in 0 until childCount) return
        selectedIndex = index
        for (i in 0 until childCount) (getChildAt(i) as? SegmentedControlButton)?.isChecked = i == index
        if (notify) onSelectedOptionChange?.invoke(index)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (child is SegmentedControlButton) {
            child.isChecked = indexOfChild(child) == selectedIndex
            child.setOnClickListener {
                val index = indexOfChild(it)
                if (index != selectedIndex) setSelectedIndex(index, true)
            }
        }
    }
}
