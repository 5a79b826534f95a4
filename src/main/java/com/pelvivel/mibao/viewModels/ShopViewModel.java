/*
 * Shop list item bean for binding. A binding adapter loads the shop logo into a RoundedImageView
 * with a merchant portrait placeholder, and showCityStr chooses between city and distance. Every
 * other override only delegates to ShopListItem.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.ShopListItem;
import com.pelvivel.mibao.utils.CommonHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopViewModel extends ShopListItem {

    /**
     * Takes a RoundedImageView, so the shopImage attribute binds only to that view type. Passes 38
     * dp, then 19 dp twice, to the loader.
     */
    @BindingAdapter(value = "shopImage")
    public static void loadImage(RoundedImageView iv, String imageUrl) {
        String imageRectUrl = CommonHelper.getRawImgUrlFormat(imageUrl);
        GlideProcess.load(iv.getContext(), ImgRuleType.GeometricForWidth, imageRectUrl, R.mipmap.merchant_portrait, PixelUtils.dip2px(iv.getContext(), 38f), PixelUtils.dip2px(iv.getContext(), 19f), PixelUtils.dip2px(iv.getContext(), 19f), iv);
    }

    /**
     * Every override from here to getSlogan returns the ShopListItem value and changes nothing.
     */
    @Override
    public List<Bonus> getBonusList() {
        return super.getBonusList();
    }

    @Override
    public String getCity() {
        return super.getCity();
    }

    @Override
    public String getDistance() {
        return super.getDistance();
    }

    @Override
    public List<Good> getGoodList() {
        return super.getGoodList();
    }

    @Override
    public String getId() {
        return super.getId();
    }

    @Override
    public String getLatitude() {
        return super.getLatitude();
    }

    @Override
    public String getLongitude() {
        return super.getLongitude();
    }

    @Override
    public String getShopLogo() {
        return super.getShopLogo();
    }

    @Override
    public String getShopName() {
        return super.getShopName();
    }

    @Override
    public String getSlogan() {
        return super.getSlogan();
    }

    /**
     * Shows the city when the inherited isShowCity flag is set, otherwise the distance string;
     * neither is formatted here.
     */
    public String showCityStr(){
        return isShowCity() ? getCity() : getDistance();
    }
}
