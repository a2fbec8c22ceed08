/*
 * My-tickets callbacks: the patron's ticket list, or an error message.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpmyTicketsList;

public interface EmvenueTpMyTicketsListNotifier {
    void getMyTicketsListSuccess(EmvenueTpmyTicketsList data);

    void getMyTicketsListFailure(String message);
}
