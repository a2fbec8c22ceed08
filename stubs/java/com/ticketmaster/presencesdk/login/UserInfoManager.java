// Stand-in for the ticketing presence SDK (not served by any registry), written from this app's callers.
package com.ticketmaster.presencesdk.login;

/** Holds the member type that PresenceLoginListener.onMemberUpdated names; the app reads none of it. */
public final class UserInfoManager {
    private UserInfoManager() {}

    public static final class MemberInfo {
        private MemberInfo() {}
    }
}
