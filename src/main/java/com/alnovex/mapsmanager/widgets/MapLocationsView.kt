package com.alnovex.mapsmanager.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alnovex.mapsmanager.adapter.MapLocationsAdapter
import com.alnovex.mapsmanager.fragments.VzMapFragment

/** The list of the venue's locations and their levels that the map screen opens over the map. */
class MapLocationsView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    internal var listener: VzMapFragment.OnLocationChangeListener? = null
    val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Shows [locations] with the current map and level marked. */
    internal fun setDataAndShow(mapId: String?, levelId: String?, locations: List<MapLocationsAdapter.MapLocationsHolder>) {
        list.adapter = MapLocationsAdapter(locations, listener).apply { setSelected(mapId, levelId) }
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
