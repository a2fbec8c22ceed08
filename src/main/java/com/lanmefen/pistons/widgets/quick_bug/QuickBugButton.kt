/*
 * An image button that, on each click or toggle() call, spins and enlarges, swaps between two
 * drawables at the midpoint, then spins and shrinks back. The view keeps its own click handler
 * installed and only stores a caller's listener, calling it after the animation starts.
 * onAnimationEnd receives the new active state only once both halves finish.
 */
package com.lanmefen.pistons.widgets.quick_bug

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.lanmefen.pistons.R

class QuickBugButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    val firstImageResource: Int
    val secondImageResource: Int

    /**
     * Flipped at the end of each first half, after the second half has already used it, so one
     * toggle turns +180 degrees and the next -180.
     */
    private var _rotation = 90f

    private var _isActive: Boolean = false
    private var _clickListener: View.OnClickListener? = null

    var onAnimationEnd: ((isActive: Boolean) -> Unit)? = null

    init {
        firstImageResource = R.drawable.ic_quickbug
        secondImageResource = R.drawable.ic_quickbug_back
        setImageResource(firstImageResource)
        super.setOnClickListener(::animateImageChange)
    }

    fun toggle() = animateImageChange()


    /**
     * The caller's listener is stored rather than installed, so the internal animation handler
     * stays attached.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        _clickListener = l
    }

    private fun animateImageChange(view: View? = null) {
        val nextImageId = if (!_isActive) secondImageResource else firstImageResource
        animate().apply {
            rotationBy(_rotation)
            duration = 120
            scaleX(1.2f)
            scaleY(1.2f)
            withEndAction {
                setImageResource(nextImageId)
                animate().apply {
                    rotationBy(_rotation)
                    duration = 120
                    scaleX(1f)
                    scaleY(1f)
                    withEndAction {
                        _isActive = !_isActive
                        onAnimationEnd?.invoke(_isActive)

                    }
                }.start()
                _rotation = -_rotation
            }

        }.start()
        // Only real clicks pass a view, so toggle() never calls the caller's listener.
        view?.let { _clickListener?.onClick(it) }

    }
}
