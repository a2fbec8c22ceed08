/*
 * Handles taps on a map marker built for the tempPosts entry whose index is given at construction.
 * The marker's type in markerspoiMap picks the path. "players" and "poi" markers only show their
 * info window; "poi" returns false so the map also runs its default marker handling. Any other
 * type is treated as a group, and its comma-separated player ids are matched against Playerposts.
 * Those ids come from grouppoiMap, which may also override the index, or else from the post's
 * getEntityMeta3. The matching titles and thumbnails are then shown in the fragment's players
 * dialog.
 */
package com.alnovex.mapsmanager.fragments;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.lanmefen.utils.logs.Logger;

import java.util.ArrayList;
import java.util.Map;

class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    final EmkitMapOutdoorFragment.PlayerGroupsNotifier outer;
    final int finalI;

    MarkerClickListener(EmkitMapOutdoorFragment.PlayerGroupsNotifier groupCallback, int i) {
        this.outer = groupCallback;
        this.finalI = i;
    }

    public boolean onMarkerClick(Marker marker) {
        // Starts from the construction index; a grouppoiMap value carrying "|" replaces it below.
        int position = this.finalI;
        this.outer.fragment.handleMarkerClicked(marker);
        // Every clickable marker must have an entry in markerspoiMap, because the type is compared
        // without a null check.
        String markerType = this.outer.fragment.markerspoiMap.get(marker);
        if (markerType.equals("players")) {
            marker.showInfoWindow();
            return true;
        } else if (markerType.equals("poi")) {
            marker.showInfoWindow();
            return false;
        } else {
            marker.hideInfoWindow();
            String entitymetaone = null;
            if (!(this.outer.fragment.grouppoiMap == null || this.outer.fragment.grouppoiMap.size() <= 0)) {
                Logger.i(this.outer.fragment.TAG, "group click function value::");
                // The loop does not stop at a match, so if several entries equal this marker, the
                // last one visited wins.
                for (Map.Entry<Marker, String> entryset : this.outer.fragment.grouppoiMap.entrySet()) {
                    if (marker.equals(entryset.getKey())) {
                        Logger.i(this.outer.fragment.TAG, "group click function value1::" + entryset.getValue());
                        // Value is either "ids" or "ids|position"
                        if (entryset.getValue().indexOf("|") != -1) {
                            // For example, "12,15|4" gives the ids "12,15" and index 4, which then
                            // picks the tempPosts entry used for the title.
                            String[] split = entryset.getValue().split("\\|");
                            entitymetaone = split[0];
                            position = Integer.parseInt(split[1]);
                        } else {
                            entitymetaone = entryset.getValue();
                        }
                    }
                }
            }
            Logger.i(this.outer.fragment.TAG, "group click function finalI" + this.finalI);
            if (entitymetaone == null) {
                // With no grouppoiMap entry, the ids come from the tempPosts entry at the current
                // index.
                entitymetaone = this.outer.tempPosts.get(position).getEntityMeta3();
            }
            ArrayList<String> playerstitlestemp = new ArrayList();
            ArrayList<String> playersimagestemp = new ArrayList();
            if (entitymetaone != null && entitymetaone.length() > 0) {
                ArrayList<String> arrayList_entityids = new ArrayList();
                Logger.i(this.outer.fragment.TAG, "group click function" + entitymetaone);
                if (!(entitymetaone == null || entitymetaone.equals(""))) {
                    Logger.i(this.outer.fragment.TAG, "group click function inside");
                    // Ids are split on bare commas without trimming, so "12, 15" yields " 15",
                    // which matches no external entity id.
                    String[] splitentityMeta3 = entitymetaone.split(",");
                    for (String s : splitentityMeta3) {
                        arrayList_entityids.add(s);
                    }
                    if (arrayList_entityids.size() > 0) {
                        if (!(this.outer.fragment.Playerposts == null || this.outer.fragment.Playerposts.size() <= 0)) {
                            for (int m = 0; m < this.outer.fragment.Playerposts.size(); m++) {
                                if (arrayList_entityids.contains(this.outer.fragment.Playerposts.get(m).getExternalEntityId())) {
                                    Logger.i(this.outer.fragment.TAG, "group click function5::" + this.outer.fragment.Playerposts.get(m).getEntityImageThumbnailUrl());
                                    playerstitlestemp.add(this.outer.fragment.Playerposts.get(m).getEntityTitle());
                                    playersimagestemp.add(this.outer.fragment.Playerposts.get(m).getEntityImageThumbnailUrl());
                                }
                            }
                            // The dialog opens only when at least one player matched and the
                            // marker has an entry in markerMap_poiHashMap, which supplies the deep
                            // link.
                            if (!(playerstitlestemp.size() <= 0 || this.outer.fragment.markerMap_poiHashMap.get(marker) == null)) {
                                this.outer.fragment.hideAllOverlayViews(true);
                                this.outer.fragment.playersdialog(playerstitlestemp, playersimagestemp, this.outer.fragment.markerMap_poiHashMap.get(marker).getDeepLink(), this.outer.tempPosts.get(position).getEntityTitle());
                            }
                        }
                    }
                }
            } else {
                // A group with no ids behaves like a plain marker and just shows its info window.
                marker.showInfoWindow();
            }
            // Returning true consumes the tap, so the map's default camera move and info window do
            // not run for group markers.
            return true;
        }
    }
}
