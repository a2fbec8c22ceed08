/*
 * Receives the regular events listing: the parsed events list on success, or a message on failure.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpRegularEventsList;

public interface EmvenueTpRegularEventsListNotifier {
    void onRegularEventsListSuccess(EmvenueTpRegularEventsList data);

    void onRegularEventsListFailure(String message);
}
