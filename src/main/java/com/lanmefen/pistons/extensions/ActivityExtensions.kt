package com.lanmefen.pistons.extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavOptions
import com.lanmefen.pistons.R
import com.lanmefen.pistons.models.sealed.SlideAnimation

/** Opens the link in an app outside this one (a browser for web links); a blank link does nothing. */
fun FragmentActivity.openExternalBrowser(url: String?) {
    if (url.isNullOrBlank()) return
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        // Nothing on the device can open it.
    }
}

/** Opens the link in the app's own web screen; a commerce request signs the page in first. */
fun FragmentActivity.openInnerBrowser(url: String, vzCommerceRequest: Boolean) {
    val animation = SlideAnimation()
    getRootNavController()?.navigate(
        R.id.webBrowserFragment,
        bundleOf("url" to url, "vzCommerceRequest" to vzCommerceRequest),
        NavOptions.Builder()
            .setEnterAnim(animation.enterAnimation)
            .setExitAnim(animation.exitAnimation)
            .setPopEnterAnim(animation.popEnterAnimation)
            .setPopExitAnim(animation.popExitAnimation)
            .build()
    )
}

/** Starts the installed app with this package, or opens its store page when it is not installed. */
fun FragmentActivity.openAppByPackageOrRedirectToStore(packageName: String) {
    packageManager.getLaunchIntentForPackage(packageName)?.let {
        startActivity(it)
        return
    }
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        openExternalBrowser("https://play.google.com/store/apps/details?id=$packageName")
    }
}
