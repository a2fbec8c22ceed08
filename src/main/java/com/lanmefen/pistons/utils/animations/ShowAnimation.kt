/*
 * Expands or collapses a view by animating its layout height and alpha together over 200 ms. The
 * view is held weakly, so a running animation does not keep it alive. A start height of 0 makes
 * the view VISIBLE on the first frame, and an end height of 0 sets it GONE on the last, so one
 * class covers both showing and hiding.
 */
package com.lanmefen.pistons.utils.animations

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

import androidx.core.view.updateLayoutParams

import java.lang.ref.WeakReference

class ShowAnimation(view: View?, private val fromHeight: Int, private val toHeight: Int,
											private val fromAlpha: Float, private val toAlpha: Float, listener: Animation.AnimationListener? = null) :
		Animation() {

	private val view = WeakReference<View>(view)

	init {
		duration = 200
		setAnimationListener(listener)
	}

	override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
		val view = this.view?.get() ?: return

		if (interpolatedTime == 0f && fromHeight == 0)
			view.visibility = View.VISIBLE
		view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
			// Linear in interpolatedTime: going from 0 to 300, the height at 0.5 is 150. The
			// view's layout params must be MarginLayoutParams, or the cast inside
			// updateLayoutParams throws.
			height = (fromHeight + (toHeight - fromHeight) * interpolatedTime).toInt()
		}
		view.alpha = fromAlpha + (toAlpha - fromAlpha) * interpolatedTime
		if (interpolatedTime == 1f && toHeight == 0)
			view.visibility = View.GONE
	}

}
