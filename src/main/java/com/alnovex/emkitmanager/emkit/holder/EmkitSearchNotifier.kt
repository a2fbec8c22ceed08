/*
 * Callbacks for a place search: a results page, or an error.
 */
package com.alnovex.emkitmanager.emkit.holder

import com.alnovex.emkitmanager.holder.SearchResults

interface EmkitSearchNotifier {
    fun onSearchResultSuccess(searchResults: SearchResults?)
    fun onSearchResultError()
}
