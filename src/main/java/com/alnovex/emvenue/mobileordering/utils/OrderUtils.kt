package com.alnovex.emvenue.mobileordering.utils

import android.graphics.Color

/** How the vendor list is laid out (string vendor_list_style). */
enum class MobileOrderingVendorListStyle(@JvmField val styleCode: Int) { LISTVIEW(1), CAROUSAL(2) }

object OrderUtils {
    /** Whether text on [color] needs to be light: its perceived brightness is below 60%. */
    @JvmStatic
    fun isColorDark(color: Int): Boolean =
        1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255 >= 0.4
}
