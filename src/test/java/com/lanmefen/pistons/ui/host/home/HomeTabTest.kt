/*
 * Exercises MainActivity's home feed under Robolectric. @Before restarts the servers, reinstalls
 * the sports data, launches the app and waits until the HomeFragment's list holds a story row.
 * Each test reads the feed as HomeListAdapter's currentList of CellHomeData, finds a row by its
 * type with index(), and scrolls it into view with childAt so that a view holder exists. It then
 * clicks through the row's data binding. Results are read from the root nav controller's back
 * stack entry, from the intents the activity shadow recorded as started, or from the rows and
 * views themselves.
 */
package com.lanmefen.pistons.ui.host.home

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellGameSmallBinding
import com.lanmefen.pistons.databinding.CellHomeCarouselTopBinding
import com.lanmefen.pistons.databinding.CellHomeGameListBinding
import com.lanmefen.pistons.databinding.CellHomeTwitterBinding
import com.lanmefen.pistons.databinding.CellMenuCarouselItemBinding
import com.lanmefen.pistons.databinding.CellNbaMediaBinding
import com.lanmefen.pistons.databinding.CellHomeContextualMenuItemBinding
import com.lanmefen.pistons.databinding.CellHomeTabsBinding
import com.lanmefen.pistons.databinding.CellScheduleNextGameBinding
import com.lanmefen.pistons.extensions.getRootNavController
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.models.enums.HomeTab
import com.lanmefen.pistons.models.sealed.CellHomeData
import com.lanmefen.pistons.testing.all
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import com.lanmefen.pistons.ui.host.home.list.HomeListAdapter
import com.lanmefen.pistons.ui.video_player.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standins.StandIns
import standins.sports.SportsStandIn

/**
 * The home tab from the app's start, against the stand-ins: the season's game 2025007 is live at
 * home, the stories service holds 28 stories (two pages of 25) and the tweet search 12 tweets.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class HomeTabTest {

    /**
     * Set fresh for every test by openHome().
     */
    private lateinit var activity: MainActivity

    @Before
    fun openHome() {
        // Other tests' sockets may have played the live game out: start the season over.
        StandIns.start()
        // Reinstalls the sports data before launch, so the first requests the app makes see the
        // season from its start.
        SportsStandIn.install()
        activity = launchApp().get()
        // The wait needs both the HomeFragment's view and a Media row, so every test begins with
        // stories already in the feed.
        assertTrue("home feed", runMainLooper(30_000) { home()?.view != null && feed().any { it is CellHomeData.Media } })
    }


    /**
     * Null until a HomeFragment is attached. home()!! then fails.
     */
    private fun home() = activity.supportFragmentManager.all().firstNotNullOfOrNull { it as? HomeFragment }
    private val list: RecyclerView get() = home()!!.binding.list
    private fun feed() = (list.adapter as HomeListAdapter).currentList
    /**
     * Gives -1 when no row has that type, and childAt(-1) then fails.
     */
    private inline fun <reified T : CellHomeData> index() = feed().indexOfFirst { it is T }

    /**
     * Works only for views inflated through data binding. For any other view the !! throws.
     */
    private fun <T : ViewDataBinding> bindingOf(view: View): T = DataBindingUtil.getBinding(view)!!

    /** The view of the row at [position], scrolled into view. */
    private fun RecyclerView.childAt(position: Int): View {
        // RecyclerView only has view holders for rows it has laid out, so the row is scrolled in
        // and the looper runs for layout first.
        scrollToPosition(position)
        runMainLooper(300)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun row(position: Int) = list.childAt(position)

    private fun destination() = activity.getRootNavController()!!.currentBackStackEntry!!
    private fun nextStarted(): Intent = shadowOf(activity).nextStartedActivity

    private fun tap(tab: HomeTab) {
        val tabs = bindingOf<CellHomeTabsBinding>(row(index<CellHomeData.Tabs>())).tabs
        // TheLatest is tab 0, and every other tab is tab 1.
        tabs.getTabAt(if (tab == HomeTab.TheLatest) 0 else 1)!!.view.performClick()
        // Waits for Twitter rows or Media rows depending on the tab. The result is not asserted,
        // so a timeout shows up in the caller's checks.
        runMainLooper(10_000) { feed().any { if (tab == HomeTab.Twitter) it is CellHomeData.Twitter else it is CellHomeData.Media } }
    }

    // Job 12: the feed from the start, and more stories once the bottom is reached.
    @Test
    fun homeFeedShowsTheLiveGameMenusGameStripAndStories() {
        assertEquals(
            listOf("Live", "Contextual", "Contextual", "TopCarousel", "GameList", "Tabs", "Media"),
            feed().take(7).map { it::class.simpleName }
        )
        assertEquals("2025007", (feed()[0] as CellHomeData.Live).gameLiveViewData.gameId)
        // The Progress footer stays last while more pages can load.
        assertEquals(CellHomeData.Progress, feed().last())
        assertTrue(visibleTexts(list).contains("Live Stats"))
        val firstStory = index<CellHomeData.Media>()
        assertTrue((feed()[firstStory] as CellHomeData.Media).data.title in visibleTexts(row(firstStory)))

        // Kept at the bottom, as a reader waiting there would be, scrolling up a little and back
        // now and then, until the last page is in: all 28 stories, and no footer.
        var waited = 0
        // Every 25th poll scrolls up half the list's height, and every other poll jumps to the
        // last row. This retriggers loading near the bottom.
        assertTrue(runMainLooper(20_000) {
            if (++waited % 25 == 0) list.scrollBy(0, -list.height / 2) else list.scrollToPosition(feed().lastIndex)
            // Ids go through a set, so a repeated story is not counted twice. Done means 28
            // distinct stories and no footer, so paging has stopped.
            feed().filterIsInstance<CellHomeData.Media>().map { it.data.id }.toSet().size == 28 && CellHomeData.Progress !in feed()
        })
    }

    // The live game shows its period and clock where its date was, each wide enough for its text.
    @Test
    fun liveGameLaysOutItsPeriodAndClock() {
        // Row 0 is the Live cell, which is bound with the next-game layout.
        val live = bindingOf<CellScheduleNextGameBinding>(row(0))
        assertEquals(View.GONE, live.date.visibility)
        for (text in listOf(live.gameQuarterText, live.remainingTime)) {
            assertTrue(text.text.isNotBlank() && text.isShown)
            // The view is at least as wide as its measured text, so the text is not cut off.
            assertTrue(text.width >= text.paint.measureText(text.text.toString()))
        }
    }

    // Job 13; the paging footer follows the selected tab: 12 tweets are fewer than a page of 25.
    @Test
    fun twitterTabShowsTweetsAndTheLatestBringsStoriesBack() {
        tap(HomeTab.Twitter)
        assertEquals(12, feed().count { it is CellHomeData.Twitter })
        // With fewer tweets than a page, the Twitter feed has no Progress footer and no Media or
        // Ads rows.
        assertTrue(feed().none { it is CellHomeData.Media || it is CellHomeData.Ads || it == CellHomeData.Progress })
        tap(HomeTab.TheLatest)
        assertTrue(feed().none { it is CellHomeData.Twitter })
        assertEquals(CellHomeData.Progress, feed().last())
    }

    // Job 14
    @Test
    fun aTweetOpensItsLinkAndAVideoTweetPlaysItsVideo() {
        tap(HomeTab.Twitter)
        // Picks the first tweet with a link. indexOfFirst gives -1 if there is none.
        val first = feed().indexOfFirst { it is CellHomeData.Twitter && it.externalUrl.isNotBlank() }
        val tweet = feed()[first] as CellHomeData.Twitter
        bindingOf<CellHomeTwitterBinding>(row(first)).socialIcon.performClick()
        assertEquals(tweet.externalUrl, nextStarted().dataString)

        val videoAt = feed().indexOfFirst { it is CellHomeData.Twitter && it.isVideoContent() }
        bindingOf<CellHomeTwitterBinding>(row(videoAt)).image.performClick()
        val started = nextStarted()
        assertEquals(VideoPlayerActivity::class.java.name, started.component!!.className)
        // The extra's key is not assumed: any extra equal to the tweet's video URL passes.
        assertTrue(started.extras!!.keySet().any { started.extras!!.get(it) == (feed()[videoAt] as CellHomeData.Twitter).videoUrl })
    }

    // Job 15
    @Test
    fun aStoryOpensItsScreenAndShares() {
        val at = index<CellHomeData.Media>()
        val story = (feed()[at] as CellHomeData.Media).data
        val cell = bindingOf<CellNbaMediaBinding>(row(at))
        cell.shareButton.performClick()
        // The started intent is a chooser. The real share intent sits in EXTRA_INTENT, and its
        // text is the site address plus the story's relative url.
        val share = nextStarted().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://nba.com${story.url}", share.getStringExtra(Intent.EXTRA_TEXT))

        cell.root.performClick()
        runMainLooper(500)
        assertEquals(R.id.articleDetailsFragment, destination().destination.id)
        assertEquals(story.id, destination().arguments!!.getString("nid"))
    }

    // Job 16
    @Test
    fun carouselContextualTileAndStripGameOpenTheirScreens() {
        val carousel = bindingOf<CellHomeCarouselTopBinding>(row(index<CellHomeData.TopCarousel>())).list
        bindingOf<CellMenuCarouselItemBinding>(carousel.childAt(0)).image.performClick()
        runMainLooper(500)
        assertEquals("s110", destination().arguments!!.getString("nid"))
        // Going back returns to the home feed, so the next row can be found.
        activity.getRootNavController()!!.popBackStack()
        runMainLooper(500)

        bindingOf<CellHomeContextualMenuItemBinding>(row(index<CellHomeData.Contextual>())).image.performClick()
        runMainLooper(500)
        assertEquals(R.id.gameDetailsFragment, destination().destination.id)
        assertEquals("2025007", destination().arguments!!.getString("gameId"))
        activity.getRootNavController()!!.popBackStack()
        runMainLooper(500)

        val strip = bindingOf<CellHomeGameListBinding>(row(index<CellHomeData.GameList>())).list
        // childAt here scrolls the inner strip. Item 8 is the ninth game of the season, 2025009.
        bindingOf<CellGameSmallBinding>(strip.childAt(8)).root.performClick()
        runMainLooper(500)
        assertEquals("2025009", destination().arguments!!.getString("gameId"))
    }

    // The rules the feed rests on.

    @Test
    fun storiesGetAnAdAfterEveryTwoAndTheMiddleCarouselFifth() {
        // subList's end is exclusive, so the Progress footer at lastIndex is left out.
        val section = feed().subList(index<CellHomeData.Tabs>() + 1, feed().lastIndex).map { it::class.simpleName }
        assertEquals("MiddleCarousel", section[4])
        val stories = section.filterIndexed { i, _ -> i != 4 }
        // chunked(2) splits 25 stories into 12 pairs and a single. Each pair gets "Ads" after it,
        // which gives 25 + 12 = 37 entries.
        assertEquals(List(25) { "Media" }.chunked(2).flatMap { if (it.size == 2) it + "Ads" else it }, stories)
    }

    @Test
    fun gameStripScrollsToTheNextGameInSixthsOfTheScreen() {
        val cell = feed()[index<CellHomeData.GameList>()] as CellHomeData.GameList
        // initIndex points at the next game to come, 2025008.
        assertEquals("2025008", cell.gameList[cell.initIndex].nbaId)
        val strip = bindingOf<CellHomeGameListBinding>(row(index<CellHomeData.GameList>())).list
        // The strip is scrolled to the next game: with only five games after it, to the season's end.
        val shown = (0 until strip.childCount).map { bindingOf<CellGameSmallBinding>(strip.getChildAt(it)) }
        // "20250%02d" turns 7..12 into 2025007..2025012, the six games visible in the strip.
        assertEquals((7..12).map { "20250%02d".format(it) }, shown.map { it.item!!.nbaId })
        val next = shown[1]
        // At w411dp and xhdpi (2x) the screen is 822 px wide, so each tile is 822 / 6 = 137 px.
        assertEquals(822 / 6, next.root.width)
        // An away game ahead shows "@" and its date; a played one its result, visitor score first.
        assertTrue(next.label.text.startsWith("@ "))
        // childAt(0) scrolls back to 2025001, which was won at home, and its label puts the
        // visitor's 102 before the home 114.
        assertEquals("W 102-114", bindingOf<CellGameSmallBinding>(strip.childAt(0)).label.text)
    }

    @Test
    fun gameBannerShowsOnlyOnceTheFirstRowIsScrolledAway() {
        val banner = home()!!.binding.toolbarGameView
        // Scrolling to the Tabs row moves row 0, the live game, off screen.
        list.scrollToPosition(index<CellHomeData.Tabs>())
        runMainLooper(500)
        assertEquals(View.VISIBLE, banner.root.visibility)
        // The banner shows the live game's two teams.
        assertTrue(visibleTexts(banner.root).containsAll(listOf("DET", "NYK")))
        list.scrollToPosition(0)
        runMainLooper(500)
        // Once row 0 is back in view, the banner hides again.
        assertEquals(View.GONE, banner.root.visibility)
    }
}
