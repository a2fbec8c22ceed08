/*
 * Runs the transfer-benefits complete button: it hides the keyboard, logs the click, then hands
 * off to the fragment's validation of the transfer input.
 */
package com.alnovex.venuewallet.fragments;

import android.view.View;

class CompleteClickListener implements android.view.View.OnClickListener {
    final EcommerceTransferBenefitsFragment fragment;

    CompleteClickListener(EcommerceTransferBenefitsFragment ecommercetransferbenefitsfragment) {
        fragment = ecommercetransferbenefitsfragment;
    }

    public void onClick(View view) {
        fragment.hideKeyboard();
        fragment.logFwkEvents(fragment.getLifecycleActivity(), "BUTTON_CLICK", "Wallet", "Transfer benefits complete button pressed");
        fragment.validateTransferData();
    }
}
