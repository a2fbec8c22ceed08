package com.alnovex.mapsmanager.fragments;

import com.alnovex.mapsmanager.holder.MapPlayerGroupData;
import com.alnovex.mapsmanager.model.MapPoi;
import com.alnovex.mapsmanager.notifier.MapPlayersNotifier;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * The players' answer for the outdoor map: a marker per group, whose grouppoiMap value is
 * "ids|position" (its players' ids and its index in tempPosts), and the click listener for them.
 */
class EmkitMapOutdoorFragment$9 implements MapPlayersNotifier {
    final /* synthetic */ EmkitMapOutdoorFragment this$0;
    List<MapPlayerGroupData> tempPosts;

    EmkitMapOutdoorFragment$9(EmkitMapOutdoorFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onPlayersLoaded(List<MapPlayerGroupData> players, List<MapPlayerGroupData> groups) {
        if (!this$0.isAdded()) return;
        this$0.Playerposts = players;
        tempPosts = groups;
        for (int i = 0; i < groups.size(); i++) {
            MapPlayerGroupData group = groups.get(i);
            MapPoi spot = new MapPoi();
            spot.setTitle(group.getEntityTitle());
            spot.setLatitude(group.getLatitude());
            spot.setLongitude(group.getLongitude());
            Marker marker = this$0.mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(group.getLatitude()), Double.parseDouble(group.getLongitude())))
                    .title(group.getEntityTitle())
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
            this$0.markerspoiMap.put(marker, "group");
            this$0.grouppoiMap.put(marker, group.getEntityMeta3() + "|" + i);
            this$0.markerMap_poiHashMap.put(marker, spot);
            this$0.mMap.setOnMarkerClickListener(new MarkerClickListener(this, i));
        }
    }
}
