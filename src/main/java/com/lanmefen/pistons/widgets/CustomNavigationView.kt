/*
 * A NavigationView whose onInsetsChanged does nothing, so the adjustment the parent class would
 * make when window insets change is skipped; the constructors only delegate.
 */
package com.lanmefen.pistons.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.WindowInsetsCompat

import com.google.android.material.navigation.NavigationView

class CustomNavigationView : NavigationView {
    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null, 0)

    override fun onInsetsChanged(insets: WindowInsetsCompat) {
        // Window insets are deliberately ignored
    }
}
