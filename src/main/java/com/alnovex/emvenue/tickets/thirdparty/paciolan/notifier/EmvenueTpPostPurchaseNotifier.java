/*
 * Receives a purchase post's outcome: response text, or a failure message.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

public interface EmvenueTpPostPurchaseNotifier {
    void onPostPurchaseSuccess(String response);

    void onPostPurchaseFailure(String message);
}
