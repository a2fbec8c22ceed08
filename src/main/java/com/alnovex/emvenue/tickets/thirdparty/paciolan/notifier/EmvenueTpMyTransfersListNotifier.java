/*
 * Receives the outcome of a transfers-list request: the parsed list on success, nothing on
 * failure.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTransfersList;

public interface EmvenueTpMyTransfersListNotifier {
    void onResponseSuccess(EmvenueTpMyTransfersList data);

    void onResponseFailure();
}
