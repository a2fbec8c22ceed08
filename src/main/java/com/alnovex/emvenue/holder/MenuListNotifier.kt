package com.alnovex.emvenue.holder

import com.alnovex.emvenue.model.EmVenueMenuResponse

/** Answer to a menu request. */
interface MenuListNotifier {
    fun onMenuListSuccess(response: EmVenueMenuResponse?)
    fun onMenuListFailure()
}
