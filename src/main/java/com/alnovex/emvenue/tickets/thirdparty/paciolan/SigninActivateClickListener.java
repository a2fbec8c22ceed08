package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import android.content.Intent;
import android.view.View;

/**
 * Listens for clicks on the activate button for the signin activity.
 **/
class SigninActivateClickListener implements View.OnClickListener {
    final EmvenueTpSigninActivity activity;

    /**
     * Create an instance of a signin activate event handler with a reference to the activity.
     *
     * @param activity The activity.
     */
    SigninActivateClickListener(EmvenueTpSigninActivity activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        //Set the intent to the activate activity.
        Intent intent = new Intent(this.activity, EmvenueTpActivateActivity.class);
        // setFlags overwrites rather than adds, so NEW_TASK is the only flag the intent carries.
        // The signin activity stays open.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
