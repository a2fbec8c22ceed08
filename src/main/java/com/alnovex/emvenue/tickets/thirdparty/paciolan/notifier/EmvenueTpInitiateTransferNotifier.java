/*
 * Transfer-start callbacks: the created transfer record, or the failure's message.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpInitiateTransfer;

public interface EmvenueTpInitiateTransferNotifier {
    void onTpInitiateTransferSuccess(EmvenueTpInitiateTransfer transfer);

    void onTpInitiateTransferFailure(String message);
}
