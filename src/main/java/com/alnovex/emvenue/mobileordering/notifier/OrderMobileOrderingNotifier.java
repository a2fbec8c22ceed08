package com.alnovex.emvenue.mobileordering.notifier;

/** Told when mobile ordering's details have been fetched (read them from EmvenueMobileOrderMaster). */
public interface OrderMobileOrderingNotifier {
    void orderMobileOrderingSuccess();

    void orderMobileOrderingFailure();
}
