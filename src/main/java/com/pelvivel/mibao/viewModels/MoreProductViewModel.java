/*
 * Goods bean shaped for a product card. A binding adapter loads an 88 dp rounded thumbnail, and
 * the getters turn the raw lease type, rent and original price into display strings.
 * getDisplayRent and getLeaseType both branch on the inherited raw lease type, so a layout can
 * pair the amount with its unit label.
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

public class MoreProductViewModel extends GoodsInfo2 {
    private String imageUrl;
    private String price;

    /**
     * Converts the URL with CommonHelper.getRawImgUrlFormat, then loads a rounded-corner image at
     * 88 dp for both size arguments, using the shop placeholder.
     */
    @BindingAdapter(value = "moreProductImg")
    public static void loadImage(ImageView iv, String imageUrl) {
        String imageRectUrl = CommonHelper.getRawImgUrlFormat(imageUrl);
        GlideProcess.load(iv.getContext(), ImgRuleType.GeometricRoundedCornersForWidth, imageRectUrl, R.mipmap.shop_like_place, PixelUtils.dip2px(iv.getContext(), 88f), PixelUtils.dip2px(iv.getContext(), 88f), 0, iv);
    }

    /**
     * Reads super.getLeaseType because this class overrides getLeaseType to return a label. DAILY
     * rent is shown as is; any other type is multiplied by 30 to give a monthly figure. The result
     * is formatted by CommonHelper.toAmount with a trailing slash. A null raw lease type throws
     * NullPointerException.
     */
    @Override
    public String getDisplayRent() {
        return super.getLeaseType().equals("DAILY") ? CommonHelper.toAmount(ConvertUtils.toDouble(super.getDisplayRent())) + "/" :
                CommonHelper.toAmount((ConvertUtils.toDouble(super.getDisplayRent()) * 30)) + "/";
    }

    /**
     * Returns the first image of imgFull, or empty when the list is null or empty; the imageUrl
     * field is not read.
     */
    public String getImageUrl() {
        return (getImgFull() != null && !getImgFull().isEmpty()) ? ((ImageItem) getImgFull().get(0)).getUrl() : "";
    }

    /**
     * Returns the unit label instead of the raw type: '天 起' for DAILY, '月 起' otherwise.
     */
    @Override
    public String getLeaseType() {
        return super.getLeaseType().equals("DAILY") ? "天 起" : "月 起";
    }

    @Override
    public String getName() {
        return super.getName();
    }

    /**
     * Original price through CommonHelper.toAmount, behind the '价值：' label.
     */
    public String getPrice() {
        return "价值：" + CommonHelper.toAmount(super.getOriginalPrice());
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
