// Stand-in for the ticketing presence SDK (not served by any registry), written from this app's callers.
// It checks the consumer key and the member's e-mail and password with the ticket service at
// https://tickets.example/presence/v1/; a sign-in passes only when that service accepts them.
package com.ticketmaster.presencesdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ticketmaster.presencesdk.login.PresenceLoginActivity;
import com.ticketmaster.presencesdk.login.PresenceLoginListener;
import com.ticketmaster.presencesdk.login.PresenceSdkConfigListener;
import com.ticketmaster.presencesdk.login.TMLoginApi;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PresenceSDK {

    /** Buttons the login window may offer besides signing in. */
    public enum LoginAccountOption { FORGOT_PASSWORD }

    private static final String SERVICE = "https://tickets.example/presence/v1/";
    private static final String STORE = "presence_sdk";
    private static PresenceSDK instance;

    private Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<PresenceSdkConfigListener> configListeners = new CopyOnWriteArrayList<>();
    private String consumerKey;
    private String teamName;
    private boolean showTeamName;
    private boolean configured;
    private LoginAccountOption accountOption;
    private int[] brandingColors;
    private TMLoginApi.BackendName loginBackend;
    private PresenceLoginListener loginListener;

    private PresenceSDK(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The one instance; the first call must give a context. */
    public static synchronized PresenceSDK getPresenceSDK(Context context) {
        if (instance == null) {
            if (context == null) throw new IllegalStateException("PresenceSDK needs a context first");
            instance = new PresenceSDK(context);
        }
        // The SDK follows the application it was last given.
        if (context != null) instance.context = context.getApplicationContext();
        return instance;
    }

    public void setLoginAccountOptionButton(LoginAccountOption option) {
        accountOption = option;
    }

    public void registerConfigListener(PresenceSdkConfigListener listener) {
        if (!configListeners.contains(listener)) configListeners.add(listener);
    }

    public void unregisterConfigListener(PresenceSdkConfigListener listener) {
        configListeners.remove(listener);
    }

    /** Sends the consumer key and team to the ticket service and tells the config listeners its answer. */
    public void setConfig(String consumerKey, String teamName, boolean showTeamName) {
        this.consumerKey = consumerKey;
        this.teamName = teamName;
        this.showTeamName = showTeamName;
        configured = false;
        JSONObject body = new JSONObject();
        put(body, "consumerKey", consumerKey);
        put(body, "teamName", teamName);
        call("config", body, (answer, error) -> {
            configured = error == null;
            for (PresenceSdkConfigListener listener : configListeners) {
                if (error == null) listener.onPresenceSdkConfigSuccessful();
                else listener.onPresenceSdkConfigFailed(error);
            }
        });
    }

    /** Header, sign-in button and link colours of the login window. */
    public void setBrandingColors(int headerColor, int buttonColor, int linkColor) {
        brandingColors = new int[]{headerColor, buttonColor, linkColor};
    }

    /** Opens the login window; a flow started before the config was accepted fails at once. */
    public void startLoginFlow(TMLoginApi.BackendName backendName, PresenceLoginListener listener) {
        if (!configured) {
            main.post(() -> listener.onLoginFailed(backendName, "The ticket service has not accepted the configuration"));
            return;
        }
        loginBackend = backendName;
        loginListener = listener;
        context.startActivity(new Intent(context, PresenceLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The token of the member signed in on [backendName], or a failure when there is none. */
    public static void getAccessToken(Context context, TMLoginApi.BackendName backendName, PresenceLoginListener listener) {
        String token = store(context).getString(backendName.name(), null);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (token != null) listener.onLoginSuccessful(backendName, token);
            else listener.onLoginFailed(backendName, "No ticket account is signed in");
        });
    }

    // ---- for the login window -------------------------------------------------------------

    /** What the login window shows: the title and the branding colours (null when none were set). */
    public String loginTitle() {
        return showTeamName && teamName != null ? teamName + " account" : "Ticket account";
    }

    public int[] brandingColors() {
        return brandingColors;
    }

    public boolean offersForgotPassword() {
        return accountOption == LoginAccountOption.FORGOT_PASSWORD;
    }

    /** The window's listener calls; each flow ends in exactly one success, failure or cancellation. */
    public void windowShown() {
        if (loginListener != null) loginListener.onLoginWindowDidDisplay(loginBackend);
    }

    public void forgotPasswordClicked() {
        if (loginListener != null) loginListener.onLoginForgotPasswordClicked(loginBackend);
    }

    public void cancelLogin() {
        PresenceLoginListener listener = endFlow();
        if (listener != null) listener.onLoginCancelled(loginBackend);
    }

    /** Asks the ticket service to check the member; [done] runs on the main thread with the result. */
    public void login(String email, String password, Runnable done) {
        JSONObject body = new JSONObject();
        put(body, "consumerKey", consumerKey);
        put(body, "backend", loginBackend.name());
        put(body, "email", email);
        put(body, "password", password);
        TMLoginApi.BackendName backend = loginBackend;
        call("login", body, (answer, error) -> {
            PresenceLoginListener listener = endFlow();
            String token = answer == null ? null : answer.optString("accessToken", null);
            if (error == null && token != null) {
                store(context).edit().putString(backend.name(), token).apply();
                if (listener != null) {
                    listener.onLoginMethodUsed(backend, TMLoginApi.LoginMethod.CREDENTIALS);
                    listener.onLoginSuccessful(backend, token);
                }
            } else if (listener != null) {
                listener.onLoginFailed(backend, error != null ? error : "The ticket service sent no token");
            }
            done.run();
        });
    }

    private PresenceLoginListener endFlow() {
        PresenceLoginListener listener = loginListener;
        loginListener = null;
        return listener;
    }

    private interface Answer {
        void on(JSONObject answer, String error);
    }

    /** POSTs [body] to the ticket service off the main thread and answers on the main thread. */
    private void call(String path, JSONObject body, Answer answer) {
        new Thread(() -> {
            JSONObject result = null;
            String error;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(SERVICE + path).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int status = connection.getResponseCode();
                InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                JSONObject json = new JSONObject(in == null ? "{}" : read(in));
                if (status < 400) {
                    result = json;
                    error = null;
                } else {
                    error = json.optString("message", "The ticket service refused the request (" + status + ")");
                }
            } catch (Exception e) {
                error = "The ticket service can't be reached";
            }
            JSONObject finalResult = result;
            String finalError = error;
            main.post(() -> answer.on(finalResult, finalError));
        }, "presence-sdk").start();
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return bytes.toString("UTF-8");
        }
    }

    private static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }
}
