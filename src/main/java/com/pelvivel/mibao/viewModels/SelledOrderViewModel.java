/*
 * Rent order bean for an order list row. It sets cancel and pay button visibility by comparing raw
 * state strings literally, not through OrderState. It also loads the goods image at 72 dp width
 * and labels the date and price. Its overrides return the inherited values unchanged.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.DateUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.RentOrderInfo;
import com.pelvivel.mibao.utils.CommonHelper;

public class SelledOrderViewModel extends RentOrderInfo {

    @BindingAdapter(value = "selledImage")
    public static void loadImage(ImageView iv, String imageUrl) {
        String imageRectUrl = CommonHelper.getRawImgUrlFormat(imageUrl);
        GlideProcess.load(iv.getContext(), ImgRuleType.GeometricForWidth, imageRectUrl, R.mipmap.shop_like_place, PixelUtils.dip2px(iv.getContext(), 72f), 0, 0, iv);
    }

    /**
     * Cancel shows for 'credit_check', 'check' and 'relet_check'; any other or null state hides
     * it, and matching is case-sensitive.
     */
    public int getCancelVisible() {
        return TextUtils.equals(super.getState(), "credit_check")
                || TextUtils.equals(super.getState(), "check")
                || TextUtils.equals(super.getState(), "relet_check") ? View.VISIBLE : View.GONE;
    }

    /**
     * YYYYMMDD date placed directly after the lease-date label.
     */
    public String getDate() {
        return String.format("%s%s", "租赁日期", DateUtils.getDate(DateFormatEnum.YYYYMMDD, super.getCreateTime()));
    }

    @Override
    public String getGoodsName() {
        return super.getGoodsName();
    }

    /**
     * Pay shows only for 'relet' and 'pending_buyout_pay'.
     */
    public int getPayVisible() {
        return TextUtils.equals(super.getState(), "relet") || TextUtils.equals(super.getState(), "pending_buyout_pay")? View.VISIBLE : View.GONE;
    }

    /**
     * Value label plus the price formatted by CommonHelper.toAmount.
     */
    public String getPriceStr() {
        return String.format("%s%s", "价值:", CommonHelper.toAmount(super.getPrice()));
    }

    /**
     * Returns the raw state value that the visibility getters test.
     */
    @Override
    public String getState() {
        return super.getState();
    }

    @Override
    public String getStateDesc() {
        return super.getStateDesc();
    }

    @Override
    public String getStateStr() {
        return super.getStateStr();
    }
}
