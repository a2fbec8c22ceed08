/*
 * Turns ItemTouchHelper's left swipe into swipe-to-reveal. onChildDraw shrinks the row's movement
 * to the width of its buttons and paints them in the gap, and onSwiped records which row is open.
 * A touch listener sends taps inside the uncovered strip to the buttons. swipedPosition and
 * openArea hold the open row: drawing sets them and closeSwipedRow clears them.
 */
package com.lanmefen.pistons.utils.inbox

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets a row of [recyclerView] be swiped to the left to uncover the buttons that
 * [instantiateUnderlayButton] gives it. A swipe past half the row's width leaves the row open with
 * its buttons showing; a tap on a button calls it, a touch anywhere else closes the row again.
 */
abstract class SwipeHelper(context: Context, private val recyclerView: RecyclerView) :
    ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    /**
     * Width of one button in pixels: 80dp at density 2 gives 160px.
     */
    private val buttonWidth = BUTTON_WIDTH_DP * context.resources.displayMetrics.density
    /**
     * Buttons are cached per view holder on first draw and dropped in clearView, so a recycled
     * holder gets its own.
     */
    private val buttonsByRow = mutableMapOf<RecyclerView.ViewHolder, MutableList<UnderlayButton>>()
    /**
     * Adapter position of the open row, -1 when none; openArea is that row's uncovered strip in
     * list coordinates, or null.
     */
    private var swipedPosition = -1
    private var openArea: RectF? = null

    private val tapListener = object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            // Only a finger going down while a row is open is looked at; claiming it inside the
            // open strip sends the rest of that gesture, lift included, to onTouchEvent.
            if (e.actionMasked != MotionEvent.ACTION_DOWN || swipedPosition < 0) return false
            if (openArea?.contains(e.x, e.y) == true) return true
            // A touch outside the buttons closes the row but is not claimed, so the list still
            // scrolls or taps another row.
            closeSwipedRow()
            return false
        }

        override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            if (e.actionMasked != MotionEvent.ACTION_UP) return
            val row = rv.findViewHolderForAdapterPosition(swipedPosition) ?: return
            // The first button whose last drawn area holds the lift point handles it, and after a
            // hit the row closes.
            if (buttonsByRow[row]?.any { it.onClick(e.x, e.y) } == true) {
                swipedPosition = row.adapterPosition
                closeSwipedRow()
                openArea = null
            }
        }
    }

    abstract fun instantiateUnderlayButton(viewHolder: RecyclerView.ViewHolder?, underlayButtons: MutableList<UnderlayButton>?)

    fun attachSwipe() {
        recyclerView.addOnItemTouchListener(tapListener)
        ItemTouchHelper(this).attachToRecyclerView(recyclerView)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // Swiping a second row closes the first, so only one row stays open.
        if (swipedPosition != position) closeSwipedRow()
        swipedPosition = position
    }

    /** The row moves by its buttons' width while the finger (or the swipe animation) crosses the whole row. */
    override fun onChildDraw(c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean) {
        var translationX = dX
        val position = viewHolder.adapterPosition
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0 && position >= 0) {
            val row = viewHolder.itemView
            val buttons = buttonsByRow.getOrPut(viewHolder) { mutableListOf<UnderlayButton>().also { instantiateUnderlayButton(viewHolder, it) } }
            // Maps a full-row swipe onto the buttons' total width: for an 800px row with 2 buttons
            // of 160px, dX -800 moves it 320px and dX -400 moves it 160px.
            translationX = dX * buttons.size * buttonWidth / row.width
            drawButtons(c, row, buttons, position, translationX)
        }
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        buttonsByRow.remove(viewHolder)
    }

    private fun drawButtons(c: Canvas, row: View, buttons: List<UnderlayButton>, position: Int, translationX: Float) {
        // Each button gets an equal share of the strip; drawing from the right edge in reversed
        // order puts the list's first button leftmost.
        val width = -translationX / buttons.size
        var right = row.right.toFloat()
        for (button in buttons.reversed()) {
            button.onDraw(c, RectF(right - width, row.top.toFloat(), right, row.bottom.toFloat()), position)
            right -= width
        }
        if (position == swipedPosition) openArea = RectF(row.right + translationX, row.top.toFloat(), row.right.toFloat(), row.bottom.toFloat())
    }

    /** Rebinds the open row, which puts it back in place. */
    private fun closeSwipedRow() {
        val position = swipedPosition.takeIf { it >= 0 } ?: return
        swipedPosition = -1
        openArea = null
        recyclerView.adapter?.notifyItemChanged(position)
    }

    private companion object {
        const val BUTTON_WIDTH_DP = 80
    }
}
