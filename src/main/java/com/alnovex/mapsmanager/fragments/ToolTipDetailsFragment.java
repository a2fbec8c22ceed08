/*
 * Shows one POI's details in its own view. onCreateView inflates fragment_tooltip_details and
 * reads the MapPoi passed as the poi_data argument. It puts that POI's title and description into
 * two text views and gives the close button a CloseClickListener built with this fragment.
 * logFwkEvents records a BUTTON_CLICK analytics event.
 */
package com.alnovex.mapsmanager.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alnovex.mapsmanager.R;
import com.alnovex.mapsmanager.model.MapPoi;
import com.lanmefen.utils.analytics.VzAnalyticsManager;
import com.lanmefen.utils.analytics.model.LogEvent;

/** A POI's details (argument poi_data) over the map; close goes back. */
public class ToolTipDetailsFragment extends Fragment {

    /**
     * Same as getActivity(), so it is null while the fragment is not attached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    void logFwkEvents(Activity activity, String category, String screen, String label) {
        LogEvent event = new LogEvent();
        event.setEventCategory(category);
        event.setEventType("BUTTON_CLICK");
        event.setScreenReference(screen);
        event.setEventValue(label);
        VzAnalyticsManager.logEventFwk(event);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tooltip_details, container, false);
        // requireArguments throws when no arguments were set, and a missing poi_data gives null,
        // which the next line cannot use.
        MapPoi poi = (MapPoi) requireArguments().getSerializable("poi_data");
        ((TextView) view.findViewById(R.id.details_title)).setText(poi.getTitle());
        ((TextView) view.findViewById(R.id.details_description)).setText(poi.getDescription());
        view.findViewById(R.id.details_close).setOnClickListener(new CloseClickListener(this));
        return view;
    }
}
