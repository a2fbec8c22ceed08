/*
 * Shows one map point's title, category and description from this fragment's arguments, and hands
 * the show-on-map button a click listener built with this fragment.
 */
package com.alnovex.mapsmanager.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alnovex.mapsmanager.R;
import com.alnovex.mapsmanager.model.MapPoi;

/** A POI's card over the SVG map (arguments poi_data, levelSelection); its button shows it on the map. */
public class LegacyToolTipDetailsFragment extends Fragment {
    MapPoi poiData;
    int selectedLevelPostion;

    /**
     * Returns getActivity, so it is null while the fragment is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_legacy_tooltip, container, false);
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle.
        poiData = (MapPoi) requireArguments().getSerializable("poi_data");
        // A missing levelSelection key yields 0.
        selectedLevelPostion = requireArguments().getInt("levelSelection");
        ((TextView) view.findViewById(R.id.tooltip_title)).setText(poiData.getTitle());
        ((TextView) view.findViewById(R.id.tooltip_category)).setText(poiData.getCategory());
        ((TextView) view.findViewById(R.id.tooltip_description)).setText(poiData.getDescription());
        view.findViewById(R.id.tooltip_show_on_map).setOnClickListener(new ToolTipDetailsClickListener(this));
        return view;
    }
}
