package com.alnovex.mapsmanager.fragments

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.graphics.Point
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.alnovex.mapsmanager.R
import com.alnovex.mapsmanager.activity.FindAPlayerActivity
import com.alnovex.mapsmanager.activity.PoiInfoActivity
import com.alnovex.mapsmanager.widgets.maps.VzMapOutdoor
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.Marker
import com.lanmefen.pistons.main.MainActivity
import com.lanmefen.pistons.testing.all
import com.lanmefen.pistons.testing.launchApp
import com.lanmefen.pistons.testing.runMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The venue maps, opened from the app by emkitvenue://map against the SDK stand-in's map data. */
@RunWith(RobolectricTestRunner::class)
class VenueMapTest {

    private lateinit var activity: MainActivity

    // Job 1
    @Test
    fun theMapLinkOpensTheFirstLocationsMap() {
        open()
        assertEquals("Lakeside Arena", text(map().requireView(), R.id.map_location_name))
        // page() is the raw HTML, so the loaded level shows up as its SVG path inside that markup.
        assertTrue(page().contains("/emkit/maps/svg/arena-1.svg"))
        assertEquals("Main Concourse", text(svg().requireView(), R.id.svg_level_name))
    }

    // Job 2
    @Test
    fun aPickedLevelIsShownAndGreenInTheList() {
        open()
        pickLocation("Lakeside Arena", "Upper Concourse")
        // Picking a level reloads the WebView, so the poll waits until the second level's SVG file
        // name appears in the page.
        assertTrue(runMainLooper(5_000) { page().contains("arena-2.svg") })
        assertEquals("Lakeside Arena · Upper Concourse", text(map().requireView(), R.id.map_location_name))
        map().requireView().findViewById<View>(R.id.map_locations_button).performClick()
        // Reopening the location row lists its levels again so their rows can be read; only the
        // chosen level's name should be drawn in maps_green.
        row("Lakeside Arena").performClick()
        runMainLooper(300)
        val green = ContextCompat.getColor(activity, R.color.maps_green)
        assertEquals(green, nameOf(row("Upper Concourse")).currentTextColor)
        assertTrue(green != nameOf(row("Main Concourse")).currentTextColor)
    }

    // Job 3
    @Test
    fun aLevelFromTheLevelListShowsItsSvg() {
        open()
        svg().requireView().findViewById<View>(R.id.svg_levels_img).performClick()
        val levels = svg().requireView().findViewById<ListView>(R.id.svg_levels_list)
        // Tapping the levels icon shows the list; choosing index 1 should load the second level's
        // SVG and hide the list again.
        assertEquals(View.VISIBLE, svg().levelids_list_layout.visibility)
        clickItem(levels, 1)
        assertTrue(runMainLooper(2_000) { page().contains("arena-2.svg") })
        assertEquals(View.GONE, svg().levelids_list_layout.visibility)
    }

    // Job 4
    @Test
    fun searchMarksATagsPoisAndAPoisCardReopensTheMapAtIt() {
        open()
        search("Pizza")
        val results = svg().search_poi_listview
        clickItem(results, 0)
        // Choosing the first search result marks the matching POI in the SVG with the tagged
        // class; the second check shows that p101 is left without it.
        assertTrue(runMainLooper(2_000) { page().contains("class=\"m poi tagged\" id=\"poi-p102\"") })
        assertTrue(!page().contains("tagged\" id=\"poi-p101\""))

        search("Grill")
        clickItem(svg().search_poi_listview, 0)
        runMainLooper(500)
        // This result opens a LegacyToolTipDetailsFragment card; single() also fails if more than
        // one card is attached.
        val card = activity.supportFragmentManager.fragments.filterIsInstance<LegacyToolTipDetailsFragment>().single()
        assertEquals("Motor City Grill", text(card.requireView(), R.id.tooltip_title))
        card.requireView().findViewById<View>(R.id.tooltip_show_on_map).performClick()
        // Show on map must rebuild the page with a focus marker whose left and top are percentages
        // of the drawing, here 25% across and 30% down.
        assertTrue(runMainLooper(3_000) { page().contains("id=\"focus\" style=\"left:25.00%;top:30.00%\"") })

        search("Pizza")
        svg().requireView().findViewById<View>(R.id.svg_search_cancel).performClick()
        // Cancelling the search must hide the search layout and bring the WebView back.
        assertEquals(View.GONE, svg().search_layout.visibility)
        assertEquals(View.VISIBLE, svg().webView.visibility)
    }

    // Job 9
    @Test
    fun aTappedPoiShowsItsInfoWhichOpensPoiInfo() {
        open()
        // poiClicked is invoked directly with the POI id, without a tap in the page; the map
        // fragment's info bar should then show that POI's title.
        svg().poiClicked("p103")
        runMainLooper(300)
        val info = map().requireView().findViewById<View>(R.id.map_poi_info_view)
        assertEquals(View.VISIBLE, info.visibility)
        assertEquals("Team Store", text(info, R.id.map_poi_info_title))
        info.performClick()
        // Robolectric records the intent instead of starting the activity, so PoiInfoActivity is
        // built from that intent to check that it shows the same POI and closes on its close
        // button.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PoiInfoActivity::class.java.name, started.component!!.className)
        val poiInfo = Robolectric.buildActivity(PoiInfoActivity::class.java, started).setup().get()
        assertEquals("Team Store", text(poiInfo.window.decorView, R.id.poi_info_title))
        poiInfo.findViewById<View>(R.id.poi_info_close).performClick()
        assertTrue(poiInfo.isFinishing)
    }

    // Job 5
    @Test
    fun findMePlacesTheUserFromBeaconSightingsOrAsksForBluetooth() {
        open()
        val bluetooth = shadowOf(BluetoothAdapter.getDefaultAdapter())
        bluetooth.setEnabled(true)
        // Three sightings are stored as JSON under nearme_sighted_beacons before the find-me tap.
        // The expected result loads the second level and draws the user at 55% across and 45%
        // down.
        activity.getSharedPreferences("emkit_info", Context.MODE_PRIVATE).edit()
            .putString("nearme_sighted_beacons", """{"sightings":[{"transmitter_id":"B-101","rssi":-80},{"transmitter_id":"B-201","rssi":-55},{"transmitter_id":"X-9","rssi":-20}]}""")
            .commit()
        svg().img_findme.performClick()
        assertTrue(runMainLooper(5_000) { page().contains("arena-2.svg") && page().contains("id=\"user\" style=\"left:55.00%;top:45.00%\"") })
        assertEquals("You are on Upper Concourse", svg().locationInfo_textView.text.toString())

        // With Bluetooth off, the same tap must not locate the user; it shows an AlertDialog
        // titled with emkit_map_location_title instead.
        bluetooth.setEnabled(false)
        svg().img_findme.performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(activity.getString(R.string.emkit_map_location_title), shadowOf(dialog).title)
    }

    // Job 6
    @Test
    fun aPinnedCarSpotIsSavedFoundAndCleared() {
        open()
        val prefs = activity.getSharedPreferences("emkit_info", Context.MODE_PRIVATE)
        // The tap at (200, 450) in mapTapped's coordinates is saved as x 0.25 inside nearmeData,
        // and the car is later drawn at 25% across and 75% down; the saved latitude reads 0.0.
        svg().mapTapped(200f, 450f)
        svg().requireView().findViewById<View>(R.id.svg_save_pin).performClick()
        assertTrue(prefs.getBoolean("isMyCarLocationAvailable", false))
        assertEquals("0.0", prefs.getString("carparking_latitude", null))
        assertTrue(prefs.getString("nearmeData", "")!!.contains("\"x\":\"0.25\""))
        assertEquals(View.VISIBLE, svg().location_layout.visibility)

        // The first tap only switches the text to emkit_switch_locations; the second tap is the
        // one that draws the car marker.
        svg().findmycar_textView.performClick()
        assertEquals(activity.getString(R.string.emkit_switch_locations), svg().findmycar_textView.text.toString())
        svg().findmycar_textView.performClick()
        assertTrue(runMainLooper(2_000) { page().contains("id=\"car\" style=\"left:25.00%;top:75.00%\"") })

        // Clearing sets nearmeData to an empty string and the flag to false, shows the no-location
        // layout and removes the car marker from the page.
        svg().requireView().findViewById<View>(R.id.svg_clear_car).performClick()
        assertEquals("", prefs.getString("nearmeData", null))
        assertTrue(!prefs.getBoolean("isMyCarLocationAvailable", true))
        assertEquals(View.VISIBLE, svg().nolocation_layout.visibility)
        assertTrue(runMainLooper(2_000) { !page().contains("id=\"car\"") })
    }

    // Job 7
    @Test
    fun theOutdoorMapShowsPoisAndGroupsAndAGroupListsItsPlayers() {
        open()
        // Permission and a simulated GPS fix come before the outdoor map opens, so that later the
        // location button has a fix to centre on.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 42.3409; longitude = -83.0556; time = System.currentTimeMillis() }
        shadowOf(activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(here)
        svg().requireView().findViewById<View>(R.id.svg_outdoor_img).performClick()
        // Polls until Playerposts is set, which the test takes as the point where the outdoor
        // fragment's markers can be read.
        assertTrue(runMainLooper(5_000) { outdoor()?.Playerposts != null })
        val outdoor = outdoor()!!
        assertEquals(listOf("Gate A", "Parking Lot B", "Autograph table", "Kids clinic").sorted(), outdoor.markerspoiMap.keys.map { it.title }.sorted())

        outdoor.requireView().findViewById<View>(R.id.outdoor_location).performClick()
        // The location button moves the camera to zoom 21 on the simulated fix; the latitude is
        // compared within 1e-9.
        assertEquals(21f, outdoor.mMap.cameraPosition.zoom)
        assertEquals(42.3409, outdoor.mMap.cameraPosition.target.latitude, 1e-9)

        // Tapping this marker opens a dialog titled with the marker and listing its players in
        // order.
        tap(outdoor.mapView, outdoor.mMap, outdoor.markerspoiMap.keys.single { it.title == "Autograph table" })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Autograph table", shadowOf(dialog).title)
        assertEquals(listOf("Marcus Hale", "Jordan Reese"), (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() })
    }

    // Job 8
    @Test
    fun theFilterShowsOnlyTheChosenCategoriesMarkers() {
        open()
        // Passing no level opens the location in LegacyOutdoorFragment, whose mapOutdoor holds
        // three POI markers once loaded.
        pickLocation("Arena Plaza", null)
        assertTrue(runMainLooper(8_000) { outdoorMap()?.poiMarkers?.size == 3 })
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<LegacyOutdoorFragment>().single()
        fragment.requireView().findViewById<View>(R.id.outdoor_filter_button).performClick()
        val categories = fragment.requireView().findViewById<ViewGroup>(R.id.outdoor_filter_categories)
        (0 until categories.childCount).map { categories.getChildAt(it) as TextView }.single { it.text == "food" }.performClick()
        fragment.requireView().findViewById<View>(R.id.outdoor_filter_apply).performClick()
        // After the filter is applied with only food chosen, a single marker should remain, and
        // the choice is saved as the JSON array string ["food"] in selected_filter_items.
        assertTrue(runMainLooper(8_000) { outdoorMap()!!.poiMarkers.values.map { it.title } == listOf("Food Trucks") })
        assertEquals("[\"food\"]", activity.getSharedPreferences("emkit_info", Context.MODE_PRIVATE).getString("selected_filter_items", null))
    }

    // Job 10
    @Test
    fun aPartOfANameListsTheMatchingPlayers() {
        open()
        svg().requireView().findViewById<View>(R.id.svg_outdoor_img).performClick()
        assertTrue(runMainLooper(5_000) { outdoor()?.view != null })
        outdoor()!!.requireView().findViewById<View>(R.id.outdoor_find_player).performClick()
        val started = shadowOf(activity).nextStartedActivity
        // FindAPlayerActivity is built from the recorded intent; the three-second run gives it
        // time to load its players before anything is typed.
        val players = Robolectric.buildActivity(FindAPlayerActivity::class.java, started).setup().get()
        runMainLooper(3_000)
        players.findViewById<EditText>(R.id.player_search).setText("ma")
        runMainLooper(300)
        val list = players.findViewById<RecyclerView>(R.id.player_list)
        assertEquals(View.VISIBLE, list.visibility)
        // Both expected names start with an upper-case M, so the lower-case "ma" only matches them
        // if the search ignores case.
        assertEquals(listOf("Marcus Hale", "Malik Stone"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.map_player_name).text.toString() })
        // "zz" matches no player, so the list is hidden and the player map is shown instead.
        players.findViewById<EditText>(R.id.player_search).setText("zz")
        assertEquals(View.VISIBLE, players.findViewById<MapView>(R.id.player_mapview).visibility)
        assertEquals(View.GONE, list.visibility)
    }

    // ---- helpers ---------------------------------------------------------------------------

    private fun open() {
        // launchApp gives a controller whose get() is the started MainActivity; the poll then
        // waits until the SVG fragment has a view and the page holds HTML.
        activity = launchApp("emkitvenue://map").get()
        assertTrue(runMainLooper(10_000) { svgOrNull()?.view != null && page().isNotEmpty() })
    }

    /**
     * single() makes the helper fail when there is no VzMapFragment or more than one, instead of
     * picking one silently.
     */
    private fun map() = activity.supportFragmentManager.all().filterIsInstance<VzMapFragment>().single()
    private fun svgOrNull() = activity.supportFragmentManager.fragments.filterIsInstance<LegacySvgFragment>().lastOrNull()
    private fun svg() = svgOrNull()!!
    /**
     * Returns an empty string when there is no SVG fragment, no WebView or nothing loaded yet, so
     * polls can call it before the page exists.
     */
    private fun page(): String = svgOrNull()?.webView?.let { shadowOf(it).lastLoadDataWithBaseURL?.data } ?: ""
    private fun outdoor() = activity.supportFragmentManager.fragments.filterIsInstance<EmkitMapOutdoorFragment>().lastOrNull()
    /**
     * Null while no LegacyOutdoorFragment is attached, which lets the filter test poll before the
     * outdoor map exists.
     */
    private fun outdoorMap() = activity.supportFragmentManager.fragments.filterIsInstance<LegacyOutdoorFragment>().lastOrNull()?.mapOutdoor

    /** A tap on [marker] where the map draws it. */
    private fun tap(view: View, map: GoogleMap, marker: Marker) {
        // The map's projection turns the marker's LatLng into screen pixels. A down event and an
        // up event 50 ms later are sent at that point, so the map sees a tap rather than a drag.
        val at: Point = map.projection.toScreenLocation(marker.position)
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x.toFloat(), at.y.toFloat(), 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x.toFloat(), at.y.toFloat(), 0))
        runMainLooper(300)
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Reads only the child views the list currently has, after a 300 ms run lets it bind rows;
     * rows it has not created are not returned.
     */
    private fun rows(): List<View> {
        val list = map().locationsView!!.list
        runMainLooper(300)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun nameOf(row: View) = row.findViewById<TextView>(R.id.map_location_item_name)
    /**
     * single() fails if no row, or more than one row, shows that name.
     */
    private fun row(name: String) = rows().single { nameOf(it).text == name }

    private fun pickLocation(location: String, level: String?) {
        map().requireView().findViewById<View>(R.id.map_locations_button).performClick()
        // The list opens asynchronously, so the location row is clicked only once it is visible.
        // With a level given, a further 300 ms lets the level rows appear before that row is
        // clicked.
        assertTrue(runMainLooper(3_000) { map().locationsView!!.visibility == View.VISIBLE })
        row(location).performClick()
        if (level != null) {
            runMainLooper(300)
            row(level).performClick()
        }
    }

    private fun clickItem(list: ListView, position: Int) {
        // The item view is built through the adapter, and performItemClick fires the list's item
        // click listener without waiting for a layout pass.
        list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    }

    private fun search(text: String) {
        svg().requireView().findViewById<View>(R.id.svg_search_img).performClick()
        // search_editText is read from LegacySvgFragment itself, not from the current instance
        // that svg() returns.
        LegacySvgFragment.search_editText.setText(text)
    }
}
