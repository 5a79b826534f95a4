package com.cloud.location;

/**
 * 定位结果: coordinates of a fix and the city the geocoder named for them ("" when unknown).
 */
public class LocationInfo {
    private double latitude = 0;
    private double longitude = 0;
    private String city = "";

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
