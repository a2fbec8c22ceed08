package com.alnovex.mapsmanager.utils

import com.alnovex.emkitmanager.backend.EmkitBackend
import com.alnovex.mapsmanager.holder.Maps
import com.alnovex.mapsmanager.model.MapItem
import com.alnovex.mapsmanager.model.MapPoi

/**
 * What the map screens share: the chosen location's map data and level, the focused POI (its
 * listeners are told when it changes) and the category icons' addresses.
 */
object MapsCoordinator {

    private var selectedMapItem: MapItem? = null

    /** The map data of the location shown. */
    @JvmStatic
    var maps: Maps? = null

    @JvmStatic
    var focusedPoi: MapPoi? = null
        private set

    val poiFocusListeners = mutableListOf<(MapPoi?) -> Unit>()

    @JvmStatic
    fun getSelectedMapItem(): MapItem? = selectedMapItem

    @JvmStatic
    fun setSelectedMapItem(item: MapItem?) {
        selectedMapItem = item
    }

    @JvmStatic
    fun focusPoi(poi: MapPoi?) {
        focusedPoi = poi
        poiFocusListeners.toList().forEach { it(poi) }
    }

    @JvmStatic
    fun removePoiFocus() = focusPoi(null)

    @JvmStatic
    fun getCategoryMapIcon(poi: MapPoi?): String = "${EmkitBackend.BASE_URL}icons/map_${poi?.category}.png"

    @JvmStatic
    fun getCategorySelectedMapIcon(poi: MapPoi?): String = "${EmkitBackend.BASE_URL}icons/map_${poi?.category}_selected.png"
}
