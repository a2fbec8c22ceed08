/*
 * Reports the adapter position a SnapHelper has snapped to each time scrolling settles. On every
 * change to the idle state it asks the SnapHelper for the snap view and maps that view to a
 * position. It calls the listener only when the position differs from the last one, so settling
 * again on the same item is silent.
 */
package com.lanmefen.pistons.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class SnapScrollListener(private val snapHelper: SnapHelper?, val listener: ((Int) -> Unit)?) : RecyclerView.OnScrollListener() {
	private var mSnapPosition = RecyclerView.NO_POSITION

	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			notifySnapChanged(recyclerView)
		}
	}

	private fun notifySnapChanged(recyclerView: RecyclerView?) {
		val snapPosition = getSnapPosition(recyclerView)
		val snapPositionChanged = mSnapPosition != snapPosition
		if (snapPositionChanged) {
			listener?.invoke(snapPosition)
			mSnapPosition = snapPosition
		}
	}

	private fun getSnapPosition(recyclerView: RecyclerView?): Int {
		// A missing RecyclerView, SnapHelper, layout manager or snap view each yields NO_POSITION.
		// That counts as a change, and is reported, when the previous position was a real one.
		if (recyclerView == null || snapHelper == null) return RecyclerView.NO_POSITION
		val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION

		val snapView = snapHelper.findSnapView(layoutManager)
			?: return RecyclerView.NO_POSITION
		return layoutManager.getPosition(snapView)
	}
}
