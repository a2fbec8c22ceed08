/*
 * Extension functions for Android views and widgets: linking two phrases in a TextView to
 * callbacks, running code once after layout gives a view a nonzero size, scrolling and end-of-list
 * detection for RecyclerViews using a LinearLayoutManager, loading a menu item's icon with Glide,
 * and fading views in or out. The functions are independent and share no state.
 */
package com.lanmefen.pistons.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lanmefen.pistons.models.VzMenuItem

import java.util.Locale

fun TextView.prepareInfoText(onToCClick: () -> Unit, onPrivacyPolicyClick: () -> Unit) {
    val textString = text.toString()


    // Indices come from a lowercased copy, so matching ignores case, while spans go at the same
    // offsets in the original text; for "Read our Terms of Service" the index is 9 and the span
    // covers 9 to 25.
    val termsStartIndex =
        textString.lowercase(Locale.getDefault()).indexOf("terms of service")
    val privacyPolicyStartIndex =
        textString.lowercase(Locale.getDefault()).indexOf("privacy policy")
    // If either phrase is missing, the text is left as it is and neither callback is attached;
    // only the first occurrence of each phrase is linked.
    if (termsStartIndex != -1 && privacyPolicyStartIndex != -1) {
        val spannableString = SpannableStringBuilder(textString)
        val termsClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onToCClick.invoke()
            }
        }
        spannableString.setSpan(
            termsClickableSpan,
            termsStartIndex,
            termsStartIndex + "terms of service".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onPrivacyPolicyClick.invoke()
            }
        }
        spannableString.setSpan(
            privacyPolicySpan,
            privacyPolicyStartIndex,
            privacyPolicyStartIndex + "privacy policy".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )




        // LinkMovementMethod routes touches to ClickableSpan.onClick; without it the spans ignore
        // taps.
        movementMethod = LinkMovementMethod.getInstance()
        setText(spannableString)
    }
}

fun EditText.isNotEmpty() = text.isNullOrBlank().not()

fun View.waitForLayout(f: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes with a zero width or height are skipped, and the listener removes
            // itself on the first sized pass, so f runs at most once.
            if (measuredWidth > 0 && measuredHeight > 0) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                f()
            }
        }
    })
}

fun RecyclerView.scrollToPositionUsingLayoutManager(position: Int) {
    // With any other layout manager the cast yields null and nothing scrolls; offset 0 puts the
    // item at the start edge.
    val layoutManager = layoutManager as? LinearLayoutManager
    layoutManager?.scrollToPositionWithOffset(position, 0)
}

fun ImageView.loadMenuItemImage(menuItem: VzMenuItem?) {
    // Prefers icon2XUrl, falling back to iconUrl when it is null or empty; a null menuItem gives
    // null.
    val imageUrl = if (menuItem?.icon2XUrl.isNullOrEmpty()) menuItem?.iconUrl else menuItem?.icon2XUrl
    if (imageUrl.isNullOrEmpty()) {
        // TODO if imageUrl is null, clear current image?
        setImageResource(0)
    } else {
        Glide.with(this)
            .load(imageUrl)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(this)
    }
}

fun RecyclerView.onBottomReached(action: () -> Unit) {
    // The layout manager is read once, when the listener is added.
    val layoutManager = layoutManager as LinearLayoutManager
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val total = layoutManager.itemCount
            val lastPosition = layoutManager.findLastVisibleItemPosition()
            // With no items, total - 1 is -1, which equals the -1 that findLastVisibleItemPosition
            // reports when no item is visible, so this guard prevents a false trigger.
            if (total == 0) return // if there is no items, ignore

            // This fires on every scroll event while the last item is visible, so action can run
            // many times; with 20 items it fires whenever position 19 is the last visible one.
            if (lastPosition == total - 1) {
                // if this last position, notify it
                action()
            }
        }
    })
}

fun View.setAsVisibleWithAnimation(duration: Long) {
    // The fade starts from the view's current alpha, so a view whose alpha is already 1 shows no
    // visible fade.
    visibility = View.VISIBLE
    animate().alpha(1.0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.VISIBLE
            }
        })
}

fun View.setAsGoneWithAnimation(duration: Long) {
    // The view stays visible while it fades and is set to GONE only when the animation ends;
    // setListener on the view's shared animator replaces any listener set earlier.
    visibility = View.VISIBLE
    animate().alpha(0.0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                visibility = View.GONE
            }
        })
}
