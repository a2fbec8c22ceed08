package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnovex.emvenue.mobileordering.EmvenueMobileOrderMaster;
import com.alnovex.emvenue.mobileordering.model.OrderSaveInfo;
import com.alnovex.emvenue.mobileordering.notifier.OrderMobileOrderingNotifier;
import com.alnovex.emvenue.pwa.tickets.model.AccessPageDetailsResponse;
import com.lanmefen.utils.network.images.ImageLoader;

/**
 * Listens for success on ordering to update the description and load the image.
 **/
class SigninOrderListener implements OrderMobileOrderingNotifier {
    final EmvenueTpSigninActivity activity;
    final TextView descText;
    final ImageView logo;

    /**
     * Create an instance of a signin order event handler with a reference to the activity.
     *
     * @param activity The activity.
     * @param descText The description text.
     * @param logo     The logo.
     */
    SigninOrderListener(EmvenueTpSigninActivity activity, TextView descText, ImageView logo) {
        this.activity = activity;
        this.descText = descText;
        this.logo = logo;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void orderMobileOrderingSuccess() {
        // The order info is read through activity.context when the callback fires, not passed in
        // by the notifier.
        OrderSaveInfo info = EmvenueMobileOrderMaster.getInstance(this.activity.context).getOrderSaveInfo();
        if (info != null && info.getAccessPageDetails() != null) {
            AccessPageDetailsResponse response = info.getAccessPageDetails();

            // Web options take precedence. Once web options exist, native copy text is never used,
            // even if the web primary copy text is missing or blank.
            if (response != null && response.getOptions() != null && response.getOptions().getWeb() != null) {
                // Null, empty or whitespace-only copy text keeps the current description.
                // Otherwise the text is parsed as HTML before it is shown.
                if (response.getOptions().getWeb().getPrimary() != null && response.getOptions().getWeb().getPrimary().getCopyText() != null && !response.getOptions().getWeb().getPrimary().getCopyText().trim().isEmpty()) {
                    //Set copy text for the signin portion from web tap.
                    this.descText.setText(Html.fromHtml(response.getOptions().getWeb().getPrimary().getCopyText()));
                }
            } else if (response != null && response.getOptions() != null && response.getOptions().getNativeOptions() != null && response.getOptions().getNativeOptions().getPrimary() != null && response.getOptions().getNativeOptions().getPrimary().getCopyText() != null && !response.getOptions().getNativeOptions().getPrimary().getCopyText().trim().isEmpty()) {
                //Set copy text for the signin portion from native options.
                this.descText.setText(Html.fromHtml(response.getOptions().getNativeOptions().getPrimary().getCopyText()));
            }

            // Checked independently of the copy text, so the logo can update even when the
            // description does not. This listener never changes the logo's visibility.
            if (response != null && response.getAccessPageBrandingImageUrl() != null && !response.getAccessPageBrandingImageUrl().trim().isEmpty()) {
                //Attempt to replace the image with an updated version.
                ImageLoader.load(response.getAccessPageBrandingImageUrl()).into(this.logo);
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
