/*
 * Opens player pages either from the roster on the Team tab or through a playerDetails deep link,
 * then checks the pager of players and the page it shows. The page is found among the pager's
 * child fragments by the tag "f" plus the current item, the form used by ViewPager2's
 * FragmentStateAdapter. list and top read through that page each time they are used, so they
 * follow page changes. showsPlayer is the wait every step uses. The last test empties the cached
 * player list, routes the api host to a 500 error, and reinstalls the SportsStandIn routes in a
 * finally block.
 */
package com.lanmefen.pistons.ui.player_details

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellPlayerTopBinding
import com.lanmefen.pistons.extensions.deeplinkHost
import com.lanmefen.pistons.extensions.getRootNavController
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.testing.all
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import com.lanmefen.pistons.ui.host.HostFragment
import com.lanmefen.pistons.ui.host.team.roster.RosterFragment
import com.lanmefen.pistons.ui.player_details_pager.PlayerDetailsPagerFragment
import com.lanmefen.pistons.ui.video_player.VideoPlayerActivity
import com.lanmefen.pistons.utils.DataCache
import okhttp3.mockwebserver.MockResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standins.StandIns
import standins.sports.SportsStandIn

/**
 * A player's page from the roster or its link, against the stand-ins: the home team's roster of
 * six (players.json), each page filled from the player's details, season figures and tagged stories.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class PlayerDetailsTest {

    /**
     * Set by launchApp in each test.
     */
    private lateinit var activity: MainActivity
    /**
     * A getter, so the controller is read again on each use.
     */
    private val rootNav get() = activity.getRootNavController()!!

    /**
     * Only a fragment whose view is shown counts, so a hidden one left on the back stack is
     * skipped; the is T filter makes the cast hold.
     */
    private inline fun <reified T : Fragment> find() = activity.supportFragmentManager.all().firstOrNull { it is T && it.view?.isShown == true } as T?
    private val pager get() = find<PlayerDetailsPagerFragment>()!!.binding.pager
    /** The page shown: the pager's child for its current item. */
    private fun page() = find<PlayerDetailsPagerFragment>()?.let { it.childFragmentManager.findFragmentByTag("f${it.binding.pager.currentItem}") as PlayerDetailsFragment? }
    /**
     * The !! fail when no page is found yet.
     */
    private val list: RecyclerView get() = page()!!.binding.list
    /**
     * The cell at position 0 is the player's header, with his name, info line, tabs and buttons.
     */
    private val top get() = DataBindingUtil.getBinding<CellPlayerTopBinding>(list.findViewHolderForAdapterPosition(0)!!.itemView)!!

    /** Waits until the shown page is [name]'s, with its list filled past the top cell when [rows] say so. */
    private fun showsPlayer(name: String, rows: Int = 1): Boolean = runMainLooper(15_000) {
        // The count and the name must match in the same poll, so a page that still shows the
        // previous player or has a partly filled list keeps the wait going.
        page()?.view?.let { list.adapter!!.itemCount == rows && top.playerName.text == name } == true
    }

    private fun openLink(id: Int) {
        // The app starts straight from the link, and only the pager's arrival is awaited, not its
        // page.
        activity = launchApp("$deeplinkHost://playerDetails?id=$id").get()
        assertTrue(runMainLooper(20_000) { find<PlayerDetailsPagerFragment>() != null })
    }

    /**
     * The holder at position must already be laid out.
     */
    private fun rowTexts(position: Int) = visibleTexts(list.findViewHolderForAdapterPosition(position)!!.itemView)

    @Test
    fun rosterPlayerOpensOnHisPageAndSwipingTurnsToTheNextPlayers() {
        activity = launchApp().get()
        assertTrue(runMainLooper(20_000) { find<HostFragment>() != null })
        // Clicks the Team item's view in the bottom navigation, as a tap would.
        find<HostFragment>()!!.binding.navigation.findViewById<View>(R.id.teamFragment)!!.performClick()
        assertTrue(runMainLooper(10_000) { (find<RosterFragment>()?.binding?.list?.childCount ?: 0) > 1 })
        // Waits for more than one roster row, then taps the list's second child.
        find<RosterFragment>()!!.binding.list.getChildAt(1).performClick()

        assertTrue(showsPlayer("Devon Pryce"))
        // The pager holds the whole roster of six and starts at the tapped player, index 1.
        assertEquals(1 to 6, pager.currentItem to pager.adapter!!.itemCount)
        // The top row reads in order: name, info line, three averages with labels, four bio pairs,
        // then the two tab titles.
        assertEquals(
            listOf("Devon Pryce", "#5 | Shooting Guard | Coastal / Tech Institute", "21.5", "PPG", "5.2", "RPG", "5.8", "APG",
                "Height", "6'5\"", "Weight", "205lb", "Date of Birth", "07/02/2001", "Years in League", "2", "News", "Season Stats"),
            rowTexts(0)
        )
        // Swiping on: a missing college is left out, a plain one kept; social buttons show only with a link.
        pager.currentItem = 3
        assertTrue(showsPlayer("Tomas Reinholt"))
        // With no college, the info line keeps only number and position.
        assertEquals("#21 | Power Forward", top.playerInfo.text)
        pager.currentItem = 2
        // rows = 2 means one story below the header.
        assertTrue(showsPlayer("Andre Coleby", rows = 2))
        assertEquals("#9 | Small Forward | Lake University", top.playerInfo.text)
        assertEquals(View.GONE to View.VISIBLE, top.buttonTwitter.visibility to top.buttonInstagram.visibility)

        // Back from his story, the pager is still on him; closing it ends every page with it.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(runMainLooper(3_000) { rootNav.currentDestination?.id == R.id.articleDetailsFragment })
        activity.onBackPressed()
        assertTrue(showsPlayer("Andre Coleby", rows = 2))
        top.buttonClose.performClick()
        assertTrue(runMainLooper(3_000) { rootNav.currentDestination?.id == R.id.hostFragment })
        // Closing returns the root to the host and leaves no PlayerDetailsFragment in the manager.
        assertTrue(runMainLooper(3_000) { activity.supportFragmentManager.all().none { it is PlayerDetailsFragment } })
    }

    @Test
    fun linkedPlayersStoriesOpenAndShareAndHisSocialLinksLeaveTheApp() {
        openLink(12)
        assertTrue(showsPlayer("Marcus Hale", rows = 3))
        assertEquals(0, pager.currentItem)
        // Newest story first: a video, then an article.
        assertEquals("Highlights: Hale's fourth-quarter run", rowTexts(1).last())
        assertEquals("Hale named player of the week", rowTexts(2).last())
        // Each call consumes the next recorded start.
        val started = { shadowOf(activity).nextStartedActivity }

        top.buttonTwitter.performClick()
        // Each social button starts an ACTION_VIEW intent for the player's profile address.
        assertEquals(Intent.ACTION_VIEW to "https://tweets.example/marcushale", started().let { it.action to it.dataString })
        top.buttonInstagram.performClick()
        assertEquals("https://photos.example/marcushale", started().dataString)

        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.share_button)!!.performClick()
        val shared = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share intent is wrapped in a chooser; its text must be a web address that ends with
        // the story's news path.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.matches(Regex("https://.+/news/s110")))

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The video row starts VideoPlayerActivity, while the article row navigates to article
        // details with its nid.
        assertEquals(VideoPlayerActivity::class.java.name, started().component!!.className)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(runMainLooper(3_000) { rootNav.currentDestination?.id == R.id.articleDetailsFragment })
        assertEquals("s110", rootNav.currentBackStackEntry!!.arguments!!.getString("nid"))
    }

    @Test
    fun seasonStatsTabListsEachSeasonNewestFirstAndTheNewsTabComesBack() {
        openLink(12)
        assertTrue(showsPlayer("Marcus Hale", rows = 3))
        top.tabs.getTabAt(1)!!.select()
        // Tab 1 swaps the list to two items: the header and a table.
        assertTrue(runMainLooper(3_000) { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null })
        val table = rowTexts(1)
        // Season and team on the left, this season's line first.
        assertEquals(listOf("Season", "2025-26", "2024-25"), listOf(table[0], table[1], table[3]))
        // Entries 2 and 4 are the team texts of the two seasons, so they must match.
        assertEquals(table[2], table[4])
        // The final eleven texts must read as one line of figures.
        assertEquals(listOf("68", "31.4", "18.2", "45.1%", "36.8%", "84.2%", "0.6", "3.1", "3.7", "6.9", "1.3"), table.takeLast(11))
        top.tabs.getTabAt(0)!!.select()
        assertTrue(showsPlayer("Marcus Hale", rows = 3))
    }

    @Test
    fun pagerOpensAtTheFirstPlayerForAnUnknownIdAndEmptyWhenTheRosterFails() {
        // An unknown id opens the pager at its first player instead of failing.
        openLink(999)
        assertTrue(showsPlayer("Marcus Hale", rows = 3))
        assertEquals(0, pager.currentItem)

        // Clearing the cached list makes the next launch fetch the roster again.
        DataCache.playerList = null
        StandIns.route("api.example") { MockResponse().setResponseCode(500).setBody("{\"message\":\"Down\"}") }
        try {
            openLink(14)
            assertTrue(runMainLooper(10_000) { pager.adapter != null })
            // After the failed fetch, the pager still gets an adapter, but with no pages.
            assertEquals(0, pager.adapter!!.itemCount)
        } finally {
            // Reinstalling the SportsStandIn routes keeps the 500 response from reaching later
            // tests.
            SportsStandIn.install()
        }
    }
}
