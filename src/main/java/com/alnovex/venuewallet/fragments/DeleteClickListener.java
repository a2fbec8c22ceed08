/*
 * Opens the fragment's delete alert dialog when the delete control is tapped, passing it the
 * ecom_delete string resource.
 */
package com.alnovex.venuewallet.fragments;

import android.view.View;

import com.alnovex.venuewallet.R;

class DeleteClickListener implements android.view.View.OnClickListener {
    final EcommerceQRCodeFullScreenFragment fragment;

    DeleteClickListener(EcommerceQRCodeFullScreenFragment ecommerceqrcodefullscreenfragment) {
        fragment = ecommerceqrcodefullscreenfragment;
    }

    public void onClick(View view) {
        fragment.showDeleteAlertDialog(fragment.getLifecycleActivity().getString(R.string.ecom_delete));
    }
}
