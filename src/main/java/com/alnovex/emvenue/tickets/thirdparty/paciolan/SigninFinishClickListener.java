package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import android.view.View;

/**
 * Listens for clicks on the cancel button for the signin activity.
 **/
class SigninFinishClickListener implements View.OnClickListener {
    /**
     * Held for the listener's lifetime, so the activity stays reachable as long as the button
     * keeps this listener.
     */
    final EmvenueTpSigninActivity activity;

    /**
     * Create an instance of a finish event handler with a reference to the activity.
     *
     * @param activity The activity
     */
    SigninFinishClickListener(EmvenueTpSigninActivity activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        //Finish the activity.
        this.activity.finish();
    }
}
