package com.alnovex.emvenue.holder

import com.alnovex.emvenue.model.EmVenueMenuList

/** Answer to a request for one venue menu by its id. */
interface VenueExtMenuResponseNotifier {
    fun onResponseSuccess(menu: EmVenueMenuList)
    fun onResponseFailure()
}
