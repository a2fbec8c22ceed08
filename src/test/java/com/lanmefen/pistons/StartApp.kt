package com.lanmefen.pistons

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.lanmefen.pistons.extensions.deeplinkHost
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start in Robolectric, its host, against the stand-ins (not a test; surefire runs it only
 * when asked): `mvn -B test -Dtest=StartApp [-Dlink=<link>] [-Dseconds=<n>]`. It launches
 * MainActivity, runs the main looper for the given time, brings up the activities of the app's
 * package that were started meanwhile (a device would show them on top) and runs it again, then
 * prints the texts on the topmost screen and saves a screenshot to target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        // A link without a scheme is taken as an app link: "about" stands for <scheme>://about.
        val link = System.getProperty("link")?.takeIf { it.isNotBlank() }
            ?.let { if ("://" in it) it else "$deeplinkHost://$it" }
        val millis = (System.getProperty("seconds")?.toLongOrNull() ?: 8) * 1000
        var activity: Activity = launchApp(link).get()
        runMainLooper(millis)
        val started = generateSequence { shadowOf(activity.application).nextStartedActivity }
            .filter { it.component?.packageName == activity.packageName }.toList()
        if (started.isNotEmpty()) {
            started.forEach {
                val type = Class.forName(it.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(type, it).setup().get()
            }
            runMainLooper(millis)
        }

        val screen = activity.window.decorView
        println("---- on screen ----")
        visibleTexts(screen).forEach(::println)
        println("-------------------")

        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${file.absolutePath}")
    }
}
