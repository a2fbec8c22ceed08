/*
 * Delete-cart callbacks: response text on success, no detail on failure.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

public interface EmvenueTpBTDeleteCartNotifier {
    void onTpBTDeleteCartSuccess(String response);

    void onTpBTDeleteCartFailure();
}
