package com.lanmefen.pistons.widgets

import android.content.Context
import android.util.AttributeSet
import com.syrato.archiva.typewebview.TypefaceWebView
import com.lanmefen.pistons.R

class TypeFaceWebview(context: Context, attrs: AttributeSet? = null) : TypefaceWebView(context, attrs) {

    /**
     * Takes in a font res and returns the assets file name to use
     * Example: If R.font.din_pro_medium is passed, this function
     * would return "din_pro_medium.otf"
     *
     * @param res The font res
     * @return The appropriate file name
     */
    override fun getFontNameFromRes(res: Int): String =
        when (res) {
            // Any font res other than the three listed falls back to "din_pro_cond_bold.otf", so a
            // new font needs its own branch.
            R.font.din_pro_medium -> "din_pro_medium.otf"
            R.font.din_pro_regular -> "din_pro_regular.otf"
            R.font.din_pro_bold -> "din_pro_bold.otf"
            else -> "din_pro_cond_bold.otf"
        }
}
