/*
 * Receives a sign-in check's outcome: the parsed sign-in response on success, nothing on failure.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTicketsSigninResponse;

public interface EmvenueTpSiginResponseNotifier {
    void onResponseSuccess(EmvenueTpMyTicketsSigninResponse response);

    void onResponseFailure();
}
