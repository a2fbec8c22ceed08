/*
 * Drives MainActivity end to end under Robolectric to check the in-app web page and where each
 * kind of link leads. Each test starts the app with open, which must come first because it sets
 * the activity field that every other helper reads. The test then acts through views, shadows and
 * the web view's clients, and asserts on loaded URLs, request headers, started intents and the
 * root nav controller's destination. Sign-in state lives in DataCache and is shared across tests.
 * The Before method therefore forces a signed-out start, and the After method signs out again if a
 * test signed in.
 */
package com.lanmefen.pistons.ui.web

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.deeplinkHost
import com.lanmefen.pistons.extensions.getChildNavController
import com.lanmefen.pistons.extensions.getRootNavController
import com.lanmefen.pistons.extensions.handleRootDeepLink
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.testing.all
import com.lanmefen.pistons.testing.awaitWithMainLooper
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import com.lanmefen.pistons.ui.host.HostFragment
import com.lanmefen.pistons.ui.host.fan_zone.FanZoneFragment
import com.lanmefen.pistons.ui.web_browser.WebBrowserFragment
import com.lanmefen.pistons.utils.Const
import com.lanmefen.pistons.utils.DataCache
import com.lanmefen.pistons.utils.WebViewJSInterface
import com.ticketmaster.presencesdk.login.PresenceLoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream

/** The in-app web page and the routing of links, from the app's start against the stand-ins. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class WebAndLinksTest {

    /** A screen the SDK could hand back for one of its links. */
    class SdkScreen : Fragment()

    /**
     * Replaced on every open call; reading it before the first open throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: MainActivity
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Pushes false into DataCache's login state so a test starts signed out whatever an earlier
     * test in the same JVM left there.
     */
    @Before
    fun signedOut() = DataCache.isUserLoggedIn().onNext(false)

    @After
    fun signOut() {
        // Signs out only when a test actually signed in, and waits on it inside the test so the
        // next test's Before sees the result.
        if (DataCache.isUserLoggedIn().value == true) awaitWithMainLooper { IdentityRepository.signOut() }
    }

    // ---- one test per job ------------------------------------------------------------------

    // Job 42
    @Test
    fun aWebLinkOpensTheInAppPageWithItsButtonsTitleAndShare() {
        // The query string must survive unchanged: the page is expected to load this exact URL
        // with no extra headers, unlike the shop link in the next test.
        val url = "https://www.team.example/store?aisle=3&size=m"
        val page = open(url, R.id.webBrowserFragment).web()
        val web = shadowOf(page.binding.webview)
        assertEquals(url, web.lastLoadedUrl)
        assertTrue(web.lastAdditionalHttpHeaders.isEmpty())

        // The web view loads nothing under Robolectric, so the test calls the client's callbacks
        // itself to drive the progress view and the toolbar title.
        web.webViewClient.onPageStarted(page.binding.webview, url, null)
        assertEquals(View.VISIBLE, page.binding.progressView.visibility)
        web.webViewClient.onPageFinished(page.binding.webview, url)
        assertEquals(View.GONE, page.binding.progressView.visibility)
        assertEquals(page.binding.webview.title, page.binding.toolbar.title.text.toString())

        // Two history entries make back and forward possible; each of the three buttons is
        // expected to call its WebView method exactly once.
        listOf(url, "https://www.team.example/store/shirts").forEach { web.pushEntryToHistory(it) }
        listOf(page.binding.navBack, page.binding.navForward, page.binding.navRefresh).forEach { it.performClick() }
        assertEquals(listOf(1, 1, 1), listOf(web.goBackInvocations, web.goForwardInvocations, web.reloadInvocations))
        page.binding.navShare.performClick() // shares the page shown, here the one gone back and forward to
        // The share button starts a chooser, so the shared text is read from the intent wrapped in
        // the chooser's EXTRA_INTENT.
        assertEquals("https://www.team.example/store/shirts", shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // A link in the intent scheme opens the app and page that it names.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(page.binding.webview, "intent://arena/seats#Intent;scheme=https;package=${Const.fanmakerAppPackage};end"))
        val opened = shadowOf(activity).nextStartedActivity
        // Pairing the two values lets one assertion check both that https replaced the intent
        // scheme and that the named package was kept.
        assertEquals("https://arena/seats" to Const.fanmakerAppPackage, opened.dataString to opened.`package`)

        // The toolbar's back button leaves the page for the host screen instead of stepping
        // through the page's history.
        page.binding.toolbar.backButton.performClick()
        assertTrue(runMainLooper(2_000) { at(R.id.hostFragment) })
    }

    // Job 42, a shop link: the page is opened with the ticket account's token.
    @Test
    fun aCommerceLinkOpensTheShopWithTheTicketAccountsToken() {
        // The sign-in button starts the SDK's login activity on the application rather than on
        // MainActivity, so the intent is read from the app's shadow.
        open("$deeplinkHost://signInUp", R.id.signInUpFragment)
        click(R.id.sign_in_tm_button)
        var login: Intent? = null
        // Polls until an activity start is recorded and keeps that intent for building the login
        // screen.
        assertTrue(runMainLooper(10_000) { shadowOf(app).nextStartedActivity?.also { login = it } != null })
        // Robolectric doesn't launch started activities, so the login activity is built from the
        // captured intent and set up by hand.
        val window = Robolectric.buildActivity(PresenceLoginActivity::class.java, login).setup().get()
        // Destructuring takes the first two edit texts in the view tree as e-mail and password;
        // views returns leaves depth first in child order.
        val (email, password) = views(window.window.decorView).filterIsInstance<EditText>()
        email.setText("pat.rivera@mail.example")
        password.setText("season-seat-12")
        views(window.window.decorView).filterIsInstance<Button>().first { it.text == "Sign in" }.performClick()
        // Waits for both the login flag and the return to the host screen, whichever comes last.
        assertTrue(runMainLooper(15_000) { DataCache.isUserLoggedIn().value == true && at(R.id.hostFragment) })

        // The app is started again with a shop link; everything after "link=" is the page.
        val web = shadowOf(open("$deeplinkHost://vzcommerce?link=https://shop.team.example/cart?seat=104&row=C", R.id.webBrowserFragment).web().binding.webview)
        // Reaching the fragment doesn't by itself mean a URL was loaded, so the load is awaited
        // separately.
        assertTrue(runMainLooper(3_000) { web.lastLoadedUrl != null })
        // The nested URL keeps its own query: splitting the deep link at every '&' would have cut
        // off row=C.
        assertEquals("https://shop.team.example/cart?seat=104&row=C", web.lastLoadedUrl)
        assertEquals("Bearer ticket-token-pat", web.lastAdditionalHttpHeaders["Authorization"])
        // Exactly two headers, the bearer token and the auth-provider header, and nothing else.
        assertEquals(setOf("Authorization", "X-Auth-Provider"), web.lastAdditionalHttpHeaders.keys)
    }

    // Job 43
    @Test
    fun linksThatLeaveTheAppOpenTheBrowserOrThePartnerAppOrItsStorePage() {
        // The url parameter goes to the system browser as ACTION_VIEW, and the app stays on the
        // host screen.
        open("$deeplinkHost://externalbrowser?url=https://www.team.example/arena", R.id.hostFragment)
        var browser: Intent? = null
        assertTrue(runMainLooper(3_000) { shadowOf(activity).nextStartedActivity?.also { browser = it } != null })
        assertEquals(Intent.ACTION_VIEW to "https://www.team.example/arena", browser!!.action to browser!!.dataString)
        assertTrue(at(R.id.hostFragment))

        // The same row opens the market page while the package is absent and launches the app once
        // it is installed.
        val fanZone = fanZone()
        fanZone.tap("Fan App")
        assertEquals("market://details?id=${Const.fanmakerAppPackage}", shadowOf(activity).nextStartedActivity.dataString)
        // install registers a MAIN/LAUNCHER activity, so the package resolves as launchable.
        install(Const.fanmakerAppPackage)
        fanZone.tap("Fan App")
        assertEquals(Const.fanmakerAppPackage, shadowOf(activity).nextStartedActivity.component?.packageName)
        assertTrue(at(R.id.hostFragment))
    }

    // Job 44: the SDK hands back no screen for links it doesn't know; the host shows one it hands back.
    @Test
    fun otherLinksGoToTheSdkAndTheScreenItHandsBackOpensInItsHost() {
        // Waits for DataCache.delayedInitDeepLink to clear, that is, for the app to take up the
        // link it was started with.
        open("emkitvenue://seat", R.id.hostFragment)
        assertTrue(runMainLooper(1_000) { DataCache.delayedInitDeepLink == null })
        // An unknown path on the app's own host leaves the app where it is.
        activity.handleRootDeepLink("$deeplinkHost://no_such_screen")
        runMainLooper(500)
        assertTrue(at(R.id.hostFragment))

        // Opens the SDK host directly with a fragment class name, as the SDK would hand it back;
        // card_id must reach that screen unchanged.
        activity.getRootNavController()!!.navigate(R.id.emkitScreenHostFragment,
            bundleOf("emkit_fragment_name" to SdkScreen::class.java.name, "card_id" to "7"))
        assertTrue(runMainLooper(3_000) { activity.getChildNavController()?.currentDestination?.id == R.id.emkit_fragment })
        val child = activity.getChildNavController()!!
        val screen = activity.supportFragmentManager.all().filterIsInstance<SdkScreen>().single()
        assertTrue(screen.isResumed)
        assertEquals("7", screen.requireArguments().getString("card_id"))
        // getBackStackEntry throws for a destination not on the stack, so the child graph's empty
        // screen is not left under the SDK screen, which is its start destination instead.
        assertThrows(IllegalArgumentException::class.java) { child.getBackStackEntry(R.id.emptyFragment) }
        assertEquals(R.id.emkit_fragment, child.graph.startDestination)

        // One back press leaves the SDK host entirely and returns to the root host screen.
        activity.onBackPressed()
        assertTrue(runMainLooper(2_000) { at(R.id.hostFragment) })
    }

    // Job 46
    @Test
    fun aRowThatNeedsAnAccountOpensSignInFirstThenItsPageAfterSignIn() {
        // With no link the app starts plainly; the rewards row needs an account, so tapping it
        // while signed out leads to sign-in first.
        open(null, R.id.hostFragment)
        fanZone().tap("Fan Rewards")
        assertTrue(at(R.id.signInUpFragment))
        signInWithEmail()
        // After sign-in the row that waited is opened, not the host screen.
        assertTrue(runMainLooper(15_000) { at(R.id.webBrowserFragment) })
        assertEquals("https://www.team.example/rewards", shadowOf(web().binding.webview).lastLoadedUrl)
        activity.onBackPressed()
        assertTrue(runMainLooper(2_000) { at(R.id.hostFragment) })
    }

    // ---- the rules the jobs rest on ----------------------------------------------------------

    @Test
    fun backGoesThroughThePagesHistoryFirstAndLeavesNothingBehind() {
        val page = open("https://www.team.example/news", R.id.webBrowserFragment).web()
        val web = shadowOf(page.binding.webview)
        // With history reported, back is expected to call goBack once and stay on the page.
        web.setCanGoBack(true)
        activity.onBackPressed()
        runMainLooper(300)
        assertEquals(1, web.goBackInvocations)
        assertTrue(at(R.id.webBrowserFragment))

        // Leaving by the toolbar while the page still has history: back then belongs to the app again.
        page.binding.toolbar.backButton.performClick()
        assertTrue(runMainLooper(2_000) { at(R.id.hostFragment) })
        // The page's back handling must be gone once the page is left: this press reaches the
        // activity and finishes it instead of calling goBack again.
        activity.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBlobDownloadIsSavedToDownloadsAndToldWithAToast() {
        val page = open("https://www.team.example/selfie", R.id.webBrowserFragment).web()
        val web = shadowOf(page.binding.webview)
        // For a blob: URL the listener loads the script from convertBlobToBase64 instead of
        // downloading; building the expected script with the same function keeps its text out of
        // the test.
        web.downloadListener.onDownloadStart("blob:https://www.team.example/b1", "", "", "image/png", 3)
        assertEquals(WebViewJSInterface.convertBlobToBase64("blob:https://www.team.example/b1", "image/png"), web.lastLoadedUrl)

        val resolver = shadowOf(activity.contentResolver)
        resolver.setNextDatabaseIdForInserts(0) // the next row inserted is row 1
        // The row the insert will create, Downloads plus id 1, is bound to an in-memory stream so
        // the written bytes can be read back.
        val saved = ByteArrayOutputStream().also { resolver.registerOutputStream(Uri.withAppendedPath(MediaStore.Downloads.EXTERNAL_CONTENT_URI, "1"), it) }
        // The page's script answers on a thread of its own.
        val script = web.getJavascriptInterface("Android") as WebViewJSInterface
        // The thread is joined, but the toast still has to be awaited on the main looper.
        Thread { script.getBase64FromBlobData("data:image/png;base64,AQID", "image/png") }.apply { start(); join() }
        assertTrue(runMainLooper(2_000) { ShadowToast.getTextOfLatestToast() == "Selfie Saved" })
        assertEquals(listOf<Byte>(1, 2, 3), saved.toByteArray().toList())
        val row = resolver.insertStatements.single().contentValues
        // The saved row gets the data URL's MIME type and the Download relative path.
        assertEquals("image/png" to "Download", row.getAsString(MediaStore.MediaColumns.MIME_TYPE) to row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
    }

    @Test
    fun aPagesCameraRequestIsGrantedOnlyWithTheCameraPermission() {
        val page = open("https://www.team.example/selfie", R.id.webBrowserFragment).web()
        val chrome = shadowOf(page.binding.webview).webChromeClient
        val granted = mutableListOf<String>()
        // Each call builds a fresh request for video capture only; grant appends to granted, so
        // the list counts grants across requests.
        fun cameraRequest() = object : PermissionRequest() {
            override fun getOrigin() = Uri.parse("https://www.team.example")
            override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE)
            override fun grant(resources: Array<out String>?) { granted += resources!! }
            override fun deny() = Unit
        }

        // Asked for, refused: the page gets nothing and the user is told.
        chrome.onPermissionRequest(cameraRequest())
        // answer feeds a denial back through the activity's permission result path.
        answer(PackageManager.PERMISSION_DENIED)
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast())
        assertTrue(granted.isEmpty())

        // After a refusal Android wants the reason told first; then the request goes on.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        chrome.onPermissionRequest(cameraRequest())
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.webview_permission_camera_rationale), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        // The positive button continues to the system request, which answer then completes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), granted)

        // Once granted, a request is granted at once.
        chrome.onPermissionRequest(cameraRequest())
        // Two entries, one for each request that was granted.
        assertEquals(2, granted.size)
    }

    @Test
    fun aPartnerLinkWithNoStoreAppOpensTheWebStorePage() {
        open(null, R.id.hostFragment)
        // With checkActivities on, starting an intent nothing resolves throws; only the https
        // store page, matched by the added browser filter, can be started.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("browser.example", "Browser"))
        shadowOf(app.packageManager).addIntentFilterForActivity(ComponentName("browser.example", "Browser"),
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        activity.handleRootDeepLink("$deeplinkHost://ballysports")
        assertEquals("https://play.google.com/store/apps/details?id=${Const.ballysportsAppPackage}", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aCancelledSignInDropsTheRowThatWaitedForIt() {
        open(null, R.id.hostFragment)
        fanZone().tap("Fan Rewards")
        assertTrue(at(R.id.signInUpFragment))
        activity.onBackPressed()
        assertTrue(runMainLooper(2_000) { at(R.id.hostFragment) })

        // Signing in later from the sign-in choice no longer opens the row.
        activity.handleRootDeepLink("$deeplinkHost://signInUp")
        assertTrue(runMainLooper(2_000) { at(R.id.signInUpFragment) })
        signInWithEmail()
        assertTrue(runMainLooper(15_000) { at(R.id.hostFragment) })
        // The extra wait gives a pending row the chance to open; still being on the host screen
        // shows it was dropped.
        runMainLooper(500)
        assertTrue(at(R.id.hostFragment))
    }

    // ---- helpers ----------------------------------------------------------------------------

    private fun open(link: String?, destination: Int): WebAndLinksTest {
        // A null link starts the app without one.
        activity = launchApp(link).get()
        assertTrue(runMainLooper(20_000) { at(destination) })
        // Lets posted work and animations settle after arriving.
        runMainLooper(500)
        return this
    }

    /**
     * Compares against the root graph only; screens inside a child nav host show as their host.
     */
    private fun at(destination: Int) = activity.getRootNavController()?.currentDestination?.id == destination
    /**
     * single() fails the test if no web page, or more than one, is attached.
     */
    private fun web() = activity.supportFragmentManager.all().filterIsInstance<WebBrowserFragment>().single()
    /**
     * Returns leaf views only, depth first in child order; ViewGroups themselves are left out.
     */
    private fun views(root: View): List<View> = if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    private fun click(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        runMainLooper(100)
    }

    /** From the sign-in choice, signs Pat in on the e-mail sign-in screen. */
    private fun signInWithEmail() {
        click(R.id.sign_in_up_button)
        assertTrue(runMainLooper(3_000) { at(R.id.signInFragment) })
        activity.findViewById<EditText>(R.id.email_edit)!!.setText("pat.rivera@mail.example")
        activity.findViewById<EditText>(R.id.password_edit)!!.setText("court-side-7")
        click(R.id.sign_up_button)
    }

    /** Opens the fan zone tab as a tap on it does and waits for its rows. */
    private fun fanZone(): RecyclerView {
        // Setting the bottom navigation's selected item triggers the same listener a tap does.
        activity.supportFragmentManager.all().filterIsInstance<HostFragment>().single().binding.navigation.selectedItemId = R.id.fanZoneFragment
        // A lambda, because the fragment and its list appear only after navigation and must be
        // looked up again after the wait.
        val list = { activity.supportFragmentManager.all().filterIsInstance<FanZoneFragment>().firstOrNull()?.view?.findViewById<RecyclerView>(R.id.list) }
        assertTrue(runMainLooper(10_000) { (list()?.childCount ?: 0) > 0 })
        return list()!!
    }

    /**
     * Scrolls to each position so that row is bound and has a view holder; map is eager, so every
     * row is visited before first picks the match.
     */
    private fun RecyclerView.tap(text: String) {
        (0 until adapter!!.itemCount).map { scrollToPosition(it); runMainLooper(100); findViewHolderForAdapterPosition(it)!!.itemView }
            .first { text in visibleTexts(it) }.performClick()
        runMainLooper(1_000)
    }

    /** Puts an app with a launcher screen on the device. */
    private fun install(packageName: String) {
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { this.packageName = packageName })
        val main = ComponentName(packageName, "$packageName.Main")
        pm.addActivityIfNotPresent(main)
        // Without a launcher filter the installed package has no activity to start.
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** Answers the app's last permission request as Android does. */
    private fun answer(result: Int) {
        // Only CAMERA is expected; the result intent is built with the action and extras that
        // dispatchRequestPermissionsResult reads.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        val data = Intent("android.content.pm.action.REQUEST_PERMISSIONS")
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result))
        // dispatchRequestPermissionsResult is not public API, so it is called by reflection with
        // the request's own code.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode),
            org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent::class.java, data))
        runMainLooper(100)
    }
}
