/*
 * Builds an OrderVendorListAdapter over two vendors in a RecyclerView inside a plain
 * AppCompatActivity, then idles the main looper so the rows are laid out. It inspects the first
 * row's title span, wait time and heart, and then clicks both rows. The search string "gri" is
 * passed in lower case, and the span is expected over "Gri", so the match ignores case. The tap
 * callback records position, the id passed and the active flag, so the test sees what each row
 * reports.
 */
package com.alnovex.emvenue.mobileordering.adapter

import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnovex.emkitmanager.EmkitMaster
import com.alnovex.emvenue.R
import com.alnovex.emvenue.mobileordering.model.OrderPoiList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OrderVendorListAdapterTest {

    @Test
    fun theSearchMatchIsColouredAndATapReportsTheVendor() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        EmkitMaster.getInstance(activity) // the SDK's images load in its context
        val vendors = arrayListOf(
            OrderPoiList(poiTitle = "Main Grill", customMetadata5 = "venue-5", customMetadata6 = "10 min"),
            OrderPoiList(poiTitle = "Taco Stand", customMetadata3 = "mobileOrder=inactive", customMetadata5 = "venue-6")
        )
        val taps = mutableListOf<Triple<Int, String?, Boolean>>()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = OrderVendorListAdapter({ position, venueId, isActive -> taps += Triple(position, venueId, isActive) }, activity, vendors, "gri")
        }
        activity.setContentView(list)
        // Layout is posted to the main looper, so the rows exist only after it is idled.
        shadowOf(Looper.getMainLooper()).idle()

        val grill = list.getChildAt(0)
        val name = grill.findViewById<TextView>(R.id.order_vendor_name_txt)!!.text as Spanned
        // single() asserts one coloured range. "gri" matches the three letters starting at index 5
        // of "Main Grill".
        val span = name.getSpans(0, name.length, ForegroundColorSpan::class.java).single()
        assertEquals("Gri", name.subSequence(name.getSpanStart(span), name.getSpanEnd(span)).toString())
        assertEquals(ContextCompat.getColor(activity, R.color.order_vendor_red), span.foregroundColor)
        // The wait time is customMetadata6 shown after a "Wait Time: " prefix.
        assertEquals("Wait Time: 10 min", grill.findViewById<TextView>(R.id.order_vendor_waittime)!!.text.toString())

        // The heart shows the favourite state and a second tap clears it.
        val heart = grill.findViewById<ImageView>(R.id.order_favorite_img)!!
        heart.performClick()
        // The first tap on the heart shows the filled drawable.
        assertEquals(R.drawable.order_fav_heartshape, shadowOf(heart.drawable).createdFromResId)
        heart.performClick()
        assertEquals(R.drawable.order_fav_heartshape_stroke, shadowOf(heart.drawable).createdFromResId)

        grill.findViewById<android.view.View>(R.id.order_vendor_list_main_layout)!!.performClick()
        list.getChildAt(1).findViewById<android.view.View>(R.id.order_vendor_list_main_layout)!!.performClick()
        // The grill row gives position 0, venue-5 and true; the taco row gives position 1, its
        // customMetadata3 string and false.
        assertEquals(listOf(Triple(0, "venue-5", true), Triple(1, "mobileOrder=inactive", false)), taps)
    }
}
