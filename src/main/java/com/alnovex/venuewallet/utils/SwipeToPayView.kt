package com.alnovex.venuewallet.utils

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.alnovex.venuewallet.R

/** The wallet's pay control: a bar labelled "Swipe to pay" for the host screen to place. */
class SwipeToPayView(context: Context) : FrameLayout(context) {
    init {
        addView(TextView(context).apply {
            setText(R.string.ecommerce_swipe_to_pay)
            gravity = Gravity.CENTER
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }
}
