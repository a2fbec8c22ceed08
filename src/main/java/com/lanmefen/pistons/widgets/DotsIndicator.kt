/*
 * Draws a horizontal row of page dots: the current dot is filled, and the others are outlined or,
 * in solid mode, filled with the stroke color. The row can slide so that the current dot sits at a
 * fixed point inside a window of maxDotsShow dots. configure and goToPosition set a target shift
 * offset; each draw moves the drawn offset toward it by up to 5 px and invalidates until it
 * arrives. Unless all dots share one size, dots near either edge shrink with their distance to
 * that edge and vanish once their radius reaches the stroke width.
 */
package com.lanmefen.pistons.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lanmefen.pistons.R
import kotlin.math.max
import kotlin.math.min

class DotsIndicator : View {

    private var maxDotsShow: Int = 0
    private var dotSize: Float = 0f
    private var dotSpace: Float = 0f
    private var strokeWidth: Float = 0f
    private var dotsCount: Int = 0
    private var useTheSameSize: Boolean = false
    private var useSolidDots: Boolean = false
    /**
     * The offset used in the last draw; during animation it trails mFinalShiftOffset.
     */
    private var mCurrentShiftOffset: Float = 0.0f
    /**
     * When true, the row is drawn from a fixed start and the shift offsets are ignored.
     */
    private var mBlockScrolling: Boolean = false
    /**
     * -1 means no dot is current; goToPosition only accepts indices from 0 until dotsCount.
     */
    private var mCurrentIndex: Int = -1
    /**
     * Start and final offsets only set the direction of movement in drawCirclesList; the distance
     * covered comes from mCurrentShiftOffset.
     */
    private var mStartShiftOffset: Float = 0f
    private var mFinalShiftOffset: Float = 0f

    private var fullPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val mScaleSpace = 2

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attr: AttributeSet) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, defStyle: Int) :
            super(context, attr, defStyle) {

        var dotsColor = ContextCompat.getColor(context, R.color.default_dot_color)
        var strokeColor = ContextCompat.getColor(context, R.color.default_stroke_color)
        val defaultSize = context.resources.getDimension(R.dimen.default_dot_size).toFloat()
        val defaultSpace = context.resources.getDimension(R.dimen.default_dot_space).toFloat()
        val defaultStrokeWidth = context.resources.getDimension(R.dimen.default_dot_stroke).toFloat()
        if (attr != null) {
            // Attributes are read by index into the DotsIndicator styleable array, so the order of
            // that array matters.
            val typedArray = context.obtainStyledAttributes(attr, R.styleable.DotsIndicator)
            dotsColor = typedArray.getColor(0, dotsColor)
            this.dotSize = typedArray.getDimension(3, defaultSize)
            this.dotsCount = typedArray.getInt(1, 0)
            this.dotSpace = typedArray.getDimension(4, defaultSpace)
            this.strokeWidth = typedArray.getDimension(5, defaultStrokeWidth)
            this.mCurrentIndex = typedArray.getInt(2, -1)
            this.useTheSameSize = typedArray.getBoolean(9, false)
            this.useSolidDots = typedArray.getBoolean(8, false)
            strokeColor = typedArray.getColor(7, strokeColor)
            typedArray.recycle()
        } else {
            this.dotSize = defaultSize
            this.dotsCount = 0
            this.strokeWidth = defaultStrokeWidth
            this.useTheSameSize = false
        }
        // A negative size or count becomes 0, while a non-positive spacing or a negative stroke
        // width falls back to the resource default.
        if (this.dotSize < 0)
            this.dotSize = 0f
        if (this.dotsCount < 0) this.dotsCount = 0
        if (this.dotSpace <= 0) this.dotSpace = defaultSpace
        if (this.strokeWidth < 0) this.strokeWidth = defaultStrokeWidth

        this.fullPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.fullPaint.style = Paint.Style.FILL_AND_STROKE
        this.fullPaint.strokeWidth = this.strokeWidth
        this.fullPaint.color = dotsColor

        this.strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        this.strokePaint.style = if (!this.useSolidDots) Paint.Style.STROKE else Paint.Style.FILL_AND_STROKE
        this.strokePaint.strokeWidth = this.strokeWidth
        this.strokePaint.color = strokeColor

        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (this.dotsCount > 0) {
            drawCirclesList(canvas)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both dimensions are forced exact, whatever the parent's specs. With no window size, the
        // width is 0 and the height is one dot plus one stroke width.
        if (this.maxDotsShow == 0) {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(this.dotSize.toInt() + this.strokeWidth.toInt(), MeasureSpec.EXACTLY))
        } else {
            // The width is maxDotsShow dots plus one more gap than dots (two more with same-size
            // dots), plus padding. Example: 5 dots of 10 px with 6 px gaps and no padding give 50
            // + 36 = 86 px, or 92 px with same-size dots.
            val width = (paddingStart + paddingEnd + (this.maxDotsShow * this.dotSize + (this.maxDotsShow + (if (this.useTheSameSize) 2 else 1)) * this.dotSpace))
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width.toInt(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(this.dotSize.toInt() + this.strokeWidth.toInt() * 2, MeasureSpec.EXACTLY))
        }
    }

    fun setMaxDotsShow(maxDotsShow: Int) {
        this.maxDotsShow = maxDotsShow
        requestLayout()
        invalidate()
    }

    /**
     * Jumps to initPosition without animation. An out-of-range initPosition leaves the previous
     * index and offsets unchanged.
     */
    fun configure(maxDotToShow: Int, theSameSize: Boolean, blockScrolling: Boolean, dotsCount: Int, initPosition: Int) {

        this.mBlockScrolling = blockScrolling
        this.useTheSameSize = theSameSize
        this.maxDotsShow = maxDotToShow
        this.dotsCount = dotsCount

        requestLayout()

        goToPosition(initPosition, false)
    }

    fun goToPosition(position: Int, animate: Boolean = true) {
        // An animated request for the current dot is ignored, but a non-animated one still
        // recomputes the offset, which lets configure resync after the window changes.
        if (position == this.mCurrentIndex && animate) {
            return
        }
        if (position !in 0 until this.dotsCount) return

        val finalShiftOffset = calculateShiftOffsetForPosition(position)
        // Animated moves start from the previous target. A non-animated move sets start equal to
        // target, so the next draw snaps straight there.
        this.mStartShiftOffset = if (animate) this.mFinalShiftOffset else finalShiftOffset
        this.mFinalShiftOffset = finalShiftOffset
        this.mCurrentIndex = position
        invalidate()
    }

    private fun drawCirclesList(canvas: Canvas) {
        val startShiftOffset = this.mStartShiftOffset
        var finalShiftOffset = this.mFinalShiftOffset
        // Move the dots towards the target offset by at most 5px per frame
        if (startShiftOffset < finalShiftOffset) {
            finalShiftOffset = min(this.mCurrentShiftOffset + 5, finalShiftOffset)
        } else if (startShiftOffset > finalShiftOffset) {
            finalShiftOffset = max(this.mCurrentShiftOffset - 5, finalShiftOffset)
        }

        // Example: start 40, target 20 and current 40 give drawn offsets of 35, 30, 25 and then 20
        // over successive draws.
        this.mCurrentShiftOffset = finalShiftOffset

        // Blocked scrolling puts the first dot half a dot-plus-gap past the left padding.
        // Otherwise the first dot sits at the animated offset, moved one stroke width further in
        // same-size mode.
        val x = (paddingLeft + if (mBlockScrolling) {
            (this.dotSize + this.dotSpace) / 2f
        } else {
            (this.mCurrentShiftOffset + if (useTheSameSize) this.strokeWidth else 0f)
        })
        val y = this.measuredHeight / 2

        val withSpacing = dotSize + dotSpace

        val xList = ArrayList<Float>()
        for (i in 0 until dotsCount) {
            xList.add(i * withSpacing + x)
        }

        // With no current dot (index -1), this falls back to the first dot's x.
        val currentItemX = xList.getOrElse(mCurrentIndex) { x }
        canvas.save()
        for ((index, value) in xList.withIndex()) {
            drawCircle(canvas, value, y.toFloat(), index, currentItemX)
        }

        canvas.restore()

        // Requesting another frame until the drawn offset reaches the target is what drives the
        // slide.
        if (this.mCurrentShiftOffset != this.mFinalShiftOffset) invalidate()
    }

    private fun drawCircle(canvas: Canvas, x: Float, y: Float,
                           position: Int, currentItemX: Float) {

        val dotRadius = this.dotSize / 2
        // The current dot is drawn full size with the fill paint. Other dots use the stroke paint
        // and, unless same-size mode is on, taper near the edges.
        if (position == mCurrentIndex) {
            canvas.drawCircle(x, y.toFloat(), dotRadius, this.fullPaint)
        } else {
            if (this.useTheSameSize) {
                canvas.drawCircle(x, y.toFloat(), dotRadius, this.strokePaint)
            } else {
                // In the left edge zone, the radius scales with x over one dot-plus-gap. Example:
                // with size 10 and gap 6, a dot at x 8 gets radius 5 * 8 / 16 = 2.5, and it is
                // skipped if that is at most the stroke width; dots at or left of 0 are skipped.
                if (x < this.dotSize + this.dotSpace) {
                    if (x == 0f || x < 0) {
                        return
                    }
                    val radius = dotRadius * (x / (this.dotSize + this.dotSpace))
                    if (radius <= strokeWidth) {
                        return
                    }
                    canvas.drawCircle(x, y.toFloat(), radius, this.strokePaint)
                } else if (x > measuredWidth - (this.dotSize + this.dotSpace)) {
                    if (x == 0f || x < 0) {
                        return
                    }
                    val radius = dotRadius * (1 - (x - (measuredWidth - (this.dotSize + this.dotSpace))) / (measuredWidth - (measuredWidth - (this.dotSize + this.dotSpace))));
                    if (radius <= strokeWidth) {
                        return
                    }
                    canvas.drawCircle(x, y.toFloat(), radius, this.strokePaint)
                } else {
                    canvas.drawCircle(x, y.toFloat(), dotRadius, this.strokePaint)
                }
            }
        }
    }

    /**
     * Puts the dot at position at paddingStart plus maxDotsShow/2 dot-plus-gap widths plus half a
     * gap. Example: padding 0, 5 dots, size 10, gap 6: position 0 gives 40 + 3 = 43, and position
     * 2 gives 43 - 32 = 11, so dot 2 is drawn at 11 + 32 = 43.
     */
    private fun calculateShiftOffsetForPosition(position: Int): Float {
        val dotWithSpacing = this.dotSize + this.dotSpace
        return this.paddingStart + maxDotsShow / 2f * dotWithSpacing + (this.dotSpace / 2) - position * dotWithSpacing
    }

}
