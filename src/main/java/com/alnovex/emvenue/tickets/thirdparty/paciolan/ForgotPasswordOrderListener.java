package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import android.view.View;
import android.widget.ImageView;

import com.alnovex.emvenue.mobileordering.EmvenueMobileOrderMaster;
import com.alnovex.emvenue.mobileordering.model.OrderSaveInfo;
import com.alnovex.emvenue.mobileordering.notifier.OrderMobileOrderingNotifier;
import com.alnovex.emvenue.pwa.tickets.model.AccessPageDetailsResponse;
import com.lanmefen.utils.network.images.ImageLoader;

/**
 * Listens for success on ordering to load the image.
 **/
class ForgotPasswordOrderListener implements OrderMobileOrderingNotifier {
    final EmvenueTpForgotPasswordActivity activity;
    final ImageView logoImg;

    /**
     * Create an instance of a forgot password event handler with a reference to the activity.
     *
     * @param activity The activity.
     */
    ForgotPasswordOrderListener(EmvenueTpForgotPasswordActivity activity, ImageView logoImg) {
        this.activity = activity;
        this.logoImg = logoImg;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void orderMobileOrderingSuccess() {
        // The order info is read from EmvenueMobileOrderMaster when the callback fires, not passed
        // in by the notifier.
        OrderSaveInfo info = EmvenueMobileOrderMaster.getInstance(this.activity).getOrderSaveInfo();
        if (info != null && info.getAccessPageDetails() != null) {
            AccessPageDetailsResponse response = info.getAccessPageDetails();
            // A null, empty or whitespace-only URL leaves the logo with its current visibility and
            // image.
            if (response != null && response.getAccessPageBrandingImageUrl() != null && !response.getAccessPageBrandingImageUrl().trim().isEmpty()) {
                // Made visible before the load starts, so the view stays visible whether or not
                // the new image arrives.
                this.logoImg.setVisibility(View.VISIBLE);
                //Attempt to replace the image with an updated version.
                ImageLoader.load(response.getAccessPageBrandingImageUrl()).into(this.logoImg);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void orderMobileOrderingFailure() {

    }
}
