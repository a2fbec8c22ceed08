/*
 * A styled text view that owns one slide-in and one slide-out animator, both loaded from resources
 * and targeted at itself. The menu sets a shared start delay through showAnimDelay, then calls
 * showWithAnim or hideWithAnim. Each of these starts its animator on a posted runnable and marks
 * the view visible.
 */
package com.lanmefen.pistons.widgets.quick_bug

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.paris.extensions.style
import com.lanmefen.pistons.R
import com.lanmefen.utils.logs.Logger

class QuickBugMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    val _buttonShowAnimator: Animator
    val _buttonHideAnimator: Animator

    init {
        _buttonShowAnimator =
            AnimatorInflater.loadAnimator(context, R.animator.floating_menu_slide_from_right)
        _buttonShowAnimator.setTarget(this)

        _buttonHideAnimator =
            AnimatorInflater.loadAnimator(context, R.animator.floating_menu_slide_to_right)
        _buttonHideAnimator.setTarget(this)

        this.style(R.style.FloatingMenuItemsStyle)
    }

    /**
     * One delay applies to both animators, so it is set before each show or hide call.
     */
    fun showAnimDelay(delay: Long) {
        _buttonShowAnimator.startDelay = delay
        _buttonHideAnimator.startDelay = delay
    }

    fun showWithAnim() {
        this.post {
            _buttonShowAnimator.start()
            visibility = View.VISIBLE
        }
        Logger.d("#FloatingButtonItem anim")
    }

    fun hideWithAnim() {
        // The view stays VISIBLE here as well; the menu's hide fade later sets the whole container
        // GONE.
        this.post {
            _buttonHideAnimator.start()
            visibility = View.VISIBLE
        }

        Logger.d("#FloatingButtonItem anim")
    }
}
