// Stand-in for the ticketing presence SDK (not served by any registry), written from this app's callers.
package com.ticketmaster.presencesdk.login;

/** The names the login flow reports with. */
public final class TMLoginApi {
    private TMLoginApi() {}

    /** The ticket backend an account lives on; the app signs in on ARCHTICS only. */
    public enum BackendName { ARCHTICS }

    /** How the user signed in: the stand-in's login window takes an e-mail and a password. */
    public enum LoginMethod { CREDENTIALS }
}
