// Stand-in for play-services-gcm's GoogleCloudMessaging, which the package registry does not
// serve. Written from its one caller, EmkitGCMClientManager (getInstance, register): registering
// hands on to Firebase Messaging's token for this app.
package com.google.android.gms.gcm;

import android.content.Context;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class GoogleCloudMessaging {

    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    /**
     * Blocks until the push token comes; call it off the main thread. Throws IOException when no
     * token can be had.
     */
    public String register(String... senderIds) throws IOException {
        String token;
        try {
            token = Tasks.await(FirebaseMessaging.getInstance().getToken(), 30, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IOException("SERVICE_NOT_AVAILABLE", e);
        }
        if (token == null || token.isEmpty()) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        return token;
    }
}
