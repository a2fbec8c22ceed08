/*
 * Callbacks for the master's my-tickets load: the ticket list, or a failure with no detail.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpmyTicketsList;

public interface EmvenueTpMyTransferCallApiNotifier {
    void emvenueMyTicketcallApiSuccess(EmvenueTpmyTicketsList data);

    void emvenueMyTicketcallApiFailure();
}
