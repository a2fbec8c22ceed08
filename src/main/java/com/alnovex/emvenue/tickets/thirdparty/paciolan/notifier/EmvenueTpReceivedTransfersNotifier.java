/*
 * Receives one transfer's details: the parsed transfer on success, or a message on failure.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTransfers;

public interface EmvenueTpReceivedTransfersNotifier {
    void onResponseSuccess(EmvenueTpMyTransfers data);

    void onResponseFailure(String message);
}
