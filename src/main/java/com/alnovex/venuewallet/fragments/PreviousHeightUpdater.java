/*
 * Copies the bottom-up layout's current measured height into the fragment's previousHeight field
 * each time it runs.
 */
package com.alnovex.venuewallet.fragments;

/**
 * Class created to update the Previous height variable
 */
class PreviousHeightUpdater implements Runnable {
    final EcommerceAddTipFragment fragment;

    PreviousHeightUpdater(EcommerceAddTipFragment ecommerceaddtipfragment) {
        fragment = ecommerceaddtipfragment;
    }

    public void run() {
        fragment.previousHeight = fragment.originalBottomUpLayout.getMeasuredHeight();
    }
}
