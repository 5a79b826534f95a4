/*
 * Plain holder for a nearby shop: city, distance, id, coordinates, address, name and two display
 * flags, with no logic beyond get and set.
 */
package com.pelvivel.mibao.beans;

public class NearbyShop {
    private String city;
    /**
     * Distance is kept as text, so sorting or comparing shops by it requires parsing first.
     */
    private String distance;
    /**
     * The id is a String here, unlike the numeric ids in FavoriteShop and ArticleInfo, so the
     * values cannot be compared without conversion.
     */
    private String id;
    /**
     * Latitude and longitude are strings and are never validated or parsed in this class.
     */
    private String latitude;
    private String longitude;
    private String shopAddress;
    private String shopName;
    /**
     * Both booleans default to false and are read through isShowCity and isBonused.
     */
    private boolean showCity;
    private boolean bonused;

    public String getCity() {
        return city;
    }

    public String getDistance() {
        return distance;
    }

    public String getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopName() {
        return shopName;
    }

    public boolean isBonused() {
        return bonused;
    }

    public boolean isShowCity() {
        return showCity;
    }

    public void setBonused(boolean bonused) {
        this.bonused = bonused;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShowCity(boolean showCity) {
        this.showCity = showCity;
    }
}
