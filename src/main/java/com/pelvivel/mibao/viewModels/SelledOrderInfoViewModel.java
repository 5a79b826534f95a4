/*
 * Order summary bean formatted for a rented-order row. A binding adapter loads the goods image at
 * 72 dp width, and the getters put Chinese labels before the date, order number and price.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.DateUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.OrderSummary;
import com.pelvivel.mibao.utils.CommonHelper;

public class SelledOrderInfoViewModel extends OrderSummary {


    /**
     * Shares the selledImage attribute with SelledOrderViewModel's adapter and loads the image the
     * same way.
     */
    @BindingAdapter(value = "selledImage")
    public static void loadImage(ImageView iv, String imageUrl) {
        String imageRectUrl = CommonHelper.getRawImgUrlFormat(imageUrl);
        GlideProcess.load(iv.getContext(), ImgRuleType.GeometricForWidth, imageRectUrl, R.mipmap.shop_like_place, PixelUtils.dip2px(iv.getContext(), 72f), 0, 0, iv);
    }

    /**
     * Formats createTime with YYYYMMDD and appends it to the lease-date label with no separator.
     */
    public String getDate() {
        return String.format("%s%s", "租赁日期", DateUtils.getDate(DateFormatEnum.YYYYMMDD, super.getCreateTime()));
    }

    @Override
    public String getGoodsName() {
        return super.getGoodsName();
    }

    /**
     * A null number is formatted as the text "null".
     */
    @Override
    public String getOrderNumber() {
        return String.format("%s%s", "订单编号：", super.getOrderNumber());
    }

    /**
     * Price through CommonHelper.toAmount after the value label.
     */
    public String getPriceStr() {
        return String.format("%s%s", "价值:", CommonHelper.toAmount(super.getPrice()));
    }
}
