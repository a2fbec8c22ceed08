/*
 * Signs in through EmkitMaster and checks the wallet the SDK loads, both from its calls and from
 * the card link the app is launched with. The checks cover VenueWalletManager's lists,
 * WalletServicesManager's checkout and payment calls, and the QR card and benefit-transfer
 * screens. Each asynchronous SDK call is wrapped in a helper that records the callback into a
 * local and polls the main looper until it is set. @Before clears the identity singleton by
 * reflection, and @After signs out, so each test begins signed out with a new identity instance.
 */
package com.alnovex.venuewallet

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.alnovex.emkitmanager.EmkitMaster
import com.alnovex.initv2.core.SignOutListener
import com.alnovex.initv2.model.EmkitErrorCode
import com.alnovex.venueidentity.LanmefenIdentityManager
import com.alnovex.venueidentity.holder.VzLoginNotifier
import com.alnovex.venueidentity.model.EmvUserData
import com.alnovex.venueidentity.model.IdentityLoginType
import com.alnovex.venueidentity.model.VzUserProfile
import com.alnovex.venuewallet.fragments.EcommerceQRCodeFullScreenFragment
import com.alnovex.venuewallet.fragments.EcommerceTransferBenefitsFragment
import com.alnovex.venuewallet.holder.PrepareWalletNotifier
import com.alnovex.venuewallet.model.EcommerceVZPayButtonStyle
import com.alnovex.venuewallet.notifiers.EcomCheckoutOfferingNotifier
import com.alnovex.venuewallet.notifiers.EcommercePayButtonNotifier
import com.alnovex.venuewallet.notifiers.EcommerceWalletAuthorizePayNotifier
import com.alnovex.venuewallet.utils.SwipeToPayView
import com.google.gson.JsonParser
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lanmefen.pistons.testing.all
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standins.StandIns

/** The wallet of the signed-in user, from the SDK's calls and the card push's link, against the wallet stand-in. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Getters, so each read asks getInstance again rather than keeping an instance from an earlier
     * state.
     */
    private val wallet get() = VenueWalletManager.getInstance(app)
    private val services get() = WalletServicesManager.getInstance(app)

    /**
     * A fresh process: the identity singleton keeps the preferences of the first test's context,
     * which Robolectric replaces for every test, so it is made again.
     */
    @Before
    fun freshIdentity() {
        // set(null, null) writes the static field, so the next getInstance call builds a new
        // instance from the current context.
        LanmefenIdentityManager::class.java.getDeclaredField("single_instance").apply { isAccessible = true }.set(null, null)
    }

    /** The SDK keeps its session for the JVM, so a test that signed in signs out again. */
    @After
    fun signOut() {
        val master = EmkitMaster.getInstance(app)
        // Both callbacks end the wait, so a failed sign-out ends the poll instead of running out
        // the full ten seconds.
        if (!master.isUserSignedIn) return
        var done = false
        master.signOut(object : SignOutListener {
            override fun onSuccess() { done = true }
            override fun onFailure(message: String?) { done = true }
        })
        runMainLooper(10_000) { done }
    }

    // ---- one test per job ------------------------------------------------------------------

    // Job 1 (reach: the card push's link)
    @Test
    fun theCardPushLinkLoadsTheWalletAndShowsTheCardsQrCode() {
        signIn()
        // The link names card sv-7 with actionid 3. The card screen should show that card's name
        // and a QR image that decodes back to sv-7.
        val activity = launchApp("emKitDPist67XqY://card_id=sv-7&actionid=3").get()
        assertTrue(runMainLooper(15_000) { cardScreen(activity)?.view != null })
        val screen = cardScreen(activity)!!.requireView()
        assertEquals("Arena Cash", screen.findViewById<TextView>(R.id.ecom_qr_card_name)!!.text.toString())
        assertEquals("sv-7", decode((screen.findViewById<ImageView>(R.id.ecom_qr_image)!!.drawable as BitmapDrawable).bitmap))

        // Opening the card also leaves the wallet's card, stored-value, benefit and coupon lists
        // and its primary colour filled, and these are checked here.
        assertTrue(wallet.mainCardsList!!.any { it.id == "cc-41" && it.last4 == "1111" && it.operatorName == "Visa" })
        assertEquals("25.00", wallet.svCardList!!.single { it.id == "sv-7" }.balance)
        assertEquals(listOf("Member Drinks"), wallet.benefitsList!!.map { it.name })
        assertEquals(listOf("Fan Cash"), wallet.benefitsCouponList!!.map { it.name })
        assertEquals("#C8102E", wallet.configPrimaryColor)
    }

    @Test
    fun withoutASignedInUserTheWalletIsNotPrepared() {
        StandIns.start()
        // Without signIn no user is signed in, so callWalletAPI must report an error and
        // prepareWallet answers false.
        assertEquals(false, prepareWallet())
    }

    // Job 2
    @Test
    fun theDefaultPayButtonIsTheSwipeControl() {
        signIn()
        var button: View? = null
        services.getDefaultPayButton(EcommerceVZPayButtonStyle.SWIPEBUTTON.value, 0, object : EcommercePayButtonNotifier {
            override fun onViewSuccess(view: View) { button = view }
        })
        assertTrue(runMainLooper(10_000) { button != null })
        assertTrue(button is SwipeToPayView)
    }

    // Jobs 3 and 4
    @Test
    fun checkoutFindsTheCartsItemLevelOfferAndPaysWithTheDefaultCard() {
        signIn()
        assertEquals(true, prepareWallet())
        // cart-200 must end in the failure callback and leave itemLevelId null; cart-100 must
        // succeed and set it to POP-501.
        assertEquals(false, checkoutOfferings("cart-200"))
        assertNull(wallet.itemLevelId)
        assertEquals(true, checkoutOfferings("cart-100"))
        assertEquals("POP-501", wallet.itemLevelId)

        // The card set as default, cc-41, must be the one the paid order reports. A failure
        // becomes a "failed: ..." string so that the poll still ends and the JSON parse then
        // fails.
        services.setDefaultCardData(wallet.mainCardsList!!.first { it.id == "cc-41" })
        var order: String? = null
        services.payWithDefault("cart-100", "stand-12", object : EcommerceWalletAuthorizePayNotifier {
            override fun onAuthorizePaySuccess(order1: String) { order = order1 }
            override fun onAuthorizePayFailure(message: String?) { order = "failed: $message" }
        })
        assertTrue(runMainLooper(10_000) { order != null })
        val paid = JsonParser.parseString(order).asJsonObject
        assertEquals("PAID", paid.get("status").asString)
        assertEquals("cc-41", paid.getAsJsonObject("creditCard").get("id").asString)
        assertEquals("8.25", paid.get("total").asString)
    }

    // Job 6
    @Test
    fun aDeletedCardIsGoneFromTheNextWallet() {
        signIn()
        val activity = launchApp("emKitDPist67XqY://card_id=cc-42&actionid=4").get()
        assertTrue(runMainLooper(15_000) { cardScreen(activity)?.view != null })
        cardScreen(activity)!!.requireView().findViewById<View>(R.id.ecom_qr_delete)!!.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(runMainLooper(10_000) { cardScreen(activity) == null })
        // A new callWalletAPI call must return a card list without cc-42.
        assertEquals(true, prepareWallet())
        assertFalse(wallet.mainCardsList!!.any { it.id == "cc-42" })
    }

    // Job 7 (no wallet screen in the build opens the transfer screen: it is hosted as its caller would)
    @Test
    fun partOfASharedBenefitIsPassedOnWithinItsBalance() {
        signIn()
        assertEquals(true, prepareWallet())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Benefit 301 is passed through the fragment's arguments. commitNow attaches the fragment
        // at once, so its view exists on the next line.
        val screen = EcommerceTransferBenefitsFragment().apply { arguments = bundleOf(EcommerceTransferBenefitsFragment.BENEFIT_ID to 301) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val view = screen.requireView()
        val amount = view.findViewById<EditText>(R.id.ecom_transfer_amount)!!
        val balance = view.findViewById<TextView>(R.id.ecom_transfer_balance)!!
        assertEquals("$20.00", balance.text.toString())
        // The amount field formats what is typed: 5 becomes $5, and an empty field becomes $0.0
        // when it loses focus. The focus listener is called directly because nothing here moves
        // focus.
        amount.setText("5")
        assertEquals("$5", amount.text.toString())
        amount.setText("")
        amount.onFocusChangeListener.onFocusChange(amount, false)
        assertEquals("$0.0", amount.text.toString())

        // 500 exceeds the $20.00 balance and no recipient is set yet, and completing then shows a
        // dialog. With a recipient and 5, the balance shown drops from $20.00 to $15.00.
        amount.setText("500")
        view.findViewById<View>(R.id.ecom_transfer_complete)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        view.findViewById<EditText>(R.id.ecom_transfer_recipient)!!.setText("sam.lee@mail.example")
        amount.setText("5")
        view.findViewById<View>(R.id.ecom_transfer_complete)!!.performClick()
        assertTrue(runMainLooper(10_000) { balance.text.toString() == "$15.00" })
    }

    // ---- helpers ---------------------------------------------------------------------------

    private fun signIn() {
        StandIns.start()
        // done starts as null so the poll can tell an answer from no answer; a false answer ends
        // the wait and then fails the assert.
        var done: Boolean? = null
        val user = EmvUserData().apply { userName = "pat.rivera@mail.example"; password = "court-side-7"; type = IdentityLoginType.EMAIL }
        EmkitMaster.getInstance(app).loginUser(user, object : VzLoginNotifier {
            override fun onSuccess(response: VzUserProfile?) { done = true }
            override fun onFailure(status: Int, errorMessage: String?) { done = false }
        })
        assertTrue(runMainLooper(10_000) { done != null } && done == true)
    }

    /** EmkitMaster.callWalletAPI's answer: true on success, false on error. */
    private fun prepareWallet(): Boolean? {
        // Both error overloads answer false; null comes back only when neither callback runs
        // within 10 s.
        var prepared: Boolean? = null
        EmkitMaster.getInstance(app).callWalletAPI(object : PrepareWalletNotifier {
            override fun onWalletPrepareSuccess() { prepared = true }
            override fun onWalletPrepareError() { prepared = false }
            override fun onWalletPrepareError(errorCode: EmkitErrorCode?) { prepared = false }
        })
        runMainLooper(10_000) { prepared != null }
        return prepared
    }

    private fun checkoutOfferings(cartId: String): Boolean? {
        // null when neither callback runs within 10 s, otherwise true for success and false for
        // failure.
        var found: Boolean? = null
        services.performCheckoutOfferings(cartId, object : EcomCheckoutOfferingNotifier {
            override fun onCheckoutOfferingSuccess() { found = true }
            override fun onCheckoutOfferingFailure() { found = false }
        })
        runMainLooper(10_000) { found != null }
        return found
    }

    private fun cardScreen(activity: androidx.fragment.app.FragmentActivity) =
        activity.supportFragmentManager.all().filterIsInstance<EcommerceQRCodeFullScreenFragment>().firstOrNull()

    private fun decode(qr: Bitmap): String {
        // Copies the bitmap's ARGB pixels into an int array, converts them to binarized luminance
        // and runs the ZXing QR reader, which throws when it finds no code.
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels)))).text
    }
}
