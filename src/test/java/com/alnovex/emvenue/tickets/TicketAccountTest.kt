package com.alnovex.emvenue.tickets

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alnovex.emvenue.R
import com.alnovex.emvenue.tickets.thirdparty.paciolan.EmvenueTpBuyTicketsActivity
import com.alnovex.emvenue.tickets.thirdparty.paciolan.EmvenueTpMyTicketsScanActivity
import com.alnovex.emvenue.tickets.thirdparty.paciolan.EmvenueTpSigninActivity
import com.alnovex.emvenue.tickets.thirdparty.paciolan.EmvenueTpTicketsActivity
import com.alnovex.emvenue.tickets.thirdparty.paciolan.EmvenueTpTransferActivity
import com.alnovex.emvenue.utils.EmvenueUtility
import com.alnovex.initv2.EmkitInstance
import com.lanmefen.pistons.extensions.handleInboxAction
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.models.sealed.SuccessResponse
import com.lanmefen.pistons.network.indentity.IdentityRepository
import com.lanmefen.pistons.testing.awaitWithMainLooper
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import com.lanmefen.pistons.testing.visibleTexts
import com.lanmefen.pistons.utils.DataCache
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standins.StandIns

/** The SDK's ticket account and event shop, from the app's start against the box office and SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
class TicketAccountTest {

    private val app: Context get() = RuntimeEnvironment.getApplication()

    /** The SDK's singletons and kept settings outlive a test's application in this JVM: start afresh. */
    @Before
    fun newProcess() {
        EmkitInstance.setContext(app)
        app.getSharedPreferences("emkit_info", Context.MODE_PRIVATE).edit().clear().commit()
        EmvenueUtility::class.java.getDeclaredField("single_instance").apply { isAccessible = true }.set(null, null)
        EmVenue.eMVenue = null
        EmvenueExternalTicketMaster.emvenueExternalTicketMaster = null
        EmVenue.emvenueEvents = null
        EmVenue.emvenueEventList = null
    }

    // Job 1: "My Tickets" asks for the ticket account; a wrong password says why; then no sign-in.
    @Test
    fun myTicketsSignsInOnceThenOpensTheTickets() {
        val main = launchApp().get()
        openMyTickets(main)
        val signIn = started<EmvenueTpSigninActivity>()
        signIn.type("pat.rivera@mail.example", "box-office-8")
        assertTrue(runMainLooper(10_000) { alert() == "The password is not right for pat.rivera@mail.example." })
        ShadowDialog.getLatestDialog().dismiss()

        signIn.type("pat.rivera@mail.example", "box-office-7")
        val tickets = started<EmvenueTpTicketsActivity>()
        assertTrue(signIn.isFinishing)
        assertTrue(runMainLooper(10_000) { "Engines vs Falcons · Section 104, Row F, Seat 7" in texts(tickets) })

        openMyTickets(main)
        started<EmvenueTpTicketsActivity>()
    }

    // Job 1: a sign-in that the box office's proxy refuses is asked once and then said to have failed.
    @Test
    fun aSignInTheProxyRefusesIsAskedOnceAndFails() {
        val main = launchApp().get()
        assertTrue(runMainLooper(15_000) { main.findViewById<View>(com.lanmefen.pistons.R.id.navigation) != null })
        // Pat signs in to the app, so a fresh identity header can be had.
        awaitWithMainLooper { IdentityRepository.callSignIn("pat.rivera@mail.example", "court-side-7") }
        @Suppress("UNCHECKED_CAST")
        val handlers = StandIns::class.java.getDeclaredField("handlers").apply { isAccessible = true }.get(StandIns) as Map<String, (RecordedRequest) -> MockResponse>
        val boxOffice = handlers.getValue("boxoffice.example")
        var asked = 0
        StandIns.route("boxoffice.example") { asked++; MockResponse().setResponseCode(401) }
        try {
            val signIn = Robolectric.buildActivity(EmvenueTpSigninActivity::class.java).setup().get()
            signIn.type("pat.rivera@mail.example", "box-office-7")
            assertTrue(runMainLooper(10_000) { alert() == app.getString(R.string.emvenue_tp_signin_failed) })
            assertEquals(1, asked)
        } finally {
            StandIns.route("boxoffice.example", boxOffice)
            awaitWithMainLooper { IdentityRepository.signOut() }
            DataCache.profile = null
        }
    }

    // Job 2: a ticket opens its barcode.
    @Test
    fun aTicketShowsItsBarcode() {
        val (_, tickets) = signInToTickets("pat.rivera@mail.example", "box-office-7")
        assertTrue(runMainLooper(10_000) { "Engines vs Falcons · Section 104, Row F, Seat 8" in texts(tickets) })
        click(tickets, "Engines vs Falcons · Section 104, Row F, Seat 8")
        val scan = started<EmvenueTpMyTicketsScanActivity>()
        assertTrue("4401 9002 1158" in texts(scan))
    }

    // Job 3: a ticket sent to the second patron's e-mail is pending in my transfers.
    @Test
    fun aTicketSentToAnEmailIsPendingInMyTransfers() {
        val (_, tickets) = signInToTickets("pat.rivera@mail.example", "box-office-7")
        assertTrue(runMainLooper(10_000) { "Engines vs Falcons · Section 104, Row F, Seat 7" in texts(tickets) })
        // Pat's transfers list Sam's seeded one already: the new transfer is one more pending line.
        assertTrue(runMainLooper(10_000) { texts(tickets).any { it.startsWith("To sam.okafor@mail.example: ") } })
        val pending = texts(tickets).count { it == "To sam.okafor@mail.example: PENDING" }
        tickets.findViewById<EditText>(R.id.emvenue_tp_transfer_email)!!.setText("sam.okafor@mail.example")
        val row = tickets.findViewById<ViewGroup>(R.id.emvenue_tp_tickets_list)!!.let { list ->
            (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }.first { "Engines vs Falcons · Section 104, Row F, Seat 7" in visibleTexts(it) }
        }
        row.findViewById<View>(R.id.emvenue_tp_ticket_send)!!.performClick()
        assertTrue(runMainLooper(10_000) { texts(tickets).count { it == "To sam.okafor@mail.example: PENDING" } == pending + 1 })
    }

    // Job 4: the inbox's transfer link opens the transfer; Accept makes its ticket mine. An unknown id is not found.
    @Test
    fun aTransferFromTheInboxIsAcceptedAndAnUnknownOneIsNotFound() {
        val main = launchApp().get()
        // The app's start signs in anonymously; Sam signs in to the app once it has.
        assertTrue(runMainLooper(15_000) { main.findViewById<View>(com.lanmefen.pistons.R.id.navigation) != null })
        openMyTickets(main)
        started<EmvenueTpSigninActivity>().type("sam.okafor@mail.example", "upper-deck-3")
        val mine = started<EmvenueTpTicketsActivity>()
        assertTrue(runMainLooper(10_000) { mine.findViewById<ViewGroup>(R.id.emvenue_tp_tickets_list)!!.childCount > 0 })
        awaitWithMainLooper { IdentityRepository.callSignIn("sam.okafor@mail.example", "hoop-dreams-5") }
        try {
            val message = awaitWithMainLooper { (IdentityRepository.getMessages() as SuccessResponse).responseData }
                .first { it.emkitMessageObject?.title == "Tickets for you" }
            main.handleInboxAction(message.emkitMessageObject)
            val transfer = started<EmvenueTpTransferActivity>()
            assertTrue("Tickets from Pat Rivera\nEngines vs Comets · Section 110, Row A, Seat 1" in texts(transfer))
            transfer.findViewById<View>(R.id.emvenue_tp_transfer_accept)!!.performClick()
            assertTrue(runMainLooper(10_000) { app.getString(R.string.emvenue_tp_transfer_accepted) in texts(transfer) })
            assertTrue(runMainLooper(10_000) {
                EmvenueExternalTicketMaster.getInstance(app).ticketsList?.myTickets?.any { it.ticketId == "TK-9003" } == true
            })
        } finally {
            awaitWithMainLooper { IdentityRepository.signOut() }
            DataCache.profile = null
        }

        launchApp("emkitvenue://transfer?id=TR-0000")
        assertTrue(runMainLooper(20_000) { alert() == app.getString(R.string.emvenue_tp_transfer_id_not_found) })
    }

    // Job 4: a transfer screen that Android starts afresh, with its list gone, fetches its transfer again.
    @Test
    fun aTransferScreenStartedAfreshFetchesItsTransferAgain() {
        launchApp()
        EmvenueTpTransferActivity.emvenueTpmyTicketsLists = null
        val intent = Intent(app, EmvenueTpTransferActivity::class.java).putExtra("clicked_position", 0).putExtra("transferId", "TR-5001")
        assertTrue(Robolectric.buildActivity(EmvenueTpTransferActivity::class.java, intent).setup().get().isFinishing)
        assertTrue("Tickets from Pat Rivera\nEngines vs Comets · Section 110, Row A, Seat 1" in texts(started<EmvenueTpTransferActivity>()))
    }

    // Job 5: buy parking: an event, two spaces, the cart with its count and fees; Remove empties it.
    @Test
    fun parkingGoesIntoTheCartWithItsFeesAndRemoveEmptiesIt() {
        launchApp("emkitvenue://buy?type=parking&teamId=ENG")
        val buy = started<EmvenueTpBuyTicketsActivity>()
        assertTrue(runMainLooper(10_000) { "Parking: Engines vs Falcons · 2026-01-10 17:30" in texts(buy) })
        buy.findViewById<EditText>(R.id.emvenue_tp_buy_quantity)!!.setText("2")
        click(buy, "Parking: Engines vs Falcons · 2026-01-10 17:30")
        assertTrue(runMainLooper(10_000) { "Section Lot A, Row 1, Seat 14: \$25.00\nSection Lot A, Row 1, Seat 15: \$25.00" in texts(buy) })
        buy.findViewById<View>(R.id.emvenue_tp_buy_add)!!.performClick()
        assertTrue(runMainLooper(10_000) { "Facility fee: \$3.50\nService fee: \$6.00" in texts(buy) })
        assertTrue("2 in cart, \$50.00" in texts(buy))
        assertEquals(2, EmvenueExternalTicketMaster.getInstance(app).cartCount)

        buy.findViewById<View>(R.id.emvenue_tp_buy_remove)!!.performClick()
        assertTrue(runMainLooper(10_000) { "Your cart is empty." in texts(buy) })
        assertEquals(-1, EmvenueExternalTicketMaster.getInstance(app).cartCount)
    }

    // Job 6: once the start has loaded the events, the shop link opens the event's screen and keeps its settings.
    @Test
    fun theShopLinkOpensTheEventAndKeepsItsSettings() {
        launchApp()
        assertTrue(runMainLooper(20_000) { EmVenue.emvenueEvents != null })
        launchApp("emkitvenue://shop?eMShopCategory=merch&eMExternalEventID=E0110")
        val event = started<EmVenueBaseTicketActivity>()
        assertEquals(listOf("Engines vs Falcons", "Motor City Arena", "2026-01-10 19:30 to 2026-01-10 22:00", "2645 Woodward Ave, Detroit"), texts(event))
        val settings = app.getSharedPreferences("emkit_info", Context.MODE_PRIVATE)
        assertEquals("member", settings.getString("discount_card_type", null))
        assertEquals("arena-shop", settings.getString("client_id", null))
    }

    // ---- helpers ----------------------------------------------------------------------------

    /** Opens the drawer's "My Tickets", as a fan does. */
    private fun openMyTickets(main: MainActivity) {
        main.openProfileMenu()
        assertTrue(runMainLooper(10_000) { textViews(main.window.decorView).any { it.text.toString() == "My Tickets" } })
        click(main, "My Tickets")
    }

    /** Signs in to the ticket account from the app's tickets link; answers the app and the tickets screen. */
    private fun signInToTickets(email: String, password: String): Pair<MainActivity, EmvenueTpTicketsActivity> {
        val main = launchApp("emkitvenue://tickets").get()
        started<EmvenueTpSigninActivity>().type(email, password)
        return main to started<EmvenueTpTicketsActivity>()
    }

    private fun EmvenueTpSigninActivity.type(email: String, password: String) {
        findViewById<EditText>(R.id.emvenue_tp_signin_email)!!.setText(email)
        findViewById<EditText>(R.id.emvenue_tp_signin_password)!!.setText(password)
        findViewById<View>(R.id.emvenue_tp_signin_button)!!.performClick()
    }

    /** The next activity of type [T] that the code starts (others are skipped), created as the system would. */
    private inline fun <reified T : Activity> started(): T {
        val shadow = shadowOf(RuntimeEnvironment.getApplication())
        var intent: Intent? = null
        val seen = mutableListOf<String?>()
        assertTrue("${T::class.simpleName} started (seen: $seen)", runMainLooper(20_000) {
            generateSequence { shadow.nextStartedActivity }.onEach { seen += it.component?.shortClassName }
                .firstOrNull { it.component?.className == T::class.java.name }?.also { intent = it } != null
        })
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    private fun textViews(root: View): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { textViews(root.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(activity: Activity) = visibleTexts(activity.window.decorView)

    /** Clicks the view showing [text], or the nearest ancestor that takes clicks. */
    private fun click(activity: Activity, text: String) {
        var target: View? = textViews(activity.window.decorView).first { it.text.toString() == text }
        while (target != null && !target.hasOnClickListeners()) target = target.parent as? View
        target!!.performClick()
        runMainLooper(200)
    }

    private fun alert(): String? = (ShadowDialog.getLatestDialog() as? Dialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
