/*
 * Cart-delete callbacks: response text on success, no detail on failure.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

public interface EmvenueTpDeleteCartNotifier {
    void onTpDeleteCartSuccess(String response);

    void onTpDeleteCartFailure();
}
