/*
 * Add-offer callbacks: the resulting cart on success, nothing on failure.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpCartList;

public interface EmvenueTpAddOfferResponseNotifier {
    void addOfferResponseSuccess(EmvenueTpCartList cartList);

    void addOfferResponseFailure();
}
