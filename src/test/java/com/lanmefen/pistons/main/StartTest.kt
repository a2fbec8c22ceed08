/*
 * Robolectric tests of the app's start. Each test launches MainActivity through launchApp, waits
 * on the main looper until the splash gives way to the host, then checks the host's tabs, toolbar,
 * quick menu, profile drawer or launch link. startToHost clears the SDK session first, so each
 * test that calls it starts signed out. The drawer helpers open the drawer with the profile button
 * and then poll its list. Sign-in state is read from DataCache.isUserLoggedIn and changed through
 * IdentityRepository.
 */
package com.lanmefen.pistons.main

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.alnovex.emkitmanager.backend.EmkitBackend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.deeplinkHost
import com.lanmefen.pistons.extensions.getRootNavController
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.testing.awaitWithMainLooper
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import com.lanmefen.pistons.utils.DataCache
import com.alnovex.venueidentity.model.EmvUserData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Null when there is no root nav controller or it has no current destination, so a comparison
     * with a destination id fails instead of throwing.
     */
    private fun MainActivity.rootDestination() = getRootNavController()?.currentDestination?.id

    private fun startToHost(): MainActivity {
        // The SDK keeps its session for the whole JVM (an earlier test's late answer may have signed
        // it in): start on a new device, signed out.
        EmkitBackend.get(RuntimeEnvironment.getApplication()).clearSession()
        val activity = launchApp().get()
        // Right after launch the root graph must still be on the splash; the host only replaces it
        // once the looper has run.
        assertEquals(R.id.splashFragment, activity.rootDestination())
        // Polls for up to 15 s until the bottom navigation exists, which happens only once the
        // host is shown.
        assertTrue("host shown", runMainLooper(15_000) { activity.findViewById<View>(R.id.navigation) != null })
        return activity
    }

    private fun MainActivity.openDrawer(): DrawerLayout {
        view<View>(R.id.profile_button).performClick()
        // Takes the content view's first child to be the DrawerLayout; the cast throws if the
        // layout puts anything else there.
        val drawer = view<ViewGroup>(android.R.id.content).getChildAt(0) as DrawerLayout
        // The drawer opens from the end edge, so it is checked with GravityCompat.END and not
        // START.
        assertTrue("drawer open", runMainLooper(3_000, frames = window.decorView) { drawer.isDrawerOpen(GravityCompat.END) })
        return drawer
    }

    /**
     * The drawer's items live in the RecyclerView inside drawer_content; the !! fails the test
     * when that list is missing.
     */
    private fun MainActivity.drawerList() = view<View>(R.id.drawer_content).findViewById<RecyclerView>(R.id.list)!!

    private fun MainActivity.assertDrawerShows(vararg texts: String) {
        // containsAll ignores order and extra rows, so the drawer may show more items than the
        // ones named.
        val shown = runMainLooper(5_000, frames = window.decorView) { visibleTexts(drawerList()).containsAll(texts.toList()) }
        assertTrue("drawer shows ${visibleTexts(drawerList())}", shown)
    }

    /**
     * The reified type lets callers name the view class without passing it, and the !! turns a
     * missing id into an immediate failure.
     */
    private inline fun <reified T : View> MainActivity.view(id: Int): T = findViewById<T>(id)!!

    @Test
    fun theSplashAsksForLocationSignsInAnonymouslyAndOpensTheHostWithItsTabs() {
        val activity = startToHost()
        assertEquals(R.id.hostFragment, activity.rootDestination())
        // The splash is popped, so back leaves the app instead of returning to it.
        assertNull(activity.getRootNavController()?.previousBackStackEntry)
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        // The start signs in anonymously, and that must not count as a logged-in user; the !!
        // fails if no value has been set yet.
        assertFalse(DataCache.isUserLoggedIn().value!!)
        val tabs = activity.view<BottomNavigationView>(R.id.navigation).menu
        // Tab titles are read in menu order, so the order of the tabs is part of the check.
        assertEquals(listOf("Home", "Schedule", "Team", "Fan Zone", "More"), (0 until tabs.size()).map { tabs.getItem(it).title.toString() })
        assertEquals(R.id.homeFragment, tabs.getItem(0).itemId)
    }

    @Test
    fun theToolbarShowsTheSponsorAndTheQuickMenuOpensItsItemsLinks() {
        val activity = startToHost()
        assertTrue("sponsor logo", runMainLooper(10_000) { activity.view<android.widget.ImageView>(R.id.sponsor_logo).drawable != null })
        val quickMenu = activity.view<View>(R.id.floating_menu)
        assertEquals(View.VISIBLE, quickMenu.visibility)
        activity.view<View>(R.id.toggle_button).performClick()
        runMainLooper(500)
        // Compared as a set: order doesn't matter, but any extra or missing label fails.
        assertEquals(setOf("Live", "Tickets"), visibleTexts(activity.view<View>(R.id.container)).toSet())
    }

    @Test
    fun theDrawerListsTheServersProfileItemsAndAnItemOpensItsScreen() {
        val activity = startToHost()
        activity.openDrawer()
        activity.assertDrawerShows("My Rewards", "Notification Settings", "About", "Sign In")

        // Finds the row by its text, not its position, so the order of the drawer's items doesn't
        // matter.
        val about = (0 until activity.drawerList().childCount).map { activity.drawerList().getChildAt(it) }
            .first { "About" in visibleTexts(it) }
        about.performClick()
        assertTrue(runMainLooper(3_000) { activity.rootDestination() == R.id.aboutFragment })
    }

    @Test
    fun theDrawerActionSignsOutASignedInUser() {
        val activity = startToHost()
        // The random e-mail gives each run an address that has not signed up before.
        val user = EmvUserData().apply {
            givenName = "Sam"; lastName = "Park"; postalCode = "48226"
            emailAddress = "fan-${UUID.randomUUID()}@mail.example"; password = "jump-shot-7"
        }
        awaitWithMainLooper { IdentityRepository.callSignUp(user) }
        assertTrue(DataCache.isUserLoggedIn().value!!)

        activity.openDrawer()
        activity.assertDrawerShows("Sign Out")
        val action = activity.view<View>(R.id.action_button)
        action.performClick()
        // The == false comparison is false while the value is null, so the poll keeps waiting
        // instead of throwing.
        assertTrue(runMainLooper(5_000, frames = activity.window.decorView) { DataCache.isUserLoggedIn().value == false })
        activity.openDrawer()
        activity.assertDrawerShows("Sign In")
    }

    @Test
    fun aLaunchLinkOpensItsScreenOnceTheHostIsUp() {
        val activity = launchApp("$deeplinkHost://about").get()
        assertTrue(runMainLooper(15_000) { activity.rootDestination() == R.id.aboutFragment })
        // Once the link's screen is open, no delayed link is left in DataCache to be followed
        // again.
        assertNull(DataCache.delayedInitDeepLink)
        // Back returns to the host, which the link was opened over.
        activity.onBackPressed()
        assertTrue(runMainLooper(3_000) { activity.rootDestination() == R.id.hostFragment })
    }
}
