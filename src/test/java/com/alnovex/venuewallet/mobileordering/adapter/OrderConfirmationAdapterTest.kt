/*
 * Binds an OrderConfirmationAdapter for one order in a RecyclerView and inspects the first card it
 * lays out. The checks cover the receipt's subtotal, tip, tax, discount and total rows, and the
 * cart lines, payments and offerings shown with them. receiptCard builds the activity and the
 * list. Each test builds an OrderConfirmationData whose vendor response is a raw JSON string and
 * then asserts on the card's texts and row visibility.
 */
package com.alnovex.venuewallet.mobileordering.adapter

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnovex.venuewallet.R
import com.alnovex.venuewallet.mobileordering.model.OrderCartItem
import com.alnovex.venuewallet.mobileordering.model.OrderConfirmationData
import com.alnovex.venuewallet.mobileordering.model.OrderOffering
import com.alnovex.venuewallet.mobileordering.model.OrderPayment
import com.alnovex.venuewallet.mobileordering.model.OrderShoppingCart
import com.lanmefen.pistons.testing.visibleTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderConfirmationAdapterTest {

    /** Binds the order's receipt on a screen and returns its card. */
    private fun receiptCard(order: OrderConfirmationData): View {
        // Each call builds a fresh activity, so the two tests share no views.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val receipt = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = OrderConfirmationAdapter(activity, order)
        }
        activity.setContentView(receipt)
        // Idling the main looper lets the RecyclerView run its layout pass. Without it no child
        // would be bound yet and getChildAt(0) would return null.
        shadowOf(Looper.getMainLooper()).idle()
        // Every assertion reads from this first child only.
        return receipt.getChildAt(0)
    }

    @Test
    fun theReceiptSumsItsLinesAndShowsTipPaymentsAndOfferings() {
        val order = OrderConfirmationData(
            shoppingCart = OrderShoppingCart(contents = arrayListOf(OrderCartItem("Hot Dog", 2, "7.00"), OrderCartItem("Soda", 1, "1.25"))),
            finalizeVendorProcessResponse = """{"tipAmount":"1.00","chargeableFinalAmount":"9.25",
                "items":[{"quantity":2,"unitPrice":"3.50"},{"quantity":1,"unitPrice":"1.25"}]}""",
            payments = arrayListOf(OrderPayment("Visa 1111", "9.25")),
            customOfferingsInfo = arrayListOf(OrderOffering("Free popcorn", "4.00"))
        )
        val card = receiptCard(order)
        // The expected subtotal matches the response's item lines, 2 × 3.50 + 1 × 1.25 = 8.25.
        // Adding the 1.00 tip gives the 9.25 that chargeableFinalAmount and the single payment
        // carry.
        assertEquals("$8.25", card.findViewById<TextView>(R.id.order_subtotal_cost)!!.text.toString())
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.order_tip_lyt)!!.visibility)
        assertEquals("$1.00", card.findViewById<TextView>(R.id.order_tip_cost)!!.text.toString())
        assertEquals("$9.25", card.findViewById<TextView>(R.id.order_total_cost)!!.text.toString())
        // The cart line joins quantity and name as "2 x Hot Dog" and shows the cart item's own
        // price. The offering's amount is shown negated as "-$4.00".
        assertTrue(visibleTexts(card).containsAll(listOf("2 x Hot Dog", "$7.00", "Visa 1111", "Free popcorn", "-$4.00")))
    }

    @Test
    fun anOrderWithTaxAndADiscountShowsBothRows() {
        val order = OrderConfirmationData(
            shoppingCart = OrderShoppingCart(contents = arrayListOf(OrderCartItem("Hot Dog", 1, "3.50"))),
            finalizeVendorProcessResponse = """{"deductableDiscountAmount":"0.50","chargeableFinalAmount":"3.30",
                "items":[{"quantity":1,"unitPrice":"3.50"}]}""",
            totalTax = "0.30"
        )
        val card = receiptCard(order)
        // The response has no tip, but it has a discount, and totalTax is set. The expected total
        // follows 3.50 − 0.50 + 0.30 = 3.30, the chargeableFinalAmount.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.order_tax_lyt)!!.visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.order_discount_lyt)!!.visibility)
        // The tax appears as a plain amount, while the discount carries a leading minus, as the
        // offering did in the test above.
        assertTrue(visibleTexts(card).containsAll(listOf("$0.30", "-$0.50")))
    }
}
