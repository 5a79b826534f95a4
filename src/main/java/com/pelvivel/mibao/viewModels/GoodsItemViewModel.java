/*
 * Extends the goods bean with values a data-bound list item reads. It provides a binding adapter
 * that loads the item image, rent text chosen by promotion status, a struck-through regular rent,
 * visibility codes for optional badges, and a rent unit taken from the lease type. Every getter
 * reads parent fields at call time, so the results follow whatever data the bean holds.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.GoodsItem2;
import com.pelvivel.mibao.utils.CommonHelper;

public class GoodsItemViewModel extends GoodsItem2 {

    /**
     * Runs for the loadImg attribute with the whole item bound. The image is requested with the
     * GeometricForWidth rule, 170dp for both size arguments, the shop_like_place resource and a
     * 5dp value.
     */
    @BindingAdapter(value = {"loadImg"})
    public static void loadGoodsImg(ImageView imageView, GoodsItemViewModel item) {
        GlideProcess.load(imageView.getContext(), ImgRuleType.GeometricForWidth, item.getImg(),
                R.mipmap.shop_like_place, PixelUtils.dip2px(imageView.getContext(), 170),
                PixelUtils.dip2px(imageView.getContext(), 170), PixelUtils.dip2px(imageView.getContext(), 5), imageView);
    }

    public String getGoodsRent() {
        // While a promotion is active the promotion rent is shown, otherwise the display rent.
        // Both go through the same formatter.
        return isActivityStatus() ? CommonHelper.toNoSymbolAmount(getPromotionRent()) : CommonHelper.toNoSymbolAmount(getDisplayRent());
    }

    public SpannableStringBuilder getPromotionPrice() {
        String rent = CommonHelper.toNoSymbolAmount(getDisplayRent());
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(rent).append(" 元/天");
        StrikethroughSpan ss = new StrikethroughSpan();
        // The strike span covers the whole string, number and unit together. EXCLUSIVE_INCLUSIVE
        // also strikes any text later appended at the end.
        ssb.setSpan(ss, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }

    public int getOldLevelVisible() {
        return ObjectJudge.isEmptyString(getOldLevelStr()) ? View.GONE : View.VISIBLE;
    }

    public int activityStatus() {
        // INVISIBLE rather than GONE, so the layout keeps the badge's space when no promotion
        // runs.
        return this.isActivityStatus() ? View.VISIBLE : View.INVISIBLE;
    }

    public int getDeliverVisible() {
        return ObjectJudge.isEmptyString(super.getDelivery()) ? View.GONE : View.VISIBLE;
    }

    public int getCouponVisible() {
        return ObjectJudge.isEmptyString(super.getBonus()) ? View.GONE : View.VISIBLE;
    }

    public String getRentUnit() {
        // Only an exact "DAILY" gives the per-day unit. Any other value, null included, falls back
        // to per month.
        return TextUtils.equals(super.getLeaseType(), "DAILY") ? " 元/天" : " 元/月";
    }
}
