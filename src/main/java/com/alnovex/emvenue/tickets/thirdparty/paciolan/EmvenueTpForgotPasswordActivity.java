/*
 * Inflates the password-reset layout and wires the cancel button to a listener built with this
 * activity. It then asks the mobile-order master for the access page details, handing the logo
 * view to the listener that receives them.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alnovex.emvenue.R;
import com.alnovex.emvenue.mobileordering.EmvenueMobileOrderMaster;

/** How to reset a ticket account's password, with the access page's logo; Cancel closes it. */
public class EmvenueTpForgotPasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emvenue_tp_forgot_password_activity);
        findViewById(R.id.emvenue_tp_forgot_password_cancel).setOnClickListener(new ForgotPasswordFinishClickListener(this));
        ImageView logo = findViewById(R.id.emvenue_tp_forgot_password_logo);
        EmvenueMobileOrderMaster.getInstance(this).getAccessPageDetails(new ForgotPasswordOrderListener(this, logo));
    }
}
