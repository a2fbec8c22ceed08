/*
 * Parking-search callbacks: the spaces found, in the seat model, or an error message.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpFindTickets;

public interface EmvenueTpFindParkingNotifier {
    void onFindParkingSuccess(EmvenueTpFindTickets data);

    void onFindParkingFailure(String message);
}
