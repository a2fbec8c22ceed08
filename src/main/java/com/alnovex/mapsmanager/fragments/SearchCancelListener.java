/*
 * The keyboard is hidden first, then the query is cleared and the map view is rebuilt and shown.
 */
package com.alnovex.mapsmanager.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lanmefen.utils.logs.Logger;

/**
 * Cancels the search and returns to the map.
 */
class SearchCancelListener implements View.OnClickListener {
    final LegacySvgFragment svgFragment;

    SearchCancelListener(LegacySvgFragment svgfragment) {
        this.svgFragment = svgfragment;
    }

    public void onClick(View v) {
        Logger.i("EmkitSvgFragment", "cancel_textView setOnClickListener");
        ((InputMethodManager) svgFragment.getLifecycleActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(LegacySvgFragment.search_editText.getApplicationWindowToken(), 0);
        // The query is cleared before buildView runs, so the field is already empty during the
        // rebuild.
        svgFragment.search = "";
        svgFragment.buildView();
        svgFragment.mapVisibility();
    }
}
