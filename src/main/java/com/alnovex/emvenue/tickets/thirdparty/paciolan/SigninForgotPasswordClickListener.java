package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import android.content.Intent;
import android.view.View;

/**
 * Listens for clicks on the forgot password button for the signin activity.
 **/
class SigninForgotPasswordClickListener implements View.OnClickListener {
    final EmvenueTpSigninActivity activity;

    /**
     * Create an instance of a signin forgot password event handler with a reference to the activity.
     *
     * @param activity The activity.
     */
    SigninForgotPasswordClickListener(EmvenueTpSigninActivity activity) {
        this.activity = activity;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        //Set the intent to the forgot password activity.
        Intent intent = new Intent(this.activity, EmvenueTpForgotPasswordActivity.class);
        // setFlags overwrites rather than adds, so NEW_TASK is the only flag the intent carries.
        // The signin activity is not finished here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.activity.startActivity(intent);
    }
}
