/*
 * Walks the Fan zone and More tabs, Settings, notification preferences and About from a started
 * MainActivity. Each test waits for HostFragment to resume, then follows a deep link or selects a
 * bottom tab, and checks the root or child navigation destination and the intents the shadow
 * recorded. The helpers build on each other. open sets activity and find reads it. tab and tap
 * wait on lists that are looked up again on every poll. row scrolls a position into view so that
 * its holder exists before it is read. Every test starts with open, because all the other helpers
 * read activity.
 */
package com.lanmefen.pistons.ui.more

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.alnovex.emkitmanager.EmkitMaster
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.deeplinkHost
import com.lanmefen.pistons.extensions.getChildNavController
import com.lanmefen.pistons.extensions.getRootNavController
import com.lanmefen.pistons.extensions.handleRootDeepLink
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.testing.all
import com.lanmefen.pistons.testing.awaitWithMainLooper
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import com.lanmefen.pistons.ui.about.AboutFragment
import com.lanmefen.pistons.ui.host.HostFragment
import com.lanmefen.pistons.ui.host.fan_zone.FanZoneFragment
import com.lanmefen.pistons.ui.host.more.MoreFragment
import com.lanmefen.pistons.ui.notifications.NotificationsFragment
import com.lanmefen.pistons.ui.settings.SettingsFragment
import com.kyleduo.switchbutton.SwitchButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Fan zone and More tabs, Settings, notification preferences and About, from the app's start
 * against the stand-ins (menus 101 and 105 and the notification categories of sdk.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class MoreScreensTest {

    /**
     * Set by open; find, root and back read it.
     */
    private lateinit var activity: MainActivity

    /** Launches the app, follows the app [link] once the tabs show and waits for a [T] to show. */
    private inline fun <reified T : Fragment> open(link: String? = null): T {
        activity = launchApp().get()
        assertTrue(runMainLooper(20_000) { find<HostFragment>()?.isResumed == true })
        // The link goes through handleRootDeepLink only after the host has resumed, rather than
        // through the launch intent.
        link?.let { activity.handleRootDeepLink("$deeplinkHost://$it") }
        assertTrue(runMainLooper(10_000) { find<T>()?.view?.isShown == true })
        // A further 300 ms of queued main-thread work runs before the fragment is returned.
        runMainLooper(300)
        return find<T>()!!
    }

    /**
     * Only fragments that are still added count, so a fragment that is being removed after a
     * navigation is skipped.
     */
    private inline fun <reified T : Fragment> find(): T? =
        activity.supportFragmentManager.all().firstNotNullOfOrNull { (it as? T)?.takeIf { fragment -> fragment.isAdded } }

    /** Opens a bottom tab as a tap on it does, and waits for its list to fill. */
    private inline fun <reified T : Fragment> tab(id: Int): () -> RecyclerView {
        // Setting selectedItemId goes through the same selection handling as a tap on the tab.
        find<HostFragment>()!!.binding.navigation.selectedItemId = id
        // The list is found again on each call, so a rebuilt view still resolves.
        val list = { find<T>()!!.requireView().findViewById<RecyclerView>(R.id.list)!! }
        // Waits until the fragment has a view and at least one row is attached.
        assertTrue(runMainLooper(10_000) { find<T>()?.view != null && list().childCount > 0 })
        return list
    }

    /** The row at [position], scrolled into view. */
    private fun RecyclerView.row(position: Int): View {
        // Scrolling and then running the looper lets the holder at position be bound; the !! fails
        // if it still is not laid out.
        scrollToPosition(position)
        runMainLooper(300)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
    /**
     * Scrolls through every adapter position in turn, so rows beyond the screen are read too.
     */
    private fun RecyclerView.rows(): List<List<String>> = (0 until adapter!!.itemCount).map { visibleTexts(row(it)) }
    /** Taps the row showing [text] once [list] (looked up again each time) shows it. */
    private fun tap(list: () -> RecyclerView, text: String) {
        var row: View? = null
        // Each poll scans every position for up to 5 seconds, and the assertion message names the
        // missing text if no row ever shows it.
        assertTrue(text, runMainLooper(5_000) {
            row = list().run { (0 until adapter!!.itemCount).firstNotNullOfOrNull { p ->
                runCatching { row(p) }.getOrNull()?.takeIf { text in visibleTexts(it) } } }
            row != null
        })
        row!!.performClick()
        // One second of looper time lets the navigation or activity start from the click complete.
        runMainLooper(1_000)
    }

    /**
     * The browser receives its address as the "url" argument of this entry.
     */
    private fun root() = activity.getRootNavController()!!.currentBackStackEntry!!
    /**
     * Pops the root controller directly instead of pressing back, then lets the pop settle.
     */
    private fun back() { activity.getRootNavController()!!.popBackStack(); runMainLooper(500) }

    // Job 36
    @Test
    fun fanZoneRowsOpenTheirLinks() {
        open<HostFragment>()
        val list = tab<FanZoneFragment>(R.id.fanZoneFragment)
        // The first visible text of each row is taken as its title, in adapter order.
        assertEquals(listOf("Team Store", "Community Day Photos", "Fan Rewards", "Fan App", "Ask the Arena"), list().rows().map { it.first() })
        // A "weburl" row opens its web address in the app's browser.
        tap(list, "Team Store")
        assertEquals(R.id.webBrowserFragment, root().destination.id)
        // The row's address is passed to the browser as its "url" argument.
        assertEquals("https://www.team.example/store", root().arguments!!.getString("url"))
    }

    // Job 37
    @Test
    fun moreRowsOpenSettingsAboutAndTheWeb() {
        open<HostFragment>()
        val list = tab<MoreFragment>(R.id.moreFragment)
        assertEquals(listOf("Settings", "About", "Arena Information", "Sign In"), list().rows().map { it.first() })
        tap(list, "Settings")
        // Settings opens on the root controller, and back() returns to the tab so the next tap can
        // find its row.
        assertEquals(R.id.settingsHostFragment, root().destination.id)
        back()
        tap(list, "Arena Information")
        assertEquals(R.id.webBrowserFragment, root().destination.id)
        assertEquals("https://www.team.example/arena", root().arguments!!.getString("url"))
    }

    // Job 38
    @Test
    fun settingsRowsDoWhatTheirTitlesSay() {
        val settings = open<SettingsFragment>("settings")
        val list = { settings.binding.list }
        // single() also asserts that each settings row shows exactly one text.
        assertEquals(listOf("Notifications", "About", "Location Detection", "App Feedback", "Terms And Conditions", "Privacy Policy"),
            list().rows().map { it.single() })
        // The title is in the toolbar of SettingsHostFragment, not in SettingsFragment itself.
        assertTrue("Settings" in visibleTexts(find<com.lanmefen.pistons.ui.settings.SettingsHostFragment>()!!.binding.toolbar.root))

        tap(list, "Notifications")
        // Notifications navigates the child controller inside the settings host, so it is popped
        // there rather than on the root.
        assertEquals(R.id.notificationsFragment, activity.getChildNavController()!!.currentDestination!!.id)
        activity.getChildNavController()!!.popBackStack()
        runMainLooper(500)

        tap(list, "Location Detection")
        val location = shadowOf(activity).nextStartedActivity
        // Location Detection opens the system screen with this app's details, addressed by its
        // package URI.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, location.action)
        assertEquals("package:${activity.packageName}", location.dataString)
        tap(list, "App Feedback")
        val mail = shadowOf(activity).nextStartedActivity
        // App Feedback starts a SENDTO intent with exactly one recipient and a subject that
        // includes the app's version name.
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("feedback@team.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("App Feedback (version 1.0)", mail.getStringExtra(Intent.EXTRA_SUBJECT))

        tap(list, "Privacy Policy")
        // Privacy Policy and Terms open the browser on the root controller with their own
        // addresses, and back() returns to Settings after each.
        assertEquals("https://www.team.example/privacy-policy", root().arguments!!.getString("url"))
        back()
        tap(list, "Terms And Conditions")
        assertEquals("https://www.team.example/terms-of-service", root().arguments!!.getString("url"))
        back()
        tap(list, "About")
        assertEquals(R.id.aboutFragment, root().destination.id)
    }

    // Job 39, and the rule that the first row is on exactly when every category is.
    @Test
    fun theFirstSwitchTurnsEveryCategoryAndEachOtherOneItsOwnAndTheyAreSaved() {
        // Opens Settings and taps Notifications to reach NotificationsFragment in the child graph.
        open<SettingsFragment>("settings").let { settings -> tap({ settings.binding.list }, "Notifications") }
        val list = find<NotificationsFragment>()!!.binding.list
        // Five rows appear: the first switch plus four categories.
        assertTrue(runMainLooper(10_000) { list.childCount == 5 })
        // Reads isChecked from the attached children in order, so it assumes all five rows are on
        // screen.
        fun switches() = (0 until list.childCount).map { list.getChildAt(it).findViewById<SwitchButton>(R.id.settings_switch)!!.isChecked }
        // Reads the saved categories from IdentityRepository while running the looper; there are
        // four flags, one per category, with no entry for the first row.
        fun saved() = awaitWithMainLooper { (IdentityRepository.getNotificationsCategories() as SuccessResponse).responseData.map { it.isEnabled } }
        fun flip(row: Int) {
            // toggleImmediately flips the switch without animation, and the 1.5 seconds that
            // follow let the change be saved and the list rebound.
            list.getChildAt(row).findViewById<SwitchButton>(R.id.settings_switch)!!.toggleImmediately()
            runMainLooper(1_500)
        }
        assertEquals(listOf("Notifications", "Game Alerts", "News", "Tickets & Offers", "At the Arena"), list.rows().map { it.first() })
        // Two of the four categories start on, so the first switch starts off.
        assertEquals(listOf(false, true, true, false, false), switches())

        flip(0)
        assertEquals(List(5) { true }, switches())
        assertEquals(List(4) { true }, saved())

        // Row 2 is the second category, so its flag is at index 1 in the saved list; the first
        // switch turns off while the other categories keep their state.
        flip(2)
        assertEquals(listOf(false, true, false, true, true), switches())
        assertEquals(listOf(true, false, true, true), saved())

        // Turning that category back on makes every category on again, so the first switch follows
        // and turns on.
        flip(2)
        assertEquals(List(5) { true }, switches())

        flip(0)
        assertEquals(List(5) { false }, switches())
        assertEquals(List(4) { false }, saved())
    }

    // Job 40
    @Test
    fun aboutShowsTheSdkUserIdThatALongPressCopies() {
        val about = open<AboutFragment>("about")
        // The About page must show the id that the EmkitMaster instance reports, along with the
        // version line.
        val id = EmkitMaster.getInstance(activity).sdkUserId!!
        assertTrue(visibleTexts(about.requireView()).containsAll(listOf(id, "Version 1.0")))

        // A long press puts the id on the system clipboard as the first clip item and shows a
        // toast.
        about.binding.emkitAboutId.performLongClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(id, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast())

        // The page's back button returns to the host on the root controller, and the host view is
        // visible again.
        about.binding.backButton.performClick()
        runMainLooper(500)
        assertEquals(R.id.hostFragment, root().destination.id)
        assertEquals(View.VISIBLE, find<HostFragment>()!!.requireView().visibility)
    }
}
