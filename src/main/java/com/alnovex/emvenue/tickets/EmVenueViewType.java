package com.alnovex.emvenue.tickets;

/** The EmVenue screens displayeMVenueView can show. */
public enum EmVenueViewType {
    EMVENUEVIEW_SHOP
}
