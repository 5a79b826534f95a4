/*
 * Wraps a nearby-shop bean for binding. The pass-through overrides return parent values, and two
 * helpers derive display values from them.
 */
package com.pelvivel.mibao.viewModels;

import android.view.View;

import com.pelvivel.mibao.beans.NearbyShop;

public class ShopLocationViewModel extends NearbyShop {

    @Override
    public String getShopName() {
        return super.getShopName();
    }

    @Override
    public String getShopAddress() {
        return super.getShopAddress();
    }

    @Override
    public String getDistance() {
        return super.getDistance();
    }

    @Override
    public String getLongitude() {
        return super.getLongitude();
    }

    @Override
    public String getLatitude() {
        return super.getLatitude();
    }

    @Override
    public boolean isBonused() {
        return super.isBonused();
    }

    @Override
    public String getCity() {
        return super.getCity();
    }

    @Override
    public boolean isShowCity() {
        return super.isShowCity();
    }

    public String showCityStr() {
        // Shows the city name when isShowCity is set and the distance string otherwise, so one
        // text view serves both cases.
        return isShowCity() ? getCity() : getDistance();
    }

    public int showBonused() {
        // GONE removes the bonus marker from the layout entirely when the shop has none.
        return isBonused() ? View.VISIBLE : View.GONE;
    }
}
