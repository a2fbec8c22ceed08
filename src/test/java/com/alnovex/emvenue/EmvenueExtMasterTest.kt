/*
 * Checks the offline menu copy the SDK keeps in EmVenueExtDBHelper's table. Each test launches the
 * app and waits until EmvenueExtMaster exists and the table holds exactly one row. The helpers
 * read rows through the context the SDK kept, found by reflection on a static field. One test
 * re-inits the master and expects the single row to be replaced; the other cuts the network and
 * expects lookups to be answered from the copy or to fail.
 */
package com.alnovex.emvenue

import android.content.Context
import android.net.ConnectivityManager
import com.alnovex.emkitmanager.EmkitMaster
import com.alnovex.emvenue.holder.MenuListNotifier
import com.alnovex.emvenue.model.EmVenueMenuResponse
import com.alnovex.emvenue.utils.EmVenueExtDBHelper
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The SDK's offline copy of the venue's menus, filled when the app starts, against the SDK stand-in. */
@RunWith(RobolectricTestRunner::class)
class EmvenueExtMasterTest {

    /** The context the SDK keeps its copy with (its singletons keep the first one they were given). */
    private fun sdkContext(): Context =
        EmvenueExtMaster::class.java.getDeclaredField("context").apply { isAccessible = true }.get(null) as Context

    /**
     * Reads column 0 of each row as its id, in cursor order, until moveToNext returns false; use
     * closes the cursor afterwards.
     */
    private fun rowIds(): List<Long> = EmVenueExtDBHelper(sdkContext()).allData.use { rows ->
        generateSequence { if (rows.moveToNext()) rows.getLong(0) else null }.toList()
    }

    private fun appStartedWithMenusKept(): List<Long> {
        launchApp()
        assertTrue(runMainLooper(15000) { EmvenueExtMaster.getInstance() != null && rowIds().size == 1 })
        return rowIds()
    }

    @Test
    fun theAppsStartKeepsTheLatestMenusInOneRow() {
        val first = appStartedWithMenusKept()
        EmvenueExtMaster.getInstance(sdkContext()).init("1000", "2000", "{}")
        // Waits until the ids differ from the first set, meaning a new row was written, then
        // checks that no second row stayed.
        assertTrue(runMainLooper(10000) { rowIds().let { it.isNotEmpty() && it != first } })
        assertEquals(1, rowIds().size)
    }

    @Test
    fun withNoNetworkAMenuComesFromTheKeptCopy() {
        appStartedWithMenusKept()
        // A null active network makes the device look offline to any code that asks
        // ConnectivityManager.
        shadowOf(sdkContext().getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val answers = mutableListOf<Any>()
        val notifier = object : MenuListNotifier {
            override fun onMenuListSuccess(response: EmVenueMenuResponse?) { answers += response!!.menuList.single()!!.subMenuList!!.map { it.value } }
            override fun onMenuListFailure() { answers += "failure" }
        }
        // No wait follows these calls, so both callbacks must run before they return. "106" is
        // expected in the kept copy with six sub-menu values, while "999" reports failure.
        EmkitMaster.getInstance(RuntimeEnvironment.getApplication()).getMenuList("106", notifier)
        EmkitMaster.getInstance(RuntimeEnvironment.getApplication()).getMenuList("999", notifier)
        assertEquals(listOf(listOf("My Rewards", "My Info", "My Tickets", "Messages", "Notification Settings", "About"), "failure"), answers)
    }
}
