package com.alnovex.mapsmanager.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alnovex.mapsmanager.R
import com.alnovex.mapsmanager.activity.PoiInfoActivity
import com.alnovex.mapsmanager.adapter.MapLocationsAdapter.MapLocation
import com.alnovex.mapsmanager.adapter.MapLocationsAdapter.MapLocationsHolder
import com.alnovex.mapsmanager.holder.Maps
import com.alnovex.mapsmanager.model.MapPoi
import com.alnovex.mapsmanager.notifier.LegacyLoadMapDataNotifier
import com.alnovex.mapsmanager.utils.MapsApiService
import com.alnovex.mapsmanager.utils.MapsCoordinator
import com.alnovex.mapsmanager.widgets.MapLocationsView
import com.google.gson.Gson

/**
 * The venue map screen: the chosen location's map (an indoor level's SVG or the outdoor map) in
 * frame_container, a locations button that opens the list of locations and levels, and an info
 * view for the focused POI.
 */
class VzMapFragment : Fragment() {

    internal interface OnLocationChangeListener {
        /** [level] is null for a location picked as a whole. */
        fun onLocationChange(location: MapLocation, level: MapLocation?)
    }

    internal var mapLocations: List<MapLocationsHolder> = emptyList()
    internal var locationsView: MapLocationsView? = null
    internal var currentLocationId: String? = null
    private var locationName: TextView? = null
    private var poiInfoView: View? = null
    private val poiFocus: (MapPoi?) -> Unit = { showPoiInfoView(it) }
    private val locationChangeListener = object : OnLocationChangeListener {
        override fun onLocationChange(location: MapLocation, level: MapLocation?) = changeLocation(location, level)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_vz_map, container, false)
        locationName = view.findViewById(R.id.map_location_name)
        poiInfoView = view.findViewById(R.id.map_poi_info_view)
        locationsView = view.findViewById<MapLocationsView>(R.id.map_locations_view).apply { listener = locationChangeListener }
        view.findViewById<View>(R.id.map_locations_button).setOnClickListener(VzMapFragmentOnCreateViewClickListener(this))
        MapsCoordinator.poiFocusListeners += poiFocus
        loadMapLocations(false)
        return view
    }

    override fun onDestroyView() {
        MapsCoordinator.poiFocusListeners -= poiFocus
        locationsView = null
        super.onDestroyView()
    }

    /** Loads the venue's locations, then shows them when [show]; the first one opens if none is shown yet. */
    fun loadMapLocations(show: Boolean) {
        MapsApiService.getMapLocations(requireContext()) { locations ->
            if (locations == null || view == null) return@getMapLocations
            mapLocations = locations
            if (show) locationsView?.setDataAndShow(currentLocationId, MapsCoordinator.getSelectedMapItem()?.levelId, locations)
            if (currentLocationId == null && locations.isNotEmpty()) {
                changeLocation(Gson().fromJson(locations[0].title, MapLocation::class.java), null)
            }
        }
    }

    /** Shows [location] (at [level], else its first level) and closes the list. */
    private fun changeLocation(location: MapLocation, level: MapLocation?) {
        locationsView?.hide()
        currentLocationId = location.id
        locationName?.text = listOfNotNull(location.name, level?.name).joinToString(" · ")
        MapsCoordinator.removePoiFocus()
        val locationId = location.id ?: return
        MapsApiService.loadMapData(requireContext(), locationId, object : LegacyLoadMapDataNotifier {
            override fun LoadMapSuccess(maps: Maps) {
                if (view != null && currentLocationId == locationId) showMap(locationId, maps, level?.id)
            }

            override fun LoadMapDataFailure() = Unit
        })
    }

    /** Puts the map of [levelId] (or the location's first) in frame_container, as the map pieces do. */
    private fun showMap(locationId: String, maps: Maps, levelId: String?) {
        val levels = maps.maps.orEmpty()
        val index = levels.indexOfFirst { it.levelId == levelId }.coerceAtLeast(0)
        val item = levels.getOrNull(index) ?: return
        MapsCoordinator.maps = maps
        MapsCoordinator.setSelectedMapItem(item)
        LegacySvgFragment.locationid = locationId
        val fragment = if (item.levelType == getString(R.string.emkit_map_leveltype)) LegacyOutdoorFragment()
        else LegacySvgFragment().apply { arguments = bundleOf("levelSelection" to index) }
        val fragmentManager = requireActivity().supportFragmentManager
        fragmentManager.popBackStack(MAP_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        fragmentManager.beginTransaction().replace(R.id.frame_container, fragment, "").commit()
    }

    /** Shows [poi]'s title over the map, which opens its info; null hides it. */
    fun showPoiInfoView(poi: MapPoi?) {
        val infoView = poiInfoView ?: return
        if (poi == null) {
            infoView.visibility = View.GONE
            return
        }
        infoView.findViewById<TextView>(R.id.map_poi_info_title).text = poi.title
        infoView.setOnClickListener {
            startActivity(Intent(requireContext(), PoiInfoActivity::class.java).putExtra("poi_data", poi))
        }
        infoView.visibility = View.VISIBLE
    }

    private companion object {
        /** The name the map pieces give their back stack entries (a null name would pop the app's navigation). */
        const val MAP_STACK = "setting"
    }
}
