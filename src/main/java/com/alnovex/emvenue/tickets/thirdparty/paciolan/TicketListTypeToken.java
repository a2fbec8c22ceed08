package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import com.google.gson.reflect.TypeToken;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTickets;

import java.util.ArrayList;

/**
 * Type token for deserializing a list of tickets.
 */
class TicketListTypeToken extends TypeToken<ArrayList<EmvenueTpMyTickets>> {

    final EmvenueTpMyTicketsScanActivity activity;

    /**
     * Create an instance of a ticket list type token with a reference to the activity.
     *
     * @param activity The activity
     */
    TicketListTypeToken(EmvenueTpMyTicketsScanActivity activity) {
        // The subclass declaration fixes ArrayList of EmvenueTpMyTickets as the type Gson
        // deserializes into. The activity plays no part in that.
        super();
        this.activity = activity;
    }
}
