/*
 * Receives a cart save's outcome: response text, or a failure without details.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

public interface EmvenueTpSaveCartNotifier {
    void onTpSaveCartSuccess(String response);

    void onTpSaveCartFailure();
}
