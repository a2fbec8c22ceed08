/*
 * Create-cart callbacks: the cart plus the answer's HTTP headers, or an error message.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpCartList;

public interface EmvenueTpCartNotifier {
    void onTpCartSuccess(EmvenueTpCartList cartList, okhttp3.Headers headers);

    void onTpCartFailure(String message);
}
