// Stand-in for the ticketing presence SDK (not served by any registry), written from this app's callers.
package com.ticketmaster.presencesdk.login;

/** Told whether the consumer key and team given to PresenceSDK.setConfig were accepted. */
public interface PresenceSdkConfigListener {
    void onPresenceSdkConfigSuccessful();

    void onPresenceSdkConfigFailed(String errorMessage);
}
