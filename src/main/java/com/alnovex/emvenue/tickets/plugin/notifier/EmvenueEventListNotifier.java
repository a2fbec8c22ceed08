package com.alnovex.emvenue.tickets.plugin.notifier;

/** The venue's event list as its JSON text. */
public interface EmvenueEventListNotifier {
    void emvenueonEventListSuccess(String verificationResponse);

    void emvenueonEventListFailure();
}
