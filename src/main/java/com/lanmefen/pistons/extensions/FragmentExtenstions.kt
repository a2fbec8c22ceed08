/*
 * Fragment and activity helpers that reach the host activity only while the fragment is attached
 * and do nothing otherwise. They tint the status bar, find navigation controllers in the fragment
 * hierarchy and share plain text.
 */
package com.lanmefen.pistons.extensions

import android.content.Intent
import android.graphics.Color
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The activity the fragment is attached to, or null when it is not attached. */
val Fragment.lifecycleActivity: FragmentActivity?
    get() = activity

fun Fragment.setStatusBarColor(color: Int = Color.BLACK) {
    lifecycleActivity?.run {
        window.run {
            // The window must draw the system bar backgrounds for the statusBarColor assignment to
            // show.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = color
        }
    }
}

/**
 * Expects at least one fragment in the manager, since indexing [0] throws on an empty list. It
 * returns null when that first fragment is not a NavHostFragment.
 */
fun FragmentActivity.getRootNavController(): NavController? =
    (supportFragmentManager.fragments[0] as? NavHostFragment)?.navController

/**
 * Walks three levels, taking the first fragment each time: the activity's, then its child's, then
 * that child's child. A missing level or a non-NavHostFragment gives null.
 */
fun FragmentActivity.getChildNavController(): NavController? =
    ((supportFragmentManager.fragments.getOrNull(0)?.childFragmentManager?.fragments?.getOrNull(0)?.childFragmentManager?.fragments?.getOrNull(0)))
        ?.let { fragment -> (fragment as? NavHostFragment)?.navController }

fun Fragment.shareContent(content: String?) {
    if (content.isNullOrEmpty()) return
    lifecycleActivity?.let {
        // Builds a plain-text ACTION_SEND intent and wraps it in a chooser so the user picks the
        // receiving app.
        Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, content)
        }.also { intent ->
            it.startActivity(Intent.createChooser(intent, "Share content using"))
        }
    }
}
