/*
 * Shows the POIs of MapsCoordinator's selected map item on a VzMapOutdoor and builds one checkbox
 * per distinct category. The checked set starts from the JSON array saved in shared preferences
 * under selected_filter_items. It changes as boxes are ticked, and limits the markers whenever
 * applyFilter runs. The filter and apply button listeners both receive the filter panel container.
 * An empty set shows every POI.
 */
package com.alnovex.mapsmanager.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alnovex.mapsmanager.R;
import com.alnovex.mapsmanager.model.MapItem;
import com.alnovex.mapsmanager.model.MapPoi;
import com.alnovex.mapsmanager.utils.MapsCoordinator;
import com.alnovex.mapsmanager.widgets.maps.VzMapOutdoor;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * An outdoor location's map (the selected map item's POIs on a VzMapOutdoor) with the category
 * filter panel; the chosen categories are kept in selected_filter_items.
 */
public class LegacyOutdoorFragment extends Fragment {
    /**
     * A LinkedHashSet, so each chosen category appears once and keeps the order it was added in.
     */
    final Collection<String> catIds = new LinkedHashSet<>();
    SharedPreferences pref;
    VzMapOutdoor mapOutdoor;
    private List<MapPoi> pois = new ArrayList<>();

    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legacy_outdoor, container, false);
        mapOutdoor = view.findViewById(R.id.outdoor_map);
        pref = getLifecycleActivity().getSharedPreferences("emkit_info", Context.MODE_PRIVATE);
        RelativeLayout filterContainer = view.findViewById(R.id.outdoor_filter_container);
        filterContainer.setTag("0");
        view.findViewById(R.id.outdoor_filter_button).setOnClickListener(new FilterToggleListener(this, filterContainer));
        view.findViewById(R.id.outdoor_filter_apply).setOnClickListener(new FilterApplyListener(this, filterContainer));

        MapItem item = MapsCoordinator.getSelectedMapItem();
        if (item != null && item.getPoiList() != null) pois = item.getPoiList();
        try {
            // A missing preference reads as "[]", meaning no choice; a malformed value drops any
            // ids read so far and starts with none.
            JSONArray saved = new JSONArray(pref.getString("selected_filter_items", "[]"));
            for (int i = 0; i < saved.length(); i++) catIds.add(saved.getString(i));
        } catch (JSONException e) {
            catIds.clear();
        }
        LinearLayout categories = view.findViewById(R.id.outdoor_filter_categories);
        // Categories that already have a checkbox, so POIs sharing a category add a single box, in
        // the order first met.
        List<String> seen = new ArrayList<>();
        for (MapPoi poi : pois) {
            if (seen.contains(poi.getCategory())) continue;
            seen.add(poi.getCategory());
            CheckBox box = new CheckBox(requireContext());
            box.setText(poi.getCategory());
            box.setChecked(catIds.contains(poi.getCategory()));
            // Ticking only edits catIds; the markers change when applyFilter next runs.
            box.setOnCheckedChangeListener((button, checked) -> {
                if (checked) catIds.add(button.getText().toString()); else catIds.remove(button.getText().toString());
            });
            categories.addView(box);
        }
        // The first draw applies the saved choice and moves the camera.
        applyFilter(catIds, true);
        return view;
    }

    /** Shows the markers of the POIs in [categories] (all of them when none is chosen); [moveCamera] centres on them. */
    void applyFilter(Collection<String> categories, boolean moveCamera) {
        List<MapPoi> shown = new ArrayList<>();
        for (MapPoi poi : pois) {
            // Example: POIs in Food, Shop and Food with catIds {Food} show the two Food POIs; with
            // catIds empty all three show.
            if (categories.isEmpty() || categories.contains(poi.getCategory())) shown.add(poi);
        }
        mapOutdoor.displayPoiMarkers(shown, moveCamera);
    }
}
