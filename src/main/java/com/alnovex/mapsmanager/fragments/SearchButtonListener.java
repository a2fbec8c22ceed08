/*
 * Opens the search screen with an empty query: the level list is hidden, the stored and typed
 * search text are cleared, the view switches to search, and the soft keyboard is toggled for the
 * search field.
 */
package com.alnovex.mapsmanager.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanmefen.utils.logs.Logger;

class SearchButtonListener implements View.OnClickListener {
    final LegacySvgFragment svgFragment;

    SearchButtonListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    public void onClick(View v) {
        Logger.i("EmkitSvgFragment", "search_image setOnClickListener");
        svgFragment.levelids_list_layout.setVisibility(View.GONE);
        svgFragment.search = "";
        LegacySvgFragment.search_editText.setText("");
        LegacySvgFragment.search_editText.requestFocus();
        // Empty text is passed to onChangedText so its handling runs with no query.
        svgFragment.onChangedText("");
        svgFragment.searchVisibility();
        // These are set after searchVisibility, so the no-matches text ends up shown and the
        // result list hidden, whatever that method chose.
        svgFragment.nomatches_textView.setVisibility(View.VISIBLE);
        svgFragment.search_poi_listview.setVisibility(View.GONE);
        ((InputMethodManager) svgFragment.getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInputFromWindow(LegacySvgFragment.search_editText.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }
}
