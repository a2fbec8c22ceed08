/*
 * Keeps a leading "$" on the transfer amount field by adding the prefix back whenever an edit
 * leaves it out.
 */
package com.alnovex.venuewallet.fragments;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

class DollarPrefixWatcher
        implements TextWatcher {
    final EcommerceTransferBenefitsFragment fragment;

    DollarPrefixWatcher(EcommerceTransferBenefitsFragment ecommercetransferbenefitsfragment) {
        fragment = ecommercetransferbenefitsfragment;
    }

    public void afterTextChanged(Editable editable) {
        if (!editable.toString().startsWith("$")) {
            // setText fires this watcher again, but the new text already starts with "$", so it
            // stops after one pass; e.g. deleting the "$" from "$5" leaves "5", which becomes "$5"
            // with the cursor moved to the end.
            fragment.transferAmountEdit.setText((new StringBuilder()).append("$").append(editable.toString()).toString());
            Selection.setSelection(fragment.transferAmountEdit.getText(), fragment.transferAmountEdit.getText().length());
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }
}
