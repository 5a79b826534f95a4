/*
 * Goods bean for a small new-product card. It matches the large card, except that the image is 120
 * dp and the price is a bare number.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.GoodsInfo2;
import com.pelvivel.mibao.beans.ImageItem;
import com.pelvivel.mibao.utils.CommonHelper;

public class NewProductSmallViewModel extends GoodsInfo2 {
    private String imageUrl;
    private String price;

    /**
     * Binds the same newProductImg attribute as the large card, but sizes the image at 120 dp.
     */
    @BindingAdapter(value = "newProductImg")
    public static void loadImage(ImageView iv, String imageUrl) {
        String imageRectUrl = CommonHelper.getRawImgUrlFormat(imageUrl);
        GlideProcess.load(iv.getContext(), ImgRuleType.GeometricRoundedCornersForWidth, imageRectUrl, R.mipmap.shop_like_place, PixelUtils.dip2px(iv.getContext(), 120f), PixelUtils.dip2px(iv.getContext(), 120f), PixelUtils.dip2px(iv.getContext(), 2f), iv);
    }

    /**
     * Divides the rent by 100, and multiplies non-daily rent by 30 first; "200" gives "¥ 2.00/天 起"
     * or "¥ 60.00/月 起". A null type gives empty.
     */
    @Override
    public String getDisplayRent() {
        return getLeaseType() != null ? (getLeaseType().equals("DAILY") ? "¥ " + ConvertUtils.toAmount("#0.00",(Double.parseDouble(super.getDisplayRent()) / 100)) + "/天 起" : "¥ " + ConvertUtils.toAmount("#0.00",(Double.parseDouble(super.getDisplayRent()) * 30) / 100) + "/月 起") : "";
    }

    /**
     * Returns the first imgFull URL, or empty.
     */
    public String getImageUrl() {
        return (getImgFull() != null && !getImgFull().isEmpty()) ? ((ImageItem) getImgFull().get(0)).getUrl() : "";
    }

    @Override
    public String getName() {
        return super.getName();
    }

    /**
     * Raw original price as a plain string, with no label or unit.
     */
    public String getPrice() {
        return getOriginalPrice() + "";
    }
}
