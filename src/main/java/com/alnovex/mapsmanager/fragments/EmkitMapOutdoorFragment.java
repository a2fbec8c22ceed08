/*
 * Builds the outdoor Google map once it is ready. It takes the last GPS fix if permitted and drops
 * a marker for each POI in LegacySvgFragment's static outdoorMapList. It opens the info window of
 * the POI whose title equals LegacySvgFragment.searchmapPoiname, then fetches players so
 * PlayerGroupsNotifier can add azure group markers. Three maps keyed by Marker tie each marker to
 * its kind ("poi" or "group"), to a group's "meta3|index" value and to a MapPoi; the click
 * handlers use them to tell the kinds apart. Tapping a POI's info window opens a
 * ToolTipDetailsFragment over the activity's frame container.
 */
package com.alnovex.mapsmanager.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alnovex.mapsmanager.R;
import com.alnovex.mapsmanager.activity.FindAPlayerActivity;
import com.alnovex.mapsmanager.holder.MapPlayerGroupData;
import com.alnovex.mapsmanager.model.MapPoi;
import com.alnovex.mapsmanager.notifier.MapPlayersNotifier;
import com.alnovex.mapsmanager.utils.MapsApiService;
import com.alnovex.mapsmanager.utils.MapsCoordinator;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanmefen.utils.analytics.VzAnalyticsManager;
import com.lanmefen.utils.analytics.model.LogEvent;
import com.lanmefen.utils.logs.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The outdoor Google map: a marker per outdoor POI (LegacySvgFragment.outdoorMapList) and per
 * player group. A group marker lists its players; a POI's info window opens its details.
 */
public class EmkitMapOutdoorFragment extends Fragment {
    final String TAG = "EmkitMapOutdoorFragment";
    GoogleMap mMap;
    MapView mapView;
    View setting_icon;
    View overlay_layout;
    /**
     * Stays 0.0 when there is no last GPS fix or no location permission.
     */
    double currentlat;
    double currentlng;
    /**
     * Marker kind: "poi" for outdoor POIs, "group" for player groups; openPoiDetails and
     * handleMarkerClicked act only on "poi".
     */
    final Map<Marker, String> markerspoiMap = new HashMap<>();
    final Map<Marker, String> grouppoiMap = new HashMap<>();
    /**
     * Filled for both kinds: group markers get a MapPoi built from the group's title and
     * coordinates, so a lookup here alone does not tell the kinds apart.
     */
    final Map<Marker, MapPoi> markerMap_poiHashMap = new HashMap<>();
    /**
     * The players of the last getPlayers answer; the map itself marks only groups.
     */
    List<MapPlayerGroupData> Playerposts;

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    /**
     * Logs a BUTTON_CLICK analytics event with label as its type, screen as its reference and
     * button as its value.
     */
    void logButtonEvent(Activity activity, String label, String screen, String button) {
        LogEvent event = new LogEvent();
        event.setEventCategory("BUTTON_CLICK");
        event.setEventType(label);
        event.setScreenReference(screen);
        event.setEventValue(button);
        VzAnalyticsManager.logEventFwk(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_emkit_map_outdoor, container, false);
        mapView = view.findViewById(R.id.outdoor_mapview);
        setting_icon = view.findViewById(R.id.outdoor_setting);
        overlay_layout = view.findViewById(R.id.outdoor_overlay);
        // The MapView needs onCreate with the saved state before getMapAsync; onResume, onPause,
        // onDestroyView and onLowMemory below forward to it in the same way.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this::onMapReady);
        view.findViewById(R.id.outdoor_close).setOnClickListener(new CloseButtonListener(this));
        setting_icon.setOnClickListener(new SettingButtonListener(this));
        view.findViewById(R.id.outdoor_location).setOnClickListener(new LocationButtonListener(this));
        view.findViewById(R.id.outdoor_find_player).setOnClickListener(v -> startActivity(new Intent(requireContext(), FindAPlayerActivity.class)));
        return view;
    }

    private void onMapReady(GoogleMap map) {
        mMap = map;
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        try {
            // getLastKnownLocation may answer null when there is no recent fix, and throws
            // SecurityException without location permission.
            Location last = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) {
                currentlat = last.getLatitude();
                currentlng = last.getLongitude();
            }
        } catch (SecurityException e) {
            Logger.i(TAG, "no location permission");
        }
        // outdoorMapList stays null until a LegacySvgFragment finds an outdoor level with POIs;
        // then no POI markers are drawn.
        List<MapPoi> pois = LegacySvgFragment.outdoorMapList != null ? LegacySvgFragment.outdoorMapList : new ArrayList<>();
        for (MapPoi poi : pois) {
            // A null or non-numeric coordinate string throws here and ends the setup before the
            // listeners below are set.
            LatLng position = new LatLng(Double.parseDouble(poi.getLatitude()), Double.parseDouble(poi.getLongitude()));
            Marker marker = mMap.addMarker(new MarkerOptions().position(position).title(poi.getTitle()));
            markerspoiMap.put(marker, "poi");
            markerMap_poiHashMap.put(marker, poi);
            // A Google map shows one info window at a time, so with several title matches the last
            // one stays open.
            if (poi.getTitle().equals(LegacySvgFragment.searchmapPoiname)) {
                marker.showInfoWindow();
            }
            // The camera goes to the first POI, then to the one whose info window is open, so a
            // searched POI wins. Example: POIs A and B, with B searched, move the camera to A and
            // then to B.
            if (pois.indexOf(poi) == 0 || marker.isInfoWindowShown()) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 17f));
            }
        }
        // Only info-window taps open details; plain marker taps go to the marker-click listener
        // that PlayerGroupsNotifier sets later.
        mMap.setOnInfoWindowClickListener(this::openPoiDetails);
        // Players are fetched only after mMap is set and the POI markers exist; the notifier adds
        // its markers to that same map.
        MapsApiService.getPlayers(requireContext(), new PlayerGroupsNotifier(this));
    }

    private void openPoiDetails(Marker marker) {
        MapPoi poi = markerMap_poiHashMap.get(marker);
        // Group markers also have a MapPoi, so the kind check keeps them from opening details.
        if (poi == null || !"poi".equals(markerspoiMap.get(marker))) return;
        ToolTipDetailsFragment details = new ToolTipDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("poi_data", poi);
        details.setArguments(args);
        // The details are added over the container rather than replacing the map, and put on the
        // back stack so Back removes them.
        getLifecycleActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_container, details, "details").addToBackStack("details").commit();
    }

    /** A POI marker becomes the focused POI. */
    void handleMarkerClicked(Marker marker) {
        // A group marker, or one with no kind recorded, does nothing here.
        if ("poi".equals(markerspoiMap.get(marker))) MapsCoordinator.focusPoi(markerMap_poiHashMap.get(marker));
    }

    void hideAllOverlayViews(boolean hide) {
        overlay_layout.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /** Lists a group's players; closing it brings the map's buttons back. */
    void playersdialog(ArrayList<String> titles, ArrayList<String> images, String deepLink, String groupTitle) {
        // Only the OK button calls hideAllOverlayViews(false); closing the dialog any other way
        // leaves the overlay as it was. No listener is set for the list items.
        new AlertDialog.Builder(getLifecycleActivity())
                .setTitle(groupTitle)
                .setItems(titles.toArray(new String[0]), null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> hideAllOverlayViews(false))
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The map view is destroyed together with the fragment's view, because a new one is
        // inflated if the view is created again.
        mapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // mapView is null if low memory arrives before onCreateView.
        if (mapView != null) mapView.onLowMemory();
    }

    /**
     * The players' answer for the outdoor map: a marker per group, whose grouppoiMap value is
     * "ids|position" (its players' ids and its index in tempPosts), and the click listener for them.
     */
    static class PlayerGroupsNotifier implements MapPlayersNotifier {
        final EmkitMapOutdoorFragment fragment;
        List<MapPlayerGroupData> tempPosts;

        PlayerGroupsNotifier(EmkitMapOutdoorFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPlayersLoaded(List<MapPlayerGroupData> players, List<MapPlayerGroupData> groups) {
            // The answer can arrive after the fragment has left its activity; it is then dropped
            // and mMap is not touched.
            if (!fragment.isAdded()) return;
            fragment.Playerposts = players;
            tempPosts = groups;
            for (int i = 0; i < groups.size(); i++) {
                MapPlayerGroupData group = groups.get(i);
                MapPoi spot = new MapPoi();
                spot.setTitle(group.getEntityTitle());
                spot.setLatitude(group.getLatitude());
                spot.setLongitude(group.getLongitude());
                // Group coordinates are strings too; a null or non-numeric one throws and stops
                // the remaining groups.
                Marker marker = fragment.mMap.addMarker(new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(group.getLatitude()), Double.parseDouble(group.getLongitude())))
                        .title(group.getEntityTitle())
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE)));
                fragment.markerspoiMap.put(marker, "group");
                // The value joins getEntityMeta3 and the group's index with "|": meta3 "abc" at
                // index 2 gives "abc|2".
                fragment.grouppoiMap.put(marker, group.getEntityMeta3() + "|" + i);
                fragment.markerMap_poiHashMap.put(marker, spot);
                // GoogleMap keeps a single marker-click listener, so each pass replaces the
                // previous one, and the one in effect carries the last group's index.
                fragment.mMap.setOnMarkerClickListener(new MarkerClickListener(this, i));
            }
        }
    }
}
