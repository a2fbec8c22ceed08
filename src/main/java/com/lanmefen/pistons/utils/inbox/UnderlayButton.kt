package com.lanmefen.pistons.utils.inbox

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * A button drawn under a swiped row: [color] fills its area and [image] sits in its middle. It
 * remembers where it was last drawn, so a tap there reaches [clickListener].
 */
class UnderlayButton(
    private val image: Drawable?,
    @ColorInt private val color: Int,
    private val clickListener: UnderlayButtonClickListener
) {
    private var clickRegion: RectF? = null
    private var position = -1

    fun onDraw(canvas: Canvas, rect: RectF, pos: Int) {
        canvas.drawRect(rect, Paint().apply { color = this@UnderlayButton.color })
        image?.let {
            val w = minOf(it.intrinsicWidth.takeIf { w -> w > 0 } ?: rect.width().toInt(), rect.width().toInt())
            val h = minOf(it.intrinsicHeight.takeIf { h -> h > 0 } ?: rect.height().toInt(), rect.height().toInt())
            val left = (rect.centerX() - w / 2f).toInt()
            val top = (rect.centerY() - h / 2f).toInt()
            it.setBounds(left, top, left + w, top + h)
            it.draw(canvas)
        }
        clickRegion = RectF(rect)
        position = pos
    }

    /** Answers whether the tap at ([x], [y]) hit this button, and if so passes it on. */
    fun onClick(x: Float, y: Float): Boolean {
        if (clickRegion?.contains(x, y) != true) return false
        clickListener.onClick(position)
        return true
    }
}
