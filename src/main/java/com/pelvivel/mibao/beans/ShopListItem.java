/*
 * Represents one shop in a list: id, name, logo, slogan, city, distance and coordinates, plus a
 * list of bonus entries, a list of goods and a showCity flag. Distance and coordinates are
 * strings, so any numeric use needs the caller to parse them. The nested Bonus and Good are plain
 * static classes that do not extend BaseBean.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;
import java.util.List;

public class ShopListItem extends BaseBean {
    /**
     * The shop id is a String, while Good ids below are ints.
     */
    private String id;
    private String shopName;
    private String shopLogo;
    private String slogan;
    private String city;
    private String distance;
    /**
     * Latitude and longitude are kept as text, and Double.parseDouble throws on null or
     * non-numeric text.
     */
    private String latitude;
    private String longitude;
    /**
     * Both lists start null, and their getters return the held reference itself.
     */
    private List<Bonus> bonusList;
    private List<Good> goodList;
    /**
     * A primitive boolean that reads false until setShowCity is called.
     */
    private boolean showCity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public List<Bonus> getBonusList() {
        return bonusList;
    }

    public void setBonusList(List<Bonus> bonusList) {
        this.bonusList = bonusList;
    }

    public List<Good> getGoodList() {
        return goodList;
    }

    public void setGoodList(List<Good> goodList) {
        this.goodList = goodList;
    }

    public boolean isShowCity() {
        return showCity;
    }

    public void setShowCity(boolean showCity) {
        this.showCity = showCity;
    }

    /**
     * Bonus holds only a name.
     */
    public static class Bonus {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Good pairs an int id with a name and a url, and its fields are declared between the
     * accessors.
     */
    public static class Good {
        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
