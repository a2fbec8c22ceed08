package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import android.view.View;

/**
 * Listens for clicks on the validate button for the signin activity.
 **/
class SigninValidateClickListener implements View.OnClickListener {
    /**
     * Only forwards the click. The validation and the handling of its result are done by
     * validateUser on the activity.
     */
    final EmvenueTpSigninActivity activity;

    /**
     * Create an instance of a signin validate event handler with a reference to the activity.
     *
     * @param activity The activity.
     */
    SigninValidateClickListener(EmvenueTpSigninActivity activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        //Attempt to validate the user.
        this.activity.validateUser();
    }
}
