/*
 * Patron-lookup callbacks: the patron id, or an error message.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

public interface EmvenueTpFindPatronIdNotifier {
    void onFindPatronSuccess(String patronId);

    void onFindPatronFailure(String message);
}
