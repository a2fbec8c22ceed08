/*
 * Receives a transfer acceptance's outcome: response text, or a failure without details.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

public interface EmvenueTpProcessTransferNotifier {
    void onTpProcessTransferSuccess(String response);

    void onTpProcessTransferFailure();
}
