/*
 * Extends the favourite-shop bean for a bound list row. It adds a binding adapter for the shop
 * picture, a string form of the collect count, and a position value that the caller stores for the
 * row.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.FavoriteShop;
import com.pelvivel.mibao.utils.CommonHelper;

public class ShopViewModel2 extends FavoriteShop {

    /**
     * Stays 0 until setDataPosition is called. Nothing in this class keeps it in step with the
     * list.
     */
    private int dataPosition = 0;

    /**
     * Bound to the shopImg attribute with a URL string. The URL is reformatted by CommonHelper,
     * then loaded with the rounded-corner rule, 50dp for both size arguments and a raw value of 2.
     */
    @BindingAdapter(value = {"shopImg"})
    public static void loadAvatar(ImageView imageView, String url) {
        String avatarUrl = CommonHelper.getRawImgUrlFormat(url);
        GlideProcess.load(imageView.getContext(), ImgRuleType.GeometricRoundedCornersForWidth, avatarUrl, R.mipmap.shop_like_place
                , PixelUtils.dip2px(imageView.getContext(), 50), PixelUtils.dip2px(imageView.getContext(), 50), 2, imageView);
    }

    @Override
    public String getShopName() {
        return super.getShopName();
    }

    public String getCollectNumber() {
        // Converted with String.valueOf so text bindings receive a string instead of a number.
        return String.valueOf(super.getCollectNum());
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }
}
