/*
 * Ticket-search callbacks: the best seats found for a quantity, or an error message.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpFindTickets;

public interface EmvenueTpFindTicketsNotifier {
    void onFindTicketsSuccess(EmvenueTpFindTickets data);

    void onFindTicketsFailure(String message);
}
