/*
 * Handles the back button on the full-screen QR code view: it logs the click, pops the back stack,
 * then detaches and reattaches the fragment tagged "normal_wallet" so that its view is rebuilt.
 */
package com.alnovex.venuewallet.fragments;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

class BackClickListener implements android.view.View.OnClickListener {
    final EcommerceQRCodeFullScreenFragment walletFragment;

    BackClickListener(EcommerceQRCodeFullScreenFragment ecommerceqrcodefullscreenfragment) {
        walletFragment = ecommerceqrcodefullscreenfragment;
    }

    public void onClick(View view) {
        walletFragment.logFwkEvents(walletFragment.getLifecycleActivity(), "BUTTON_CLICK", "Wallet", "QR Code full screen back pressed");
        // popBackStack is asynchronous, so the pop is queued rather than run before the lookup
        // below.
        walletFragment.getLifecycleActivity().getSupportFragmentManager().popBackStack();
        // Detaching and then attaching in one transaction recreates the wallet fragment's view;
        // this is skipped when no fragment has that tag.
        Fragment fragment = walletFragment.getLifecycleActivity().getSupportFragmentManager().findFragmentByTag("normal_wallet");
        if (fragment != null) {
            FragmentTransaction fragmenttransaction = walletFragment.getLifecycleActivity().getSupportFragmentManager().beginTransaction();
            fragmenttransaction.detach(fragment);
            fragmenttransaction.attach(fragment);
            fragmenttransaction.commit();
        }
    }
}
