/*
 * Drives MainActivity's account screens under Robolectric. Each test launches the app through a
 * deep link with open(), waits for the nav controller to reach a destination, fills EditTexts by
 * id and clicks, then runs the main looper until the login flag, DataCache.profile or the latest
 * dialog shows the expected result. DataCache and the identity session last for the whole JVM, so
 * @Before clears the cache and @After signs out through IdentityRepository whenever a test left a
 * user signed in. The ticket-account path builds PresenceLoginActivity with Robolectric from the
 * intent the app started, and LoginWindow drives it. Every helper reads the app field, so call
 * open() first.
 */
package com.lanmefen.pistons.ui.account

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.lanmefen.pistons.R
import com.lanmefen.pistons.extensions.deeplinkHost
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.utils.DataCache
import com.ticketmaster.presencesdk.login.PresenceLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account screens, driven from the app's start against the SDK and ticket-service stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Set by open(). Calling any view or destination helper before open() fails with an
     * uninitialized lateinit error.
     */
    private lateinit var app: MainActivity

    /** A fresh process has nobody signed in (DataCache outlives a test in the same JVM). */
    @Before
    fun signedOut() {
        // Pushes false into the flag that signedIn() reads back through its value.
        DataCache.isUserLoggedIn().onNext(false)
        DataCache.profile = null
    }

    /** The SDK keeps its session for the JVM: a test that signed in signs out again, as the drawer does. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @After
    fun signOutAgain() {
        // Tests that end signed out, such as the failure paths, skip the sign-out call.
        if (!signedIn()) return
        // The call runs on the IO dispatcher while runMainLooper runs the main looper, where the
        // change of the flag arrives. If the session does not end within 10 s, the failure is
        // reported from this @After rather than from the test.
        GlobalScope.launch(Dispatchers.IO) { IdentityRepository.signOut() }
        assertTrue(runMainLooper(10000) { !signedIn() })
    }

    // ---- one test per job ------------------------------------------------------------------

    @Test
    fun chooseHowToSignIn_andSignInWithTheTicketAccount() {
        open("signInUp", R.id.signInUpFragment)
        // The text is cast to Spanned so its ClickableSpans can be counted. Exactly two links are
        // expected in the info text.
        val info = view<TextView>(R.id.info).text as android.text.Spanned
        assertEquals(2, info.getSpans(0, info.length, android.text.style.ClickableSpan::class.java).size)

        val window = ticketLoginWindow()
        window.type("pat.rivera@mail.example", "season-seat-12")
        // Success needs both the signed-in flag and navigation to hostFragment. The login goes
        // through the SDK window and the identity calls, so the wait allows up to 15 s.
        assertTrue(runMainLooper(15000) { signedIn() && at(R.id.hostFragment) })
        assertEquals("pat.rivera@mail.example", DataCache.profile?.getEmail)
    }

    @Test
    fun signInWithEmail() {
        openSignIn()
        fill(R.id.email_edit to "pat.rivera@mail.example", R.id.password_edit to "court-side-7")
        // On the sign-in form the submit button has the id sign_up_button.
        // emailSignIn_checksTheFormThenTheServer clicks the same button.
        click(R.id.sign_up_button)
        assertTrue(runMainLooper(15000) { signedIn() && at(R.id.hostFragment) })
        assertEquals("Rivera", DataCache.profile?.getLastName)
    }

    @Test
    fun signUp_afterConfirmingTheEmail() {
        openSignIn()
        click(R.id.create_account_button)
        assertTrue(runMainLooper(5000) { at(R.id.signUpFragment) })
        fillSignUp("new.fan@mail.example", "hoops-2025", "hoops-2025")
        click(R.id.sign_up_button)
        // Sign-up first shows an alert that names the typed email for confirmation. The account is
        // created only after the positive button, and the profile then carries the first name that
        // fillSignUp typed.
        assertTrue(alert().contains("new.fan@mail.example"))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(runMainLooper(15000) { signedIn() && at(R.id.hostFragment) })
        assertEquals("Jordan", DataCache.profile?.getFirstName)
    }

    @Test
    fun resetAForgottenPassword() {
        open("forgotPassword", R.id.forgotPasswordFragment)
        fill(R.id.email_edit to "pat.rivera@mail.example")
        click(R.id.reset_password_button)
        // The message is matched only by its start. alertOrNull() is null until a dialog shows, so
        // the wait keeps polling instead of throwing.
        assertTrue(runMainLooper(10000) { alertOrNull()?.startsWith("A link to reset your password") == true })
    }

    @Test
    fun signOutFromTheDrawer() {
        open("signInUp", R.id.signInUpFragment)
        signInByEmail()
        app.openProfileMenu()
        // This short wait lets the drawer lay out its rows. Without it, clickText can fail with
        // NoSuchElementException before "Sign Out" is in the view tree.
        runMainLooper(500)
        clickText("Sign Out")
        // Signing out must clear both the flag and the cached profile.
        assertTrue(runMainLooper(10000) { !signedIn() && DataCache.profile == null })
        app.openProfileMenu()
        assertTrue(runMainLooper(2000) { textShown("Sign In") })
    }

    @Test
    fun editMyInfo_fromTheDrawer() {
        open("signInUp", R.id.signInUpFragment)
        signInByEmail()
        app.openProfileMenu()
        assertTrue(runMainLooper(5000) { textShown("My Info") })
        clickText("My Info")
        assertTrue(runMainLooper(5000) { at(R.id.myInfoFragment) })
        assertEquals("Rivera", view<EditText>(R.id.last_name_edit).text.toString())
        // The birthdate field shows month/day only.
        assertEquals("04/17", view<EditText>(R.id.birthdate_edit).text.toString())

        view<EditText>(R.id.birthdate_edit).setText("135")
        assertEquals("12/5", view<EditText>(R.id.birthdate_edit).text.toString())
        fill(R.id.first_name_edit to "Patricia")
        click(R.id.save_button)
        // Saving goes to the server, so the test waits for DataCache.profile to pick up the new
        // first name.
        assertTrue(runMainLooper(10000) { DataCache.profile?.getFirstName == "Patricia" })
        assertEquals("12/5", DataCache.profile?.getBirthDate())
    }

    // ---- the checks and error paths the jobs rest on -----------------------------------------

    @Test
    fun ticketLogin_passesOnlyWhatTheTicketServiceAccepts() {
        open("signInUp", R.id.signInUpFragment)
        ticketLoginWindow().type("pat.rivera@mail.example", "not-the-password")
        // The expected result here is that nothing changes, so the test waits a fixed 3 s and then
        // checks that the user is still signed out on the same screen.
        runMainLooper(3000)
        assertFalse(signedIn())
        assertTrue(at(R.id.signInUpFragment))

        // Leaving the window cancels the flow: still nobody signed in.
        ticketLoginWindow().close()
        runMainLooper(1000)
        assertFalse(signedIn())
        assertTrue(at(R.id.signInUpFragment))
    }

    @Test
    fun emailSignIn_checksTheFormThenTheServer() {
        openSignIn()
        val missing = RuntimeEnvironment.getApplication().getString(R.string.error_email_password_missing)
        // Both pairs must fail the form check before any server call: an address without a domain
        // suffix, and a password of blanks. Each gives the same missing-field message.
        for ((email, password) in listOf("pat.rivera@mail" to "court-side-7", "pat.rivera@mail.example" to "  ")) {
            fill(R.id.email_edit to email, R.id.password_edit to password)
            click(R.id.sign_up_button)
            assertEquals(missing, alert())
            // alert() reads the latest dialog only while it is showing, so each alert is dismissed
            // before the next click.
            ShadowDialog.getLatestDialog().dismiss()
        }
        fill(R.id.email_edit to "pat.rivera@mail.example", R.id.password_edit to "wrong-one")
        click(R.id.sign_up_button)
        // A well-formed pair with a wrong password reaches the server, and the server's rejection
        // is shown as an alert.
        assertTrue(runMainLooper(10000) { alertOrNull() == "Wrong e-mail or password" })
        assertFalse(signedIn())
    }

    @Test
    fun signUp_namesEveryBadFieldThenMismatchedPasswordsThenATakenEmail() {
        open("signUp", R.id.signUpFragment)
        click(R.id.sign_up_button)
        // With an empty form, every field is named in form order, joined by ", ".
        assertEquals("Please enter correct First Name, Last Name, Email, Password, Re-enter password", alert())
        ShadowDialog.getLatestDialog().dismiss()

        fillSignUp("new.fan@mail", "hoops-2025", "hoops-2025")
        click(R.id.sign_up_button)
        assertEquals("Please enter correct Email", alert())
        ShadowDialog.getLatestDialog().dismiss()

        // The password mismatch is reported only once every field is valid, so the taken email is
        // never checked on this attempt.
        fillSignUp("taken@mail.example", "hoops-2025", "hoops-2026")
        click(R.id.sign_up_button)
        assertEquals("Passwords don't match", alert())
        ShadowDialog.getLatestDialog().dismiss()

        // An existing account's address in different letter case is expected to count as taken
        // once the confirmation is accepted.
        fillSignUp("Pat.Rivera@mail.example", "hoops-2025", "hoops-2025")
        click(R.id.sign_up_button)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(runMainLooper(10000) { alertOrNull()?.startsWith("An account already exists") == true })
        assertFalse(signedIn())
    }

    @Test
    fun passwordReset_checksTheEmailThenTheServer() {
        open("forgotPassword", R.id.forgotPasswordFragment)
        fill(R.id.email_edit to "nobody@")
        click(R.id.reset_password_button)
        // An address with no domain fails the form check and gives the string resource message.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_email__missing), alert())
        ShadowDialog.getLatestDialog().dismiss()

        fill(R.id.email_edit to "nobody@mail.example")
        click(R.id.reset_password_button)
        assertTrue(runMainLooper(10000) { alertOrNull() == "No account uses nobody@mail.example" })
    }

    @Test
    fun myInfo_needsASignedInUserAndTheNames() {
        // A null link launches the app without a deep link, so it lands on hostFragment.
        open(null, R.id.hostFragment)
        app.openProfileMenu()
        assertTrue(runMainLooper(5000) { textShown("My Info") })
        clickText("My Info")
        runMainLooper(1000)
        // My Info without a signed-in user is expected to lead to the sign-in/up screen, not to
        // the form.
        assertTrue(at(R.id.signInUpFragment))

        signInByEmail()
        app.openProfileMenu()
        runMainLooper(500)
        clickText("My Info")
        assertTrue(runMainLooper(5000) { at(R.id.myInfoFragment) })
        // A blank first name counts as missing, just as an empty last name does.
        fill(R.id.first_name_edit to " ", R.id.last_name_edit to "")
        click(R.id.save_button)
        assertEquals("Please enter correct First Name, Last Name.", alert())
        // The cached profile keeps its earlier first name, so a failed check saves nothing.
        assertTrue(DataCache.profile?.getFirstName?.isNotBlank() == true)
    }

    // ---- helpers ----------------------------------------------------------------------------

    private fun open(link: String?, destination: Int) {
        app = launchApp(link?.let { "$deeplinkHost://$it" }).get()
        assertTrue(runMainLooper(20000) { at(destination) })
    }

    private fun openSignIn() {
        open("signInUp", R.id.signInUpFragment)
        // This button leads from the sign-in/up choice screen to the email sign-in form.
        click(R.id.sign_in_up_button)
        assertTrue(runMainLooper(5000) { at(R.id.signInFragment) })
    }

    /** Signs Pat in as the sign-in screen does (its callbacks come on the main looper, which runs here). */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    private fun signInByEmail() {
        // Signs in through the repository instead of the form, so tests about other screens do not
        // depend on the form. The flag only flips while runMainLooper runs the main looper.
        GlobalScope.launch(Dispatchers.IO) { IdentityRepository.callSignIn("pat.rivera@mail.example", "court-side-7") }
        assertTrue(runMainLooper(10000) { signedIn() })
    }

    /**
     * Assumes the first fragment is the NavHostFragment. A null current destination counts as not
     * there.
     */
    private fun at(destination: Int) =
        (app.supportFragmentManager.fragments[0] as NavHostFragment).navController.currentDestination?.id == destination

    /**
     * A flag with no value yet counts as signed out.
     */
    private fun signedIn() = DataCache.isUserLoggedIn().value == true

    private fun <T : View> view(id: Int): T = app.findViewById<T>(id)!!

    private fun click(id: Int) {
        view<View>(id).performClick()
        // A 100 ms run of the looper lets work posted by the click, such as navigation or a
        // validation dialog, happen before the next read.
        runMainLooper(100)
    }

    private fun fill(vararg fields: Pair<Int, String>) = fields.forEach { (id, text) -> view<EditText>(id).setText(text) }

    private fun fillSignUp(email: String, password: String, again: String) = fill(
        R.id.first_name_edit to "Jordan", R.id.last_name_edit to "Lee", R.id.zip_edit to "48226",
        R.id.email_address_edit to email, R.id.password_edit to password, R.id.re_password_edit to again,
    )

    /**
     * A dialog that is no longer showing gives null. The text comes from the standard
     * android.R.id.message view of AlertDialog.
     */
    private fun alertOrNull(): String? = (ShadowDialog.getLatestDialog() as? Dialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun alert(): String = alertOrNull() ?: throw AssertionError("no alert is shown")

    /**
     * Walks the tree depth first and collects TextViews in layout order, which includes Buttons
     * because they are TextViews.
     */
    private fun textViews(root: View = app.window.decorView): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { textViews(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun textShown(text: String) = textViews().any { it.text.toString() == text }

    /** Clicks the view showing [text], or the nearest ancestor that takes clicks. */
    private fun clickText(text: String) {
        // first() throws NoSuchElementException when no view shows the text.
        var target: View? = textViews().first { it.text.toString() == text }
        // Climbs to the nearest parent with a click listener, for example a drawer row whose label
        // has none. The climb ends in null at the first parent that is not a View, and the !!
        // below then fails.
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
        runMainLooper(300)
    }

    /** Taps the ticket-account button and opens the login window the SDK stand-in starts. */
    private fun ticketLoginWindow(): LoginWindow {
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Empties the shadow's queue of started activities, so the next entry comes from the tap.
        while (started.nextStartedActivity != null) Unit // what the start asked for (permissions) is not this window
        click(R.id.sign_in_tm_button)
        var intent: android.content.Intent? = null
        // Keeps the first activity start recorded after the tap, for up to 10 s.
        assertTrue(runMainLooper(10000) { started.nextStartedActivity?.also { intent = it } != null })
        assertEquals(PresenceLoginActivity::class.java.name, intent!!.component?.className)
        // setup() runs the new activity's lifecycle up to resumed and visible, so its views exist.
        return LoginWindow(Robolectric.buildActivity(PresenceLoginActivity::class.java, intent!!).setup().get())
    }

    private class LoginWindow(val activity: PresenceLoginActivity) {
        /**
         * Collects the leaf views depth first. ViewGroups themselves are left out.
         */
        private fun views(root: View = activity.window.decorView): List<View> =
            if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

        fun type(email: String, password: String) {
            // The first two EditTexts in layout order are taken as email and password. The
            // destructuring throws if there are fewer than two.
            val (emailEdit, passwordEdit) = views().filterIsInstance<EditText>()
            emailEdit.setText(email)
            passwordEdit.setText(password)
            views().filterIsInstance<Button>().first { it.text == "Sign in" }.performClick()
        }

        /**
         * A back press leaves the login window, and the test expects this to cancel the flow.
         */
        fun close() = activity.onBackPressed()
    }
}
