/*
 * Goods bean for a large new-product card: a 169 dp rounded image plus rent, price and price
 * visibility derived from the inherited fields. Rent is stored in hundredths and scaled to a
 * monthly figure for non-daily leases.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.GoodsInfo2;
import com.pelvivel.mibao.beans.ImageItem;
import com.pelvivel.mibao.utils.CommonHelper;

public class NewProductLargeViewModel extends GoodsInfo2 {
    private String imageUrl;
    private String price;

    /**
     * Same kind of rounded-corner load as the small card, but at 169 dp with a final argument of 2
     * dp.
     */
    @BindingAdapter(value = "newProductImg")
    public static void loadImage(ImageView iv, String imageUrl) {
        String imageRectUrl = CommonHelper.getRawImgUrlFormat(imageUrl);
        GlideProcess.load(iv.getContext(), ImgRuleType.GeometricRoundedCornersForWidth, imageRectUrl, R.mipmap.shop_like_place, PixelUtils.dip2px(iv.getContext(), 169f), PixelUtils.dip2px(iv.getContext(), 169f), PixelUtils.dip2px(iv.getContext(), 2f), iv);
    }

    /**
     * getLeaseType is not overridden here, so it returns the raw value. Rent is parsed as a double
     * and divided by 100; non-daily rent is multiplied by 30 first. Example: rent "150" gives "¥
     * 1.50/天 起" when daily, and 150*30/100 gives "¥ 45.00/月 起" otherwise. A null lease type yields
     * empty, and a non-numeric rent throws NumberFormatException.
     */
    @Override
    public String getDisplayRent() {
        return getLeaseType() != null ? (getLeaseType().equals("DAILY") ? "¥ " + ConvertUtils.toAmount("#0.00",(Double.parseDouble(super.getDisplayRent()) / 100)) + "/天 起" : "¥ " + ConvertUtils.toAmount("#0.00",(Double.parseDouble(super.getDisplayRent()) * 30) / 100) + "/月 起") : "";
    }

    /**
     * Returns the first imgFull URL, or empty for a null or empty list.
     */
    public String getImageUrl() {
        return (getImgFull() != null && !getImgFull().isEmpty()) ? ((ImageItem) getImgFull().get(0)).getUrl() : "";
    }

    @Override
    public String getName() {
        return super.getName();
    }

    /**
     * Appends the raw original price and '元' with no scaling, unlike the rent.
     */
    public String getPrice() {
        return "价值：" + getOriginalPrice() + "元";
    }

    /**
     * Hides the price line when the original price is zero or less.
     */
    public int getPriceVisibility() {
        return getOriginalPrice() > 0 ? View.VISIBLE : View.GONE;
    }
}
