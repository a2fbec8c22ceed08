/*
 * Computes a vertical scroll offset from measured child heights instead of LinearLayoutManager's
 * estimate, which matters when rows differ in height. After each layout pass onLayoutCompleted
 * records every attached child's height by adapter position. computeVerticalScrollOffset then sums
 * the recorded heights of all rows above the first attached child and adds how far that child sits
 * above the top.
 */
package com.lanmefen.pistons.utils

import android.content.Context
import android.util.SparseArray

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LinearLayoutManagerAccurateOffset(context: Context?, layoutType: Int, reverseLayout: Boolean) : LinearLayoutManager(context, layoutType, reverseLayout) {

	// Heights of laid out children by adapter position
	private val mChildSizesMap = SparseArray<Int>()

	/**
	 * Example: the first child is at position 3 with y = -40, and recorded heights are 100, 120
	 * and 80, giving 40 + 300 = 340. A position never laid out counts as 0.
	 */
	override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
		var result = 0

		if (childCount != 0) {
			val firstVisibleChild = getChildAt(0)
			if (firstVisibleChild != null) {
				val firstVisibleChildPosition = getPosition(firstVisibleChild)
				result = -firstVisibleChild.y.toInt()
				for (i in 0 until firstVisibleChildPosition)
					result += mChildSizesMap[i] ?: 0
			}
		}
		return result
	}

	override fun onLayoutCompleted(state: RecyclerView.State) {
		super.onLayoutCompleted(state)
		for (i in 0 until childCount) {
			val child = getChildAt(i)
			if (child != null)
				mChildSizesMap.put(getPosition(child!!), child!!.height)
		}
	}
}
