/*
 * Feeds an expandable list in which each group row is a map and each child row is one of its
 * levels. Group and child holders inflate the same row layout, and their init blocks show or hide
 * its spacer and separators so the two kinds of row look different. On every bind, both holders
 * read the map back from the group's JSON title. They then compare its id, ignoring case, with the
 * ids stored by setSelected and colour the matching row green. A map without levels gets a forward
 * arrow and its own click listener instead of expanding.
 */
package com.alnovex.mapsmanager.adapter

import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder
import com.alnovex.mapsmanager.R
import com.alnovex.mapsmanager.fragments.VzMapFragment

/**
 * The groups passed in go to the library adapter, which tracks expansion and turns flat positions
 * into group and child indexes.
 */
internal class MapLocationsAdapter(
    locations: List<MapLocationsHolder>,
    itemListener: VzMapFragment.OnLocationChangeListener?
) : ExpandableRecyclerViewAdapter<MapLocationsAdapter.MapViewHolder, MapLocationsAdapter.LevelViewHolder>(locations) {

    /**
     * Selected map and level ids that both holders read on each bind; setSelected only stores
     * them, so a row shows a new selection once it is bound again.
     */
    private var currentMapId: String? = null
    private var currentLevelId: String? = null
    var itemListener: VzMapFragment.OnLocationChangeListener? = itemListener

    override fun onCreateGroupViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MapViewHolder = MapViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.map_location_list_item, parent, false)
    )

    override fun onCreateChildViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LevelViewHolder = LevelViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.map_location_list_item, parent, false)
    )

    override fun onBindChildViewHolder(
        holder: LevelViewHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>?,
        childIndex: Int
    ) {
        // The cast holds as long as the constructor list contains MapLocationsHolder groups;
        // childIndex picks the level inside that group.
        val location = group as MapLocationsHolder

        holder.bindContent(
            location,
            location.items[childIndex]
        )
    }

    override fun onBindGroupViewHolder(
        holder: MapViewHolder,
        flatPosition: Int,
        group: ExpandableGroup<*>
    ) {
        holder.bindContent(group as MapLocationsHolder)
    }

    fun setSelected(currentMapId: String?, currentLevelId: String?) {
        this.currentMapId = currentMapId
        this.currentLevelId = currentLevelId
    }

    class MapLocation(
        var id: String?,
        var type: String?,
        var name: String?
    ): Parcelable {

        /**
         * Reads the strings in the same order writeToParcel writes them (id, type, name); changing
         * one order without the other swaps the fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(type)
            parcel.writeString(name)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<MapLocation> {
            override fun createFromParcel(parcel: Parcel): MapLocation = MapLocation(parcel)

            override fun newArray(size: Int): Array<MapLocation?> = arrayOfNulls(size)
        }
    }

    // The group title carries the map location serialized as JSON.
    class MapLocationsHolder(
        location: MapLocation, items: List<MapLocation>
    ): ExpandableGroup<MapLocation>(
        Gson().toJson(location), items
    )

    inner class MapViewHolder(itemView: View): GroupViewHolder(itemView) {

        private val locationNameTextView: TextView
        private val arrowButton: ImageButton

        internal fun bindContent(locationHolder: MapLocationsHolder) {
            // Example: a holder built from MapLocation("m1", "map", "Hall") has the title
            // {"id":"m1","type":"map","name":"Hall"}, which parses back to the same three values.
            val location = Gson().fromJson(
                locationHolder.title, MapLocation::class.java
            )

            // Kotlin's nullable equals is used here, so "MAP1" matches "map1", and a null
            // currentMapId matches a map whose id is also null.
            if (currentMapId.equals(location.id, ignoreCase = true)) {
                locationNameTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.maps_green
                    )
                )
            } else {
                locationNameTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.maps_black
                    )
                )
            }

            locationNameTextView.text = location.name
            // This is reset on every bind because holders are recycled; otherwise a view last
            // bound to a map without levels would keep that map's listener.
            itemView.setOnClickListener(this)

            // A map with no levels has nothing to expand, so this listener replaces the holder's
            // own. In the other branches the arrow shows the current expansion state.
            if (locationHolder.items.isEmpty()) {
                arrowButton.setBackgroundResource(R.drawable.ic_forward_arrow)
                itemView.setOnClickListener(
                    MapClickListener(this, location)
                )
            } else if (isGroupExpanded(locationHolder)) {
                arrowButton.setBackgroundResource(R.drawable.ic_up_arrow)
            } else {
                arrowButton.setBackgroundResource(R.drawable.ic_down_arrow)
            }
        }

        /**
         * The arrow is updated in the library's expansion hooks so it flips at once instead of
         * waiting for the next bind.
         */
        override fun expand() {
            super.expand()
            arrowButton.setBackgroundResource(R.drawable.ic_up_arrow)
        }

        override fun collapse() {
            super.collapse()
            arrowButton.setBackgroundResource(R.drawable.ic_down_arrow)
        }

        /**
         * This assigns the two vals declared without initialisers. Group rows hide the spacer and
         * level separator and show the group separator, the reverse of LevelViewHolder.
         */
        init {
            locationNameTextView = itemView.findViewById(R.id.map_location_item_name)
            arrowButton = itemView.findViewById(R.id.map_location_item_arrow)
            val space = itemView.findViewById<View>(R.id.map_location_item_space)
            space.visibility = View.GONE
            val levelSeparator = itemView.findViewById<View>(R.id.map_location_level_separator)
            levelSeparator.visibility = View.GONE
            val groupSeparator = itemView.findViewById<View>(R.id.map_location_group_separator)
            groupSeparator.visibility = View.VISIBLE
        }
    }

    inner class LevelViewHolder(itemView: View) : ChildViewHolder(itemView) {
        private val locationNameTextView: TextView = itemView.findViewById(R.id.map_location_item_name)
        private val arrowButton: ImageButton = itemView.findViewById(R.id.map_location_item_arrow)

        internal fun bindContent(locationHolder: MapLocationsHolder, level: MapLocation) {
            val location = Gson().fromJson(
                locationHolder.title, MapLocation::class.java
            )

            arrowButton.setBackgroundResource(R.drawable.ic_forward_arrow)

            // A level is green only when both its map and its level match the stored selection; a
            // level with the same id under another map stays black.
            if (currentMapId.equals(location.id, ignoreCase = true)
                && currentLevelId.equals(level.id, ignoreCase = true)) {
                locationNameTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.maps_green
                    )
                )
            } else {
                locationNameTextView.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.maps_black
                    )
                )
            }

            locationNameTextView.text = level.name
            // A new listener on each bind carries the current map and level, since a recycled
            // holder may now show a different row.
            itemView.setOnClickListener(LevelClickListener(this, location, level))
        }

        init {
            val space = itemView.findViewById<View>(R.id.map_location_item_space)
            space.visibility = View.VISIBLE

            val levelSeparator = itemView.findViewById<View>(R.id.map_location_level_separator)
            levelSeparator.visibility = View.VISIBLE

            val groupSeparator = itemView.findViewById<View>(R.id.map_location_group_separator)
            groupSeparator.visibility = View.GONE
        }
    }

}
