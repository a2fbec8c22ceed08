package com.alnovex.emkitmanager.holder

/** One page of the venue places found near a point, nearest first. */
class SearchResults(
    var pageNo: Int = 0,
    var totalResults: Int = 0,
    var results: List<SearchResult>? = null
)

/** A place found, [distance] metres from the point searched. */
class SearchResult(var name: String? = null, var lat: Double = 0.0, var lng: Double = 0.0, var distance: Double = 0.0)
