package com.lanmefen.pistons.testing

import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alnovex.emkitmanager.EmkitMaster
import com.alnovex.venueidentity.LanmefenIdentityManager
import com.lanmefen.pistons.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standins.StandIns
import java.time.Duration

/** Every fragment under this manager, each before its own children. */
fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

/**
 * Starts the stand-ins and launches MainActivity as the launcher does, with [link] as its data. The
 * SDK's singletons outlive a test's application here, unlike in a process: the identity one is made
 * again on the context that EmkitMaster keeps, so that both read the same preferences, as they do
 * in a process with its one application.
 */
fun launchApp(link: String? = null): ActivityController<MainActivity> {
    StandIns.start()
    val master = EmkitMaster.getInstance(RuntimeEnvironment.getApplication())
    val sdkContext = EmkitMaster::class.java.getDeclaredField("context").apply { isAccessible = true }.get(master) as Context
    LanmefenIdentityManager::class.java.getDeclaredField("single_instance").apply { isAccessible = true }.set(null, null)
    LanmefenIdentityManager.getInstance(sdkContext)
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    link?.let { intent.data = Uri.parse(it) }
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

/**
 * Runs the main looper (and lets background work go on) for up to [millis] of real time, or until
 * [until] holds; returns whether it held. With [frames], that view is drawn after each step, as
 * the screen would be, so that animations driven from drawing (a drawer sliding in) move on.
 */
fun runMainLooper(millis: Long, frames: View? = null, until: () -> Boolean = { false }): Boolean {
    val deadline = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        frames?.draw(Canvas())
        if (until()) return true
        Thread.sleep(20)
    }
    return until()
}

/** The texts of the text views that are shown on screen, in drawing order. */
fun visibleTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
    else -> emptyList()
}
