package com.lanmefen.pistons.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView turned 90° counter-clockwise, so its text reads upwards along the view's height.
 * It measures as a normal TextView with the two sides swapped and draws its text layout rotated.
 */
class VerticalTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The text runs along the height, so the height spec bounds the line width.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout ?: return
        paint.color = currentTextColor
        paint.drawableState = drawableState
        // In the turned frame the view is `height` wide and `width` tall.
        val room = width - paddingLeft - paddingRight - textLayout.height
        val offset = when (gravity and Gravity.VERTICAL_GRAVITY_MASK) {
            Gravity.CENTER_VERTICAL -> room / 2
            Gravity.BOTTOM -> room
            else -> 0
        }
        canvas.save()
        canvas.translate(0f, height.toFloat())
        canvas.rotate(-90f)
        canvas.translate(paddingBottom.toFloat(), (paddingLeft + offset).toFloat())
        textLayout.draw(canvas)
        canvas.restore()
    }
}
