/*
 * Starts the app signed out for each test, then drives LanmefenIdentityManager through the SDK's
 * sign-in, token, profile-picture and reservation calls. Each callback is turned into a value the
 * test can assert on after polling the main looper. Sign-in and sign-out run in a GlobalScope IO
 * coroutine and count as done once DataCache.isUserLoggedIn changes. The @After step restores
 * SdkStandIn.accessTokenSeconds and signs out whenever a test left the user signed in. The
 * identity property asks getInstance again with the current activity each time it is read.
 */
package com.alnovex.venueidentity

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alnovex.venueidentity.holder.IdentityTokenNotifier
import com.alnovex.venueidentity.thirdparty.keypr.holder.KeyprAuthenticationTokenResponse
import com.alnovex.venueidentity.thirdparty.keypr.notifier.KeyprAuthenticationNotifier
import com.alnovex.venueidentity.thirdparty.keypr.notifier.KeyprByReservationIdNotifier
import com.alnovex.venueidentity.thirdparty.keypr.notifier.KeyprInitReservationsNotifier
import com.alnovex.venueidentity.thirdparty.keypr.notifier.KeyprReservationsNotifier
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanmefen.pistons.R
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.utils.DataCache
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import standins.SdkStandIn
import java.io.File
import java.io.FileOutputStream

/** The identity calls of a signed-in user (jobs 7 to 9), from the app's start against the SDK and reservations stand-ins. */
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdentityTest {

    private lateinit var app: MainActivity
    private val identity get() = LanmefenIdentityManager.getInstance(app)
    private val lifetime = SdkStandIn.accessTokenSeconds

    @Before
    fun start() {
        // Clearing the cached sign-in state and profile before launch makes the app start signed
        // out, whatever an earlier test left in DataCache.
        DataCache.isUserLoggedIn().onNext(false)
        DataCache.profile = null
        app = launchApp().get()
        assertTrue("host shown", runMainLooper(20_000) { app.findViewById<View>(R.id.navigation) != null })
    }

    @After
    fun signOutAgain() {
        SdkStandIn.accessTokenSeconds = lifetime
        if (!signedIn()) return
        GlobalScope.launch(Dispatchers.IO) { IdentityRepository.signOut() }
        assertTrue(runMainLooper(10_000) { !signedIn() })
    }

    @Test
    fun authHeader_isRefreshedOnceTheStandInLetsItExpire_andFailsAfterSigningOutFromTheDrawer() {
        // A two-second token lifetime and a 2.2 s wait let the first token expire during the test.
        // accessTokenUser then answers null for it, and getFreshAuthHeader must return a different
        // token that still belongs to the same user.
        SdkStandIn.accessTokenSeconds = 2
        signIn()
        val first = token { identity.getAuthHeader(it) }
        assertTrue(first, first.startsWith("Bearer "))
        assertEquals(PAT, SdkStandIn.accessTokenUser(first.removePrefix("Bearer ")))

        runMainLooper(2_200)
        assertNull(SdkStandIn.accessTokenUser(first.removePrefix("Bearer ")))
        val fresh = token { identity.getFreshAuthHeader(it) }
        assertNotEquals(first, fresh)
        assertEquals(PAT, SdkStandIn.accessTokenUser(fresh.removePrefix("Bearer ")))

        // After the drawer's Sign Out has taken effect, asking for a header must fail with code
        // 401.
        app.openProfileMenu()
        runMainLooper(500)
        clickText("Sign Out")
        assertTrue(runMainLooper(10_000) { !signedIn() })
        assertEquals(401, failure { identity.getAuthHeader(it) })
    }

    @Test
    fun profilePicture_aTakenPhotoBecomesA300Square_andWithoutPermissionTheirScreenAsksForThem() {
        val camera = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app.application).grantPermissions(*camera)
        identity.initiateProfilePictureUpload(app, null)
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(listOf("Take Photo", "Choose Photo"), dialog.items.map { it.toString() })
        dialog.clickOnItem(0)
        val capture = shadowOf(app).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        assertEquals(LanmefenIdentityManager.TAKE_PICTURE, capture.requestCode)

        // The camera app writes its photo where it was asked to.
        val photo = File(capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!)
        photo.parentFile!!.mkdirs()
        FileOutputStream(photo).use { Bitmap.createBitmap(1200, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val saved = identity.getImageSavePath(LanmefenIdentityManager.TAKE_PICTURE, Activity.RESULT_OK, null)
        assertEquals(photo.path, saved)
        val picture = BitmapFactory.decodeFile(saved)
        assertEquals(300 to 300, picture.width to picture.height)

        // With both permissions denied, Take Photo starts IdentityPermissionsActivity with type
        // 124 and finishes the calling activity. That screen then requests both permissions under
        // request code 124.
        shadowOf(app.application).denyPermissions(*camera)
        identity.initiateProfilePictureUpload(app, null)
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val asked = shadowOf(app).nextStartedActivity
        assertEquals(IdentityPermissionsActivity::class.java.name, asked.component?.className)
        assertEquals(124, asked.getIntExtra("type", 0))
        assertTrue(app.isFinishing)
        val screen = Robolectric.buildActivity(IdentityPermissionsActivity::class.java, asked).setup().get()
        val request = shadowOf(screen).lastRequestedPermission
        assertEquals(camera.toList(), request.requestedPermissions.toList())
        assertEquals(124, request.requestCode)
    }

    @Test
    fun reservations_theFourCalls_andABadJwtIsRefused() {
        signIn()
        val jwt = token { identity.getJwtToken(it) }
        // A valid JWT yields a token beginning with kp-. Swapping its last two characters, or
        // passing a string that is not a JWT, must make the error callback fire, which
        // authentication turns into null.
        assertTrue(authentication(jwt)!!.token!!.startsWith("kp-"))
        assertNull(authentication(jwt.dropLast(2) + "xx"))
        assertNull(authentication("not-a-jwt"))

        // The three reservation calls are started together and awaited in one poll. An error
        // callback writes "error", which the JSON parsing below would then reject.
        var active: String? = null
        identity.getReservations(object : KeyprReservationsNotifier {
            override fun onReservationsResultSuccess(reservations: String?) { active = reservations }
            override fun onReservationsResultError() { active = "error" }
        })
        var waiting: String? = null
        identity.getInitReservations(object : KeyprInitReservationsNotifier {
            override fun onInitReservationsResultSuccess(reservations: String?) { waiting = reservations }
            override fun onInitReservationsResultError() { waiting = "error" }
        })
        var own: String? = null
        identity.getByReservationID(object : KeyprByReservationIdNotifier {
            override fun onByReservationIdResultSuccess(reservation: String?) { own = reservation }
            override fun onByReservationIdResultError() { own = "error" }
        })
        assertTrue(runMainLooper(10_000) { active != null && waiting != null && own != null })
        fun ids(json: String?) = JsonParser.parseString(json).asJsonObject.getAsJsonArray("reservations").map { it.asJsonObject.get("id").asString }
        assertEquals(listOf("KP-20417", "KP-20388"), ids(active))
        assertEquals(listOf("KP-20417"), ids(waiting))
        assertEquals("1412", JsonParser.parseString(own).asJsonObject.get("room").asString)
    }

    // ---- helpers ----------------------------------------------------------------------------

    private fun signIn() {
        // The call runs off the main thread; the poll ends when DataCache reports the user signed
        // in.
        GlobalScope.launch(Dispatchers.IO) { IdentityRepository.callSignIn(PAT, "court-side-7") }
        assertTrue(runMainLooper(10_000) { signedIn() })
    }

    private fun signedIn() = DataCache.isUserLoggedIn().value == true

    /** What [call] tells its notifier: the token, or the failure's code. */
    private fun answer(call: (IdentityTokenNotifier) -> Unit): Any {
        // Whichever callback runs first sets result: a token as a String, a failure as its Int
        // code. token and failure cast it to the kind they expect and fail on the other.
        var result: Any? = null
        call(object : IdentityTokenNotifier {
            override fun onSuccess(token: String) { result = token }
            override fun onFailure(errorCode: Int, message: String?) { result = errorCode }
        })
        assertTrue(runMainLooper(10_000) { result != null })
        return result!!
    }

    private fun token(call: (IdentityTokenNotifier) -> Unit) = answer(call) as String

    private fun failure(call: (IdentityTokenNotifier) -> Unit) = answer(call) as Int

    /** The reservations service's answer for [jwt], or null when it refuses it. */
    private fun authentication(jwt: String): KeyprAuthenticationTokenResponse? {
        var result: Any? = null
        identity.getAuthenticationToken(jwt, object : KeyprAuthenticationNotifier {
            override fun onAuthenticationResultSuccess(response: KeyprAuthenticationTokenResponse?) { result = response }
            // An empty JsonObject is stored only so that result is non-null and the poll ends; the
            // as? cast below turns it into null.
            override fun onAuthenticationResultError() { result = JsonObject() }
        })
        assertTrue(runMainLooper(10_000) { result != null })
        return result as? KeyprAuthenticationTokenResponse
    }

    /**
     * Walks the view tree depth first, collecting TextViews in child order and skipping every
     * other kind of leaf.
     */
    private fun textViews(root: View = app.window.decorView): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { textViews(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Clicks the view showing [text], or the nearest ancestor that takes clicks. */
    private fun clickText(text: String) {
        // first() throws if no TextView shows exactly this text. The loop climbs the parents until
        // one has a click listener, and target!! fails if none has one.
        var target: View? = textViews().first { it.text.toString() == text }
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
        runMainLooper(300)
    }

    companion object {
        private const val PAT = "pat.rivera@mail.example"
    }
}
