/*
 * Forwards the coordinates of each confirmed single tap to the supplied listener and always
 * reports the tap as consumed.
 */
package com.lanmefen.pistons.widgets.calendar

import android.view.GestureDetector
import android.view.MotionEvent

class CalendarGestureListener(val listener: (Float, Float) -> Unit) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (e != null) {
            listener(e.x, e.y)
        }
        return true
    }
}
