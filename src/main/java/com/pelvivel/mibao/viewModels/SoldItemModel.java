/*
 * Binding wrapper around OrderInfo for after-sales order items: loads the goods image and builds
 * the price, lease date and service order number labels.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.DateUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.OrderInfo;
import com.pelvivel.mibao.utils.CommonHelper;

public class SoldItemModel extends OrderInfo{

    /**
     * Serves the selledImage attribute: the normalized URL loads at 72 dp width.
     */
    @BindingAdapter({"selledImage"})
    public static void loadImage(ImageView view, String url) {
        url = CommonHelper.getRawImgUrlFormat(url);
        GlideProcess.load(
                view.getContext(),
                ImgRuleType.GeometricForWidth,
                url,
                R.mipmap.shop_like_place,
                PixelUtils.dip2px(view.getContext(), 72),
                0,
                0,
                view);
    }

    public String getPriceStr(){
        // Puts the "价值:" prefix before the price formatted by toAmount.
        return String.format("%s%s", "价值:", CommonHelper.toAmount(super.getPrice()));
    }

    public String rentDate(){
        // The lease date shown is the order's createTime in YYYYMMDD format, after the "租赁日期"
        // label.
        return String.format("%s%s", "租赁日期", DateUtils.getDate(DateFormatEnum.YYYYMMDD, super.getCreateTime()));
    }

    public String serviceOrderNum(){
        // Category "return" gets the return-order label and "exchange" the exchange-order label;
        // every other value, null included, falls through to the repair-order label.
        if (TextUtils.equals(super.getCategory(), "return")) {
            return String.format("%s%s", "退货单号：", super.getServiceOrderNumber());
        } else if (TextUtils.equals(super.getCategory(), "exchange")) {
            return String.format("%s%s", "换货单号：", super.getServiceOrderNumber());
        } else {
            return String.format("%s%s", "维修单号：", super.getServiceOrderNumber());
        }
    }

    @Override
    public String getGoodsName() {
        return super.getGoodsName();
    }

    @Override
    public String getStateStr() {
        return super.getStateStr();
    }

    @Override
    public String getStateDesc() {
        return super.getStateDesc();
    }
}
