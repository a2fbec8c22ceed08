/*
 * Runs guest checkout for one cart id three times and checks the three outcomes in turn: a card
 * error, a checkout error and a paid response. Each call turns whichever listener method fires
 * into one string. That string is handed from the callback thread to the test thread through a
 * one-slot blocking queue.
 */
package com.alnovex.venuewallet.retrofit.paciolan

import com.alnovex.venuewallet.R
import com.alnovex.venuewallet.model.paciolan.CheckoutPayload
import com.alnovex.venuewallet.model.paciolan.CheckoutResponse
import com.alnovex.venuewallet.notifiers.paciolan.PaciolanCheckoutListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standins.StandIns

/** Guest checkout against the box office's stand-in (its answers arrive on OkHttp's thread). */
@RunWith(RobolectricTestRunner::class)
class PaciolanWalletApiTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun checkout(payload: CheckoutPayload): String {
        StandIns.start()
        // The queue holds one answer. poll waits up to ten seconds for it, and the !! fails the
        // test if no callback arrived in time.
        val answer = java.util.concurrent.ArrayBlockingQueue<String>(1)
        PaciolanWalletApi(app).guestCheckout("GC-7731", payload, object : PaciolanCheckoutListener {
            // A response without pacResponse prints "null null", which matches none of the
            // expected strings.
            override fun onCheckoutResponse(response: CheckoutResponse) { answer.add("${response.pacResponse?.status} ${response.pacResponse?.total}") }
            override fun onCheckoutError(message: String?) { answer.add("error: $message") }
            override fun onWalletCheckoutError(message: String?) { answer.add("card: $message") }
        })
        return answer.poll(10, java.util.concurrent.TimeUnit.SECONDS)!!
    }

    /**
     * The defaults make a valid payload, so each call changes only the field under test.
     */
    private fun payload(timestamp: String = "2026-02-14T19:05:00Z", cvv: String = "123") =
        CheckoutPayload(timestamp, "4111 1111 1111 1111", "12", "2030", cvv, "48201", "guest@mail.example")

    // Job 5
    @Test
    fun aGuestPaysTheCartAtItsBarcode() {
        // A two-digit CVV is expected to come back as the app's invalid-CVV string through
        // onWalletCheckoutError.
        assertEquals("card: " + app.getString(R.string.emvenue_invalid_cvv), checkout(payload(cvv = "12")))
        // The expected error text is the default timestamp rather than the one sent in this
        // payload.
        assertEquals("error: 2026-02-14T19:05:00Z", checkout(payload(timestamp = "2026-02-14T18:00:00Z")))
        assertEquals("PAID 8.25", checkout(payload()))
    }
}
