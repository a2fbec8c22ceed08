/*
 * Carries the single navigation argument, the vzCommerceRequest flag, to and from a Bundle under
 * the same key that WebBrowserFragment.onCreate reads.
 */
package com.lanmefen.pistons.ui.web_browser

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebBrowserFragmentArgs(
    val vzCommerceRequest: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("vzCommerceRequest", this.vzCommerceRequest)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebBrowserFragmentArgs {
            // Sets the class loader so the bundle can unparcel its values before they are read.
            bundle.classLoader = WebBrowserFragmentArgs::class.java.classLoader
            val __vzCommerceRequest : Boolean
            // A missing key throws instead of falling back to false, since no default value is
            // declared.
            if (bundle.containsKey("vzCommerceRequest")) {
                __vzCommerceRequest = bundle.getBoolean("vzCommerceRequest")
            } else {
                throw IllegalArgumentException(
                    "Required argument \"vzCommerceRequest\" is missing and does not have an android:defaultValue"
                )
            }
            return WebBrowserFragmentArgs(__vzCommerceRequest)
        }
    }

}
