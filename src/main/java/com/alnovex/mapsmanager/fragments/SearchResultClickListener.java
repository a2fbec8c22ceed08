/*
 * Handles a tap on a search result in one of three ways. Tag results show the SVG map on the
 * item's level and switch to the result view. Results whose level type equals the
 * emkit_map_leveltype string open the outdoor fragment with that map's POI list. All others look
 * up the POI by id across every map and open a tooltip details fragment over the container. The
 * chosen names, lists and POI are passed through fields of LegacySvgFragment, several of them
 * static.
 */
package com.alnovex.mapsmanager.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;

import com.alnovex.mapsmanager.R;
import com.alnovex.mapsmanager.model.MapPoi;
import com.alnovex.mapsmanager.model.SearchEntryItem;
import com.lanmefen.utils.logs.Logger;

class SearchResultClickListener implements AdapterView.OnItemClickListener {
    final LegacySvgFragment svgFragment;

    SearchResultClickListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> a, View view, int i, long id) {

        // i indexes svgFragment.items directly, so that list must match the adapter's rows.
        final SearchEntryItem item = svgFragment.items.get(i);

        Logger.i("EmkitSvgFragment", "the poi id is :::" + item.poiIds);
        if (item.searchtag) {
            Logger.i("EmkitSvgFragment", "search_poi_listview is going to if");
            svgFragment.fragmentLayout.setVisibility(View.GONE);
            svgFragment.webView.setVisibility(View.VISIBLE);
            svgFragment.nearmeflag = false;
            // nearmeflag is cleared before the item's level is opened, and true is passed as the
            // second argument.
            svgFragment.openingMapBasedOnLayers(item.levelId, true);
            svgFragment.searchresultVisibility();
            svgFragment.searchmapTagname = item.poiTitles;
            // The tag and outdoor branches each set one of the two search names and clear the
            // other.
            LegacySvgFragment.searchmapPoiname = "";
            ((InputMethodManager) svgFragment.getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(LegacySvgFragment.search_editText.getWindowToken(), 0);
        } else {
            Logger.i("EmkitSvgFragment", "search_poi_listview is going to else");
            ((InputMethodManager) svgFragment.getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(LegacySvgFragment.search_editText.getWindowToken(), 0);
            if (item.levelType.equals(svgFragment.getResources().getString(R.string.emkit_map_leveltype))) {
                Logger.i("EmkitSvgFragment", "search_poi_listview is going to else if");
                LegacySvgFragment.searchmapPoiname = item.poiTitles;
                svgFragment.searchmapTagname = "";
                svgFragment.searchmapPoiid = item.poiIds;

                svgFragment.webView.setVisibility(View.GONE);
                svgFragment.fragmentLayout.setVisibility(View.VISIBLE);

                // Every map with this level type and a non-empty POI list assigns outdoorMapList,
                // so the last such map wins; if no map qualifies, the earlier list stays.
                for (int i1 = 0; i1 < svgFragment.stores.getMaps().size(); i1++) {
                    if (svgFragment.stores.getMaps().get(i1).getLevelType().equals(svgFragment.getResources().getString(R.string.emkit_map_leveltype))) {
                        if (svgFragment.stores.getMaps().get(i1).getPoiList().size() > 0) {
                            LegacySvgFragment.outdoorMapList = svgFragment.stores.getMaps().get(i1).getPoiList();
                        }

                    }

                }

                svgFragment.fragmentManager = svgFragment.getLifecycleActivity().getSupportFragmentManager();
                svgFragment.fragmentTransaction = svgFragment.fragmentManager.beginTransaction();
                EmkitMapOutdoorFragment fragment = new EmkitMapOutdoorFragment();
                // This is the same back-stacked replace as in OutdoorMapButtonListener.
                svgFragment.fragmentTransaction.replace(R.id.frame_container, fragment, svgFragment.getResources().getString(R.string.emkit_map_outdoormap)).addToBackStack("setting").commit();
            } else {

                for (int i1 = 0; i1 < svgFragment.stores.getMaps().size(); i1++) {


                    // break leaves only the inner loop while the outer loop continues, so a
                    // matching id in a later map overwrites poiData, and with no match poiData
                    // keeps its earlier value.
                    for (final MapPoi poiV : svgFragment.stores.getMaps().get(i1).getPoiList()) {
                        if (poiV.getPoiId().equals(item.poiIds)) {
                            Logger.i("EmkitSvgFragment", "the poi id is 1 :::" + poiV.getPoiId());
                            LegacySvgFragment.poiData = poiV;
                            break;
                        }
                    }


                }
                LegacySvgFragment.searchFlag = true;
                svgFragment.fragmentManager = svgFragment.getLifecycleActivity().getSupportFragmentManager();
                svgFragment.fragmentTransaction = svgFragment.fragmentManager.beginTransaction();
                LegacyToolTipDetailsFragment dialog = new LegacyToolTipDetailsFragment();
                Bundle b = new Bundle();
                // poiData goes in as a Serializable together with the selected level position; the
                // tooltip is added on top of frame_container rather than replacing it, and is not
                // put on the back stack.
                b.putSerializable("poi_data", LegacySvgFragment.poiData);
                b.putInt("levelSelection", svgFragment.selectedLevelPosition);
                dialog.setArguments(b);
                svgFragment.fragmentTransaction.add(R.id.frame_container, dialog, "tooltip").commit();
            }


        }
    }
}
