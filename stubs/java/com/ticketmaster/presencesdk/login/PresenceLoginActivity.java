// Stand-in for the ticketing presence SDK (not served by any registry), written from this app's callers.
package com.ticketmaster.presencesdk.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ticketmaster.presencesdk.PresenceSDK;

/**
 * The login window of PresenceSDK.startLoginFlow: an e-mail and a password that the ticket service
 * checks. Leaving it without signing in cancels the flow.
 */
public class PresenceLoginActivity extends Activity {

    private PresenceSDK sdk;
    private boolean ended;
    private boolean shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk = PresenceSDK.getPresenceSDK(this);
        int[] colors = sdk.brandingColors();
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        column.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setText(sdk.loginTitle());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20);
        title.setPadding(pad, pad, pad, pad);
        if (colors != null) title.setBackgroundColor(colors[0]);
        column.addView(title);

        EditText email = new EditText(this);
        email.setHint("E-mail");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        column.addView(email);

        EditText password = new EditText(this);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        column.addView(password);

        Button signIn = new Button(this);
        signIn.setText("Sign in");
        if (colors != null) signIn.setBackgroundColor(colors[1]);
        signIn.setOnClickListener(v -> {
            signIn.setEnabled(false);
            ended = true;
            sdk.login(email.getText().toString().trim(), password.getText().toString(), this::finish);
        });
        column.addView(signIn);

        if (sdk.offersForgotPassword()) {
            TextView forgot = new TextView(this);
            forgot.setText("Forgot password?");
            forgot.setPadding(0, pad, 0, 0);
            if (colors != null) forgot.setTextColor(colors[2]);
            forgot.setOnClickListener(v -> sdk.forgotPasswordClicked());
            column.addView(forgot);
        }
        setContentView(column);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!shown) {
            shown = true;
            sdk.windowShown();
        }
    }

    /** Closing the window (back, or any finish) before signing in cancels the flow. */
    @Override
    public void finish() {
        if (!ended) {
            ended = true;
            sdk.cancelLogin();
        }
        super.finish();
    }
}
