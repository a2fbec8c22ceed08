package com.alnovex.emvenue.mobileordering.model

/**
 * A vendor (point of interest) that takes mobile orders. customMetadata3 is "mobileOrder=inactive"
 * for a vendor that takes none now, customMetadata5 the vendor's venue id, customMetadata6 its
 * wait time.
 */
class OrderPoiList(
    var poiTitle: String? = null,
    var poiDetailImage: String? = null,
    var poi_description: String? = null,
    var customMetadata3: String? = null,
    var customMetadata5: String? = null,
    var customMetadata6: String? = null
)
