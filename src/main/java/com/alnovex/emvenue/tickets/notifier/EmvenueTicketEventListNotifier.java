/*
 * Callbacks for the ticket event list fetch: the list, or failure.
 */
package com.alnovex.emvenue.tickets.notifier;

import com.alnovex.emvenue.tickets.EmvenueTicketEventList;

public interface EmvenueTicketEventListNotifier {
    void emvenueonEventListSuccess(EmvenueTicketEventList eventList);

    void emvenueonEventListFailure();
}
