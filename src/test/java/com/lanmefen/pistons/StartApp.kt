package com.lanmefen.pistons

import android.graphics.Bitmap
import android.graphics.Canvas
import com.lanmefen.pistons.extensions.deeplinkHost
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start in Robolectric, its host, against the stand-ins (not a test; surefire runs it only
 * when asked): `mvn -B test -Dtest=StartApp [-Dlink=<link>] [-Dseconds=<n>]`. It launches
 * MainActivity, runs the main looper for the given time, prints the texts on screen and saves a
 * screenshot to target/screenshot.png.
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
        val activity = launchApp(link).get()
        runMainLooper((System.getProperty("seconds")?.toLongOrNull() ?: 8) * 1000)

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
