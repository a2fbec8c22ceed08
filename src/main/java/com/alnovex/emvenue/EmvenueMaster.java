package com.alnovex.emvenue;

/** The EmVenue module. */
public class EmvenueMaster {
    /** The module's name and version, sent as its User-Agent. */
    public static String moduleVersion = "Venue/1.0";
}
