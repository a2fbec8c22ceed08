/*
 * validateUser, called through the sign-in button's listener, builds one JSON body from the
 * trimmed e-mail and the raw password. verifySigninDetails checks that body first, and only a
 * valid answer leads to getPatronId with the same body. The patron id and e-mail are then saved in
 * the external ticket master, any sign-in notifier the master holds is told, and the tickets
 * screen replaces this one. The other buttons and the access-page header are wired to separate
 * listener classes that receive this activity.
 */
package com.alnovex.emvenue.tickets.thirdparty.paciolan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alnovex.emvenue.R;
import com.alnovex.emvenue.mobileordering.EmvenueMobileOrderMaster;
import com.alnovex.emvenue.tickets.EmvenueExternalTicketMaster;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmkitPaciolanInfo;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.holder.EmvenueTpMyTicketsSigninResponse;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpFindPatronIdNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpSiginResponseNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.notifier.EmvenueTpSignInNotifier;
import com.alnovex.emvenue.tickets.thirdparty.paciolan.utils.EmvenueTpAPIService;
import com.alnovex.emvenue.utils.EmvenueUtility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Signs the patron in to the ticket account with e-mail and password, keeps the patron id and
 * opens the tickets.
 */
public class EmvenueTpSigninActivity extends AppCompatActivity {

    /**
     * Set in onCreate and used to start the tickets screen from inside the nested callbacks.
     */
    Context context;
    private EditText emailEdit;
    private EditText passwordEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.emvenue_tp_signin_activity);
        emailEdit = findViewById(R.id.emvenue_tp_signin_email);
        passwordEdit = findViewById(R.id.emvenue_tp_signin_password);
        TextView descText = findViewById(R.id.emvenue_tp_signin_desc);
        ImageView logo = findViewById(R.id.emvenue_tp_signin_logo);
        findViewById(R.id.emvenue_tp_signin_button).setOnClickListener(new SigninValidateClickListener(this));
        findViewById(R.id.emvenue_tp_signin_activate).setOnClickListener(new SigninActivateClickListener(this));
        findViewById(R.id.emvenue_tp_signin_forgot_password).setOnClickListener(new SigninForgotPasswordClickListener(this));
        findViewById(R.id.emvenue_tp_signin_cancel).setOnClickListener(new SigninFinishClickListener(this));
        EmvenueMobileOrderMaster.getInstance(this).getAccessPageDetails(new SigninOrderListener(this, descText, logo));
    }

    /** Checks the e-mail and password with the box office, then finds and keeps the patron id. */
    void validateUser() {
        // The e-mail is trimmed but the password is not, so spaces around the password are sent as
        // typed.
        final String email = emailEdit.getText().toString().trim();
        final String body;
        try {
            body = new JSONObject().put("email", email).put("password", passwordEdit.getText().toString()).toString();
        } catch (JSONException e) {
            return;
        }
        // One service instance makes both calls; the second is made inside the first call's
        // success callback.
        final EmvenueTpAPIService service = new EmvenueTpAPIService(this);
        service.verifySigninDetails(body, null, new EmvenueTpSiginResponseNotifier() {
            @Override
            public void onResponseSuccess(EmvenueTpMyTicketsSigninResponse response) {
                if (!response.getValid()) {
                    // An invalid answer shows the server's detail when there is one; a missing
                    // errorDescription or a null detail falls back to the generic failure text.
                    String why = response.getErrorDescription() != null ? response.getErrorDescription().getDetail() : null;
                    showError(why != null ? why : getString(R.string.emvenue_tp_signin_failed));
                    return;
                }
                // The same body, e-mail and password, is sent again to look up the patron id.
                service.getPatronId(body, new EmvenueTpFindPatronIdNotifier() {
                    @Override
                    public void onFindPatronSuccess(String patronId) {
                        EmvenueExternalTicketMaster master = EmvenueExternalTicketMaster.getInstance(getApplicationContext());
                        EmkitPaciolanInfo info = new EmkitPaciolanInfo();
                        info.setPatronId(patronId);
                        info.setEmail(email);
                        // Saved before the notifier is called and the tickets screen is started;
                        // isFirstTimeCartFlag keeps its default of false.
                        master.saveSignInResponse(info);
                        EmvenueTpSignInNotifier notifier = master.getEmvenueSignInNotifier();
                        // The master may hold no notifier, in which case only the screen change
                        // happens.
                        if (notifier != null) {
                            notifier.onSignInSuccess(patronId);
                        }
                        startActivity(new Intent(context, EmvenueTpTicketsActivity.class));
                        // Finishing removes sign-in from the back stack, so Back from the tickets
                        // screen does not return here.
                        finish();
                    }

                    @Override
                    public void onFindPatronFailure(String message) {
                        // The lookup's own message is dropped and the user sees the generic
                        // failure text.
                        showError(getString(R.string.emvenue_tp_signin_failed));
                    }
                });
            }

            @Override
            public void onResponseFailure() {
                showError(getString(R.string.emvenue_tp_signin_failed));
            }
        });
    }

    private void showError(String message) {
        // Every sign-in error dialog uses the sign-in title.
        EmvenueUtility.createDialog(this, getString(R.string.emvenue_tp_signin_title), message, false);
    }
}
