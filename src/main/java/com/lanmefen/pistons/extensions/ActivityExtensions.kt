package com.lanmefen.pistons.extensions

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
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

/**
 * Whether [permission] is granted. If not, it is asked for through [launcher], whose callback gets
 * the answer; when Android says the user should be told why, a dialog with [permissionTitle] and
 * [permissionMsg] comes first, and the request follows only if the user goes on.
 */
fun FragmentActivity.checkSinglePermission(
    permission: String,
    launcher: ActivityResultLauncher<String>,
    permissionTitle: String,
    permissionMsg: String
): Boolean {
    if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) return true
    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
        AlertDialog.Builder(this)
            .setTitle(permissionTitle)
            .setMessage(permissionMsg)
            .setPositiveButton(android.R.string.ok) { _, _ -> launcher.launch(permission) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    } else {
        launcher.launch(permission)
    }
    return false
}
