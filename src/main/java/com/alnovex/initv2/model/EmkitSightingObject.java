/*
 * Carries one sighting report as plain strings: the transmitter seen, the receiving device and its
 * owner, battery level, time, key and triggering event. It has setters only and no getters.
 * InitGeneralAPIService.submitSightings takes it as a JSON string.
 */
package com.alnovex.initv2.model;

/**
 * A transmitter sighted by this device (the receiver), as the backend takes it.
 */
public class EmkitSightingObject {
    /**
     * Every value is a String, battery level and time included, so nothing here checks a format or
     * range; an unset field stays null.
     */
    private String battery_level;
    private String receiver_id;
    private String receiver_owner_id;
    private String receiver_name;
    private String time;
    /**
     * Its setter is seteMkitAPIKey, keeping the field's lower-case e after "set".
     */
    private String eMkitAPIKey;
    private String transmitter_name;
    private String transmitter_id;
    private String transmitter_owner_id;
    private String triggering_event;

    public void setBattery_level(String battery_level) {
        this.battery_level = battery_level;
    }

    public void setReceiver_id(String receiver_id) {
        this.receiver_id = receiver_id;
    }

    public void setReceiver_owner_id(String receiver_owner_id) {
        this.receiver_owner_id = receiver_owner_id;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void seteMkitAPIKey(String eMkitAPIKey) {
        this.eMkitAPIKey = eMkitAPIKey;
    }

    public void setTransmitter_name(String transmitter_name) {
        this.transmitter_name = transmitter_name;
    }

    public void setTransmitter_id(String transmitter_id) {
        this.transmitter_id = transmitter_id;
    }

    public void setTransmitter_owner_id(String transmitter_owner_id) {
        this.transmitter_owner_id = transmitter_owner_id;
    }

    public void setTriggering_event(String triggering_event) {
        this.triggering_event = triggering_event;
    }
}
