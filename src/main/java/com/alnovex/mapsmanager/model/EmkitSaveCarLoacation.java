/*
 * Car location payload. It holds the user id from the emp2UserId preference (null if absent),
 * latitude and longitude copied from poi_latitude and poi_longitude (default "0.0") and the indoor
 * details. SavePinListener turns it into JSON and logs it.
 */
package com.alnovex.mapsmanager.model;

public class EmkitSaveCarLoacation {
    private String emp2_user_id;
    private String latitude;
    private String longitude;
    private EmkitIndoorClass indoor;

    public void setEmp2_user_id(String emp2_user_id) {
        this.emp2_user_id = emp2_user_id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setIndoor(EmkitIndoorClass indoor) {
        this.indoor = indoor;
    }
}
