/*
 * A floating menu that fills a container with one text item per menu entry and opens or closes
 * from a toggle button. Opening fades a background in and, on a later frame, slides items in from
 * the last child to the first with staggered delays. Closing slides items out from first to last
 * and starts the background fade 250 ms later. A tapped item is stored and reported through
 * onMenuItemClicked only after the hide fade ends and the menu views are gone. _isMenuVisible
 * changes only when a background fade finishes, and the toggle button reads it to choose between
 * show and close.
 */
package com.lanmefen.pistons.widgets.quick_bug

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanmefen.pistons.databinding.FloatingMenuBinding
import com.lanmefen.pistons.models.VzMenuItem
import com.lanmefen.utils.logs.Logger

class QuickBugMenu(context: Context, attr: AttributeSet? = null) : ConstraintLayout(context, attr) {

    private val _binding = FloatingMenuBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Milliseconds added per child index, so with three children the show delays are 100, 50 and 0
     * ms for indices 0, 1 and 2.
     */
    private val _delayBetweenMenuItemsAnim = 50

    /**
     * Replacing the list rebuilds every item view at once.
     */
    var menuItems: List<VzMenuItem> = emptyList()
        set(value) {
            field = value
            addMenuButtons()
        }

    var onMenuItemClicked: ((item: VzMenuItem) -> Unit)? = null

    private var _isMenuVisible: Boolean = false

    /**
     * Built lazily on first show; only its end, 20 ms after it starts, sets _isMenuVisible to
     * true.
     */
    private val _backgroundShowValueAnimator by lazy {
        ObjectAnimator.ofFloat(_binding.background, View.ALPHA, 0f, 1f).apply {
            interpolator = AccelerateInterpolator()
            duration = 20

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {

                }

                override fun onAnimationEnd(animator: Animator) {
                    _isMenuVisible = true
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationStart(animator: Animator) {

                }
            })
        }
    }

    private val _backgroundHideValueAnimator by lazy {
        ObjectAnimator.ofFloat(_binding.background, View.ALPHA, 1f, 0f).apply {
            interpolator = AccelerateInterpolator()
            duration = 200

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                // Both views are hidden before the stored click is delivered, and the click is
                // cleared so a later plain close does not report it again.
                override fun onAnimationEnd(animator: Animator) {
                    _isMenuVisible = false
                    _binding.container.visibility = View.GONE
                    _binding.background.visibility = View.GONE

                    if (_menuItemClicked != null) {
                        onMenuItemClicked?.invoke(_menuItemClicked!!)
                        _menuItemClicked = null
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {

                }
            })
        }
    }

    /**
     * Item taps close the menu and also run the toggle button's icon animation, because close()
     * does not animate that button.
     */
    private val _onButtonClicked = OnClickListener {
        _menuItemClicked = (it.tag as? VzMenuItem)
        close()

        _binding.toggleButton.toggle()
    }

    private var _menuItemClicked: VzMenuItem? = null

    init {
        _binding.background.visibility = View.GONE
        _binding.background.alpha = 1f

        // QuickBugButton keeps this listener and calls it after starting its own icon animation.
        _binding.toggleButton.setOnClickListener {
            if (_isMenuVisible) {
                close()
            } else {
                show()
            }
        }
    }

    private fun show() {
        showBackground()
        // Posting defers the item animations until after showBackground has made the container
        // visible.
        this.post {
            showMenuButtonsWithAnimation()
        }
    }

    private fun close() {
        hideMenuButtonsWithAnimation()
        // The stored item click is therefore reported about 450 ms after close(): a 250 ms delay
        // plus the 200 ms fade.
        postDelayed({ hideBackground() }, 250)
    }

    private fun showBackground() {
        _binding.background.visibility = View.VISIBLE
        _binding.background.alpha = 0f

        _binding.container.visibility = View.VISIBLE
        _backgroundShowValueAnimator.start()
    }

    private fun hideBackground() {
        _backgroundHideValueAnimator.start()
    }

    private fun showMenuButtonsWithAnimation() {
        var delay = 0L

        // Walks the children from last to first, so the last child animates with no delay.
        for (i in _binding.container.childCount - 1 downTo 0) {
            val item = (_binding.container.getChildAt(i)) as? QuickBugMenuItem
            if (item?.visibility != View.GONE) {
                item?.showAnimDelay(delay)
                item?.showWithAnim()
            }
            // The delay grows even for GONE or non-item children, which leaves gaps in the
            // stagger.
            delay += _delayBetweenMenuItemsAnim
        }
    }

    private fun hideMenuButtonsWithAnimation() {
        var delay = 0L
        // Hiding walks from first to last, the reverse of the show order, so index 0 starts
        // immediately.
        for (i in 0 until _binding.container.childCount) {
            Logger.d(i.toString())
            val item = (_binding.container.getChildAt(i)) as? QuickBugMenuItem
            if (item?.visibility != View.GONE) {
                // showAnimDelay sets the delay on both of the item's animators, including the hide
                // one used here.
                item?.showAnimDelay(delay)
                item?.hideWithAnim()
            }
            delay += _delayBetweenMenuItemsAnim
        }
    }

    private fun addMenuButtons() {
        this._binding.container.removeAllViews()
        menuItems.forEach {
            _binding.container.addView(createTextViewForMenuItem(it))
        }
    }

    private fun createTextViewForMenuItem(menuItem: VzMenuItem): AppCompatTextView {
        return QuickBugMenuItem(context).apply {
            text = menuItem.value ?: ""
            // Matches the current menu state, so items added while the menu is open are visible
            // without animating.
            alpha = if (_isMenuVisible) 1f else 0f
            // 31 dp of right padding, converted to pixels with the current display density.
            setPadding(
                0,
                0,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    31f,
                    context.resources.displayMetrics
                ).toInt(),
                0
            )

            setOnClickListener(_onButtonClicked)
            // The tag carries the entry back to _onButtonClicked, which casts it to recover the
            // clicked VzMenuItem.
            tag = menuItem

            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Top and bottom margins of 12 dp each, converted to pixels.
                setMargins(
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        context.resources.displayMetrics
                    ).toInt(),
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        context.resources.displayMetrics
                    ).toInt()
                )
            }
        }
    }
}
