/*
 * Hosts the tip fragment in a bare AppCompatActivity's content view, the way a caller would add
 * it, and checks its bottom panel. After the main looper drains, the panel must have a measured
 * height, and the fragment's previousHeight must equal it.
 */
package com.alnovex.venuewallet.fragments

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The wallet's screens that no link opens: each is hosted as the SDK's caller would. */
@RunWith(RobolectricTestRunner::class)
class WalletScreensTest {

    @Test
    fun theTipPanelKeepsItsLaidOutHeight() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tip = EcommerceAddTipFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tip).commitNow()
        // Idling the main looper runs the layout pass and any posted work, so the panel's heights
        // exist before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tip.originalBottomUpLayout.measuredHeight > 0)
        assertEquals(tip.originalBottomUpLayout.measuredHeight, tip.previousHeight)
    }
}
