/*
 * Filters the activity's loaded posts as the user types and swaps the map for a result list.
 * Non-empty text hides the map and clears three parallel lists (titles, ids and thumbnails). It
 * then refills them from every post whose title contains the text, ignoring case, and builds a new
 * adapter over them. Empty text, or a search with no matches, restores the map and its follow and
 * refocus buttons. It works directly on the activity's fields, so the three lists must stay
 * index-aligned.
 */
package com.alnovex.mapsmanager.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final FindAPlayerActivity outer;

    SearchTextWatcher(FindAPlayerActivity activity) {
        this.outer = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            this.outer.mapView.setVisibility(View.GONE);
            this.outer.recyclerView.setVisibility(View.VISIBLE);
            this.outer.top_layout.setVisibility(View.VISIBLE);
            this.outer.emkit_btn_outdoor_refocus.setVisibility(View.GONE);
            // The three lists are cleared together so that index i in each one refers to the same
            // post.
            if (this.outer.playerstitles != null) {
                this.outer.playerstitles.clear();
                this.outer.playersids.clear();
                this.outer.playerImages.clear();
            }
            // With no posts loaded, nothing is refilled, and the list panel stays visible over the
            // hidden map.
            if (!(this.outer.posts == null || this.outer.posts.size() <= 0)) {
                // The match is a lowercase substring test, so typing "mes" matches a title such as
                // "Lionel Messi".
                String query = s.toString().toLowerCase();
                for (int i = 0; i < this.outer.posts.size(); i++) {
                    if (this.outer.posts.get(i).getEntityTitle().toLowerCase().contains(query)) {
                        this.outer.playerstitles.add(this.outer.posts.get(i).getEntityTitle());
                        this.outer.playersids.add(this.outer.posts.get(i).getExternalEntityId());
                        this.outer.playerImages.add(this.outer.posts.get(i).getEntityImageThumbnailUrl());
                    }
                }
                // When nothing matches, the screen falls back to the map state, the same as for
                // empty text.
                if (this.outer.playerstitles == null || this.outer.playerstitles.size() <= 0) {
                    this.outer.mapView.setVisibility(View.VISIBLE);
                    this.outer.recyclerView.setVisibility(View.GONE);
                    this.outer.top_layout.setVisibility(View.GONE);
                    this.outer.follow_imageView.setVisibility(View.VISIBLE);
                    this.outer.emkit_btn_outdoor_refocus.setVisibility(View.VISIBLE);
                    return;
                }
                // A fresh adapter is created on every keystroke that finds at least one match.
                this.outer.playersRecyclerAdapter = this.outer.new PlayersRecyclerAdapter(outer, this.outer.playerstitles, this.outer.playersids, this.outer.playerImages);
                this.outer.recyclerView.setAdapter(this.outer.playersRecyclerAdapter);
            }
        } else {
            this.outer.mapView.setVisibility(View.VISIBLE);
            this.outer.recyclerView.setVisibility(View.GONE);
            this.outer.top_layout.setVisibility(View.GONE);
            this.outer.follow_imageView.setVisibility(View.VISIBLE);
            this.outer.emkit_btn_outdoor_refocus.setVisibility(View.VISIBLE);
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
