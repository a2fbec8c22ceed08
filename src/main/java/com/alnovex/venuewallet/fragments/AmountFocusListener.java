/*
 * Resets the transfer amount field to "$0.0" when focus leaves it blank or holding only "$".
 */
package com.alnovex.venuewallet.fragments;

import android.view.View;

class AmountFocusListener implements android.view.View.OnFocusChangeListener {
    final EcommerceTransferBenefitsFragment fragment;

    AmountFocusListener(EcommerceTransferBenefitsFragment ecommercetransferbenefitsfragment)
    {
        fragment = ecommercetransferbenefitsfragment;
    }

    public void onFocusChange(View view, boolean flag)
    {
        // Text is trimmed and compared case-insensitively, so " $ " also counts as empty; gaining
        // focus changes nothing.
        if(!flag && (fragment.transferAmountEdit.getText().toString().trim().equalsIgnoreCase("") || fragment.transferAmountEdit.getText().toString().trim().equalsIgnoreCase("$")))
            fragment.transferAmountEdit.setText("$0.0");
    }
}
