/*
 * Draws and measures the spanned text with a fixed Typeface held by the span. When the paint's
 * current style asks for bold or italic that the new typeface lacks, it fakes that style on the
 * paint before swapping the typeface in.
 */
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class VzTypefaceSpan : TypefaceSpan {

    private var customTypeface: Typeface

    constructor(typeface: Typeface, family: String = "") : super(family) {
        this.customTypeface = typeface
    }

    constructor(typeface: Typeface) : super(typeface) {
        this.customTypeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, customTypeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, customTypeface)
    }

    companion object {

        private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
            val oldStyle: Int
            val old: Typeface? = paint.typeface
            oldStyle = old?.style ?: 0

            // Simulate the styles the new typeface does not provide itself
            val fake = oldStyle and tf.style.inv()
            // For example, an old style of BOLD_ITALIC (3) with a BOLD (1) typeface gives fake = 3
            // and not 1 = 2. Only italic is then faked.
            if (fake and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }

            if (fake and Typeface.ITALIC != 0) {
                // A negative skew slants glyph tops to the right, which imitates italic.
                paint.textSkewX = -0.25f
            }

            paint.typeface = tf

        }
    }
}
