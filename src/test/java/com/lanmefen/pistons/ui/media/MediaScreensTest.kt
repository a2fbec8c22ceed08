/*
 * Drives the media screens end to end under Robolectric: each test starts MainActivity, optionally
 * through a deep link, and runs the main looper until the wanted screen has loaded its data. It
 * then clicks views and reads what the shadows recorded. Robolectric records activity starts
 * instead of performing them, so the gallery pager and video player are built by hand from the
 * recorded intents. The activity field is set by open and read by destination and sharedText, so
 * open has to run before either of them; aSinglePhotoShowsNoDots uses none of the three.
 */
package com.lanmefen.pistons.ui.media

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.databinding.CellGallerySquareBinding
import com.lanmefen.pistons.databinding.CellNbaMediaBinding
import com.lanmefen.pistons.databinding.PageGalleryBinding
import com.lanmefen.pistons.extensions.deeplinkHost
import com.lanmefen.pistons.extensions.getRootNavController
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.models.enums.MediaType
import com.lanmefen.pistons.models.media.PhotoModel
import com.lanmefen.pistons.models.sealed.CellHomeData
import com.lanmefen.pistons.testing.all
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.ui.article_details.ArticleDetailsFragment
import com.lanmefen.pistons.ui.gallery.GalleryFragment
import com.lanmefen.pistons.ui.gallery.pager_list.GalleryPagerActivity
import com.lanmefen.pistons.ui.host.home.HomeFragment
import com.lanmefen.pistons.ui.host.home.list.HomeListAdapter
import com.lanmefen.pistons.ui.video_player.VideoPlayerActivity
import com.lanmefen.pistons.ui.web_browser.WebBrowserFragment
import androidx.databinding.DataBindingUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * The media screens from the app's start, against the stand-ins' stories: s101 is an article,
 * s107 a gallery of photos, s109 a video whose file the stories service does not serve.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class MediaScreensTest {

    /**
     * Set by open and read by destination and sharedText, which throw if they run before open.
     */
    private lateinit var activity: MainActivity

    /**
     * Returns the first fragment of type T among those that all() yields for this manager, or
     * null; the reified T lets the safe cast check the runtime type.
     */
    private inline fun <reified T : Fragment> FragmentManager.find(): T? = all().firstNotNullOfOrNull { it as? T }

    /**
     * ready is crossinline because it is called from inside the lambda passed to runMainLooper
     * rather than directly in this body.
     */
    private inline fun <reified T : Fragment> open(link: String?, crossinline ready: (T) -> Boolean): T {
        // A null link starts the app plainly, with no deep link.
        activity = launchApp(link).get()
        // Polls for up to 30 seconds until a T exists, has a view and passes ready; the assertion
        // fails the test if that never happens.
        assertTrue(runMainLooper(30_000) { activity.supportFragmentManager.find<T>()?.let { it.view != null && ready(it) } == true })
        // The wait just saw such a fragment, so this second lookup is expected to find it.
        return activity.supportFragmentManager.find<T>()!!
    }

    /**
     * Reads the destination at the top of the root back stack; the !! make the test fail at once
     * if there is no controller or entry.
     */
    private fun destination() = activity.getRootNavController()!!.currentBackStackEntry!!.destination.id
    /**
     * Sharing starts a chooser whose EXTRA_INTENT holds the text, so this unwraps that inner
     * intent; nextStartedActivity consumes the intent, so each call reads the next recorded start.
     */
    private fun sharedText() = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)

    /**
     * Calls the WebViewClient installed on the view directly, as a tap on a link would, with a
     * main-frame GET that carries a gesture; true means the client took over the load.
     */
    private fun tapLink(view: WebView, url: String) = shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    // Job 32
    @Test
    fun articleShowsItsStoryOpensLinksInTheAppSharesAndGoesBack() {
        // The binding's item is set only once the story has loaded, so the wait ends there.
        val article = open<ArticleDetailsFragment>("$deeplinkHost://article?nid=s101") { it.binding.item != null }
        assertEquals("Engines beat the Gulls 114-102", article.binding.title.text.toString())
        // The description is a WebView filled through loadDataWithBaseURL, and the shadow keeps
        // that HTML so its body, font file and colour rule can be checked.
        val html = shadowOf(article.binding.description).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("<p>At home, the Engines beat the Harbor City Gulls 114-102.</p>"))
        assertTrue(html.contains("file:///android_res/font/din_pro_regular.otf") && html.contains("color: #42B7E6"))

        article.binding.shareButton.performClick()
        assertEquals("/news/s101", sharedText())

        // A true result means the app handled the link itself, which is why the in-app browser is
        // expected next.
        assertTrue(tapLink(article.binding.description, "https://example.org/a?b=c"))
        runMainLooper(500)
        assertEquals(R.id.webBrowserFragment, destination())
        assertEquals("https://example.org/a?b=c", shadowOf(activity.supportFragmentManager.find<WebBrowserFragment>()!!.binding.webview).lastLoadedUrl)
        // System back pops the browser and returns to the article.
        activity.onBackPressed()
        runMainLooper(500)
        assertEquals(R.id.articleDetailsFragment, destination())
        // The screen's own back button is checked only to leave the article, not for where it
        // lands.
        article.binding.backButton.performClick()
        runMainLooper(500)
        assertFalse(destination() == R.id.articleDetailsFragment)
    }

    // Job 33, and job 34 in portrait and landscape from the photo tapped in the grid.
    @Test
    fun galleryGridOpensItsPhotosFullScreenInBothOrientations() {
        val gallery = open<GalleryFragment>("$deeplinkHost://gallery?uuid=s107") { (it.binding.list.adapter?.itemCount ?: 0) > 0 }
        val grid = gallery.binding.list
        // The grid lays the photos out in three columns.
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        val photos = gallery.binding.item!!.photos!!
        assertEquals(photos.size, grid.adapter!!.itemCount)
        // Each photo loads from the stories service into its square.
        val squares = { photos.indices.map { DataBindingUtil.getBinding<CellGallerySquareBinding>(grid.findViewHolderForAdapterPosition(it)!!.itemView)!!.image } }
        assertTrue(runMainLooper(10_000) { squares().all { it.drawable != null } })
        gallery.binding.shareButton.performClick()
        // Unlike the article's relative path, the gallery shares a full web address.
        assertEquals("https://nba.com/news/s107", sharedText())

        // Tapping position 1 records an intent for the pager, and the pager is then built from
        // that same intent.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // setup() takes the activity through create, start and resume.
        val pager = Robolectric.buildActivity(GalleryPagerActivity::class.java, intent).setup()
        runMainLooper(300)
        // The pager receives the whole photo list and starts at the tapped index.
        assertEquals(photos, pager.get()._pagerAdapter.data)
        assertEquals(1, pager.get().viewModel.currentIndex)
        // The dots show here because there is more than one photo; aSinglePhotoShowsNoDots covers
        // the single-photo case.
        assertEquals(View.VISIBLE, pager.get()._binding.dotsIndicator.visibility)
        assertEquals(photos[1].caption, page(pager.get(), 1).description.text.toString())

        // "+land" adds landscape to the current qualifiers, and recreate rebuilds the activity as
        // a rotation would; the checks below show that the view model keeps the index.
        RuntimeEnvironment.setQualifiers("+land")
        pager.recreate()
        runMainLooper(300)
        assertEquals(Configuration.ORIENTATION_LANDSCAPE, pager.get().viewModel.screenConfiguration)
        assertEquals(1, pager.get().viewModel.currentIndex)
        assertEquals(photos[1].caption, page(pager.get(), 1).description.text.toString())
    }

    @Test
    fun aSinglePhotoShowsNoDots() {
        // Builds a one-photo gallery directly through buildIntent, starting at index 0.
        val one = listOf(PhotoModel("Only", "https://stories.example/media/one.jpg", "", false))
        val pager = Robolectric.buildActivity(GalleryPagerActivity::class.java, GalleryPagerActivity.buildIntent(RuntimeEnvironment.getApplication(), one, 0)).setup()
        runMainLooper(200)
        assertEquals(View.GONE, pager.get()._binding.dotsIndicator.visibility)
    }

    private fun page(pager: GalleryPagerActivity, at: Int): PageGalleryBinding {
        val list: RecyclerView = pager._binding.pager
        // Measured and laid out by hand at 1080 by 1920 pixels, so that the list has a size to
        // place pages in before it scrolls to at.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.scrollToPosition(at)
        // Running the looper after the scroll lets the holder for at be created and bound.
        runMainLooper(200)
        return DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(at)!!.itemView)!!
    }

    // Job 35: the video story in the feed opens the player, which reports that the file can't be had.
    @Test
    fun aVideoStoryOpensThePlayerWhichShowsWhyItCannotPlay() {
        // The home screen counts as ready once the feed holds any Media cell.
        val home = open<HomeFragment>(null) { home -> (home.binding.list.adapter as HomeListAdapter).currentList.any { it is CellHomeData.Media } }
        val feed = (home.binding.list.adapter as HomeListAdapter).currentList
        // indexOfFirst returns -1 when the feed has no video, and the holder lookup below would
        // then fail.
        val at = feed.indexOfFirst { it is CellHomeData.Media && it.data.type == MediaType.Video }
        home.binding.list.scrollToPosition(at)
        runMainLooper(300)
        // Clicking the cell's root records the start of the video player.
        DataBindingUtil.getBinding<CellNbaMediaBinding>(home.binding.list.findViewHolderForAdapterPosition(at)!!.itemView)!!.root.performClick()
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The progress view shows as soon as the player is set up.
        assertEquals(View.VISIBLE, player.binding.progressView.visibility)
        // The wait ends when the player finishes itself; afterwards the progress is hidden and a
        // toast with some text has been shown.
        assertTrue(runMainLooper(15_000) { player.isFinishing })
        assertEquals(View.GONE, player.binding.progressView.visibility)
        assertTrue(ShadowToast.getTextOfLatestToast().isNotBlank())
    }
}
