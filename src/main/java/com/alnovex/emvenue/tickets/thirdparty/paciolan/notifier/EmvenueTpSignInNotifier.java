package com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier;

/** Told by the sign-in screen when the patron has signed in (kept by loginWithPaciolan). */
public interface EmvenueTpSignInNotifier {
    void onSignInSuccess(String patronId);
}
