/*
 * Charge-title callbacks: the fee list for a season, or an error message.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpChargeTitles;

public interface EmvenueTpChargeTitlesNotifier {
    void onChargeTitleSuccess(EmvenueTpChargeTitles data);

    void onChargeTitleFailure(String message);
}
