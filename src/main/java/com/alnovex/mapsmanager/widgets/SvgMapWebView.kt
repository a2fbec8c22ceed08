package com.alnovex.mapsmanager.widgets

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The web view that draws a level's SVG; resetMove() returns it to the level's full view. */
class SvgMapWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
    }

    fun resetMove() {
        setInitialScale(0)
        scrollTo(0, 0)
    }
}
