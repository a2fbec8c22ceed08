package com.alnovex.initv2

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A spinner shown while the SDK waits for its backend; InitV2Utility.hideProgress() closes it. */
class EmProgressActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(Color.argb(0x80, 0, 0, 0))
            addView(ProgressBar(this@EmProgressActivity), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
        shown = this
    }

    override fun onDestroy() {
        if (shown === this) shown = null
        super.onDestroy()
    }

    companion object {
        /** The spinner on screen, if any. */
        internal var shown: EmProgressActivity? = null
    }
}
