/*
 * Adapts the rent-goods bean for data binding in a goods grid. A binding adapter loads the first
 * image at half the screen width, and the getters turn rent amounts into plain or styled text and
 * optional fields into View visibility codes. Several overrides only return the parent value.
 * Prices are formatted two ways: getGoodsRent and getPromotionPrice go through CommonHelper, while
 * getShowPrice divides the stored rent by 100 and formats it itself.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.RentGoodsInfo;
import com.pelvivel.mibao.utils.CommonHelper;

public class GoodsViewModel extends RentGoodsInfo {

    @BindingAdapter(value = {"shopGoodsImg"})
    public static void loadGoodsImg(ImageView imageView, GoodsViewModel goods) {
        // A null model or an empty image list returns without touching the view, so the view keeps
        // whatever it showed before.
        if (goods == null || ObjectJudge.isNullOrEmpty(goods.getImgUrl())) return;
        String imgUrl = CommonHelper.getRawImgUrlFormat(goods.getImgUrl().get(0).getUrl());
        int screenSize = GlobalUtils.getScreenWidth(imageView.getContext());
        // Two cells share the screen width minus 36 pixels. On a 1080-pixel-wide screen each side
        // is (1080 - 36) / 2 = 522.
        int iconSize = (screenSize - 36) / 2;
        GlideProcess.load(imageView.getContext(), ImgRuleType.GeometricForWidth, imgUrl, R.mipmap.shop_like_place, iconSize, iconSize, 0, imageView);
    }

    @Override
    public String getName() {
        return super.getName();
    }

    @Override
    public String getOldLevelStr() {
        return super.getOldLevelStr();
    }

    @Override
    public double getOriginalPrice() {
        return super.getOriginalPrice();
    }

    public int showQuanXin() {
        // showQuanXin and showErShou make the same oldLevel == 10 test with swapped results, so
        // exactly one of the two views is visible.
        return super.getOldLevel() == 10 ? View.VISIBLE : View.GONE;
    }

    public int showErShou() {
        return super.getOldLevel() == 10 ? View.GONE : View.VISIBLE;
    }

    public int getDeliverVisible() {
        return ObjectJudge.isEmptyString(super.getDelivery()) ? View.GONE : View.VISIBLE;
    }

    public int getCouponVisible() {
        return ObjectJudge.isEmptyString(super.getBonus()) ? View.GONE : View.VISIBLE;
    }

    public int getOldLevelVisible() {
        return ObjectJudge.isEmptyString(getOldLevelStr()) ? View.GONE : View.VISIBLE;
    }

    public int activityStatus() {
        return this.isActivityStatus() ? View.VISIBLE : View.INVISIBLE;
    }

    public SpannableStringBuilder getPromotionPrice() {
        String rent = CommonHelper.toNoSymbolAmount(getDisplayRent());
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(rent).append(" 元/天");
        StrikethroughSpan ss = new StrikethroughSpan();
        // The strike covers both the number and the fixed per-day unit.
        ssb.setSpan(ss, 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }

    public SpannableStringBuilder getShowPrice() {
        // The stored rent is treated as hundredths: 12345 becomes 123.45 under the "0.00" pattern.
        String disRent = String.valueOf(ConvertUtils.toAmount("0.00", (super.getDisplayRent() / 100.0f)));
        SpannableStringBuilder ssb = new SpannableStringBuilder(disRent);
        // The 16sp span covers all but the last three characters. In "123.45", the part "123" is
        // enlarged and ".45" keeps the view's text size. The span therefore needs a string of at
        // least three characters.
        ssb.setSpan(new AbsoluteSizeSpan(PixelUtils.sp2px(MibaoApplication.getInstance(), 16), false), 0, disRent.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public double getDisplayRent() {
        return super.getDisplayRent();
    }

    public String getTimePrice() {
        // This is a fixed unit, independent of the lease type; getRentUnit is the variant that
        // follows leaseType.
        return "元/天";
    }

    public int showBaoYou() {
        return TextUtils.isEmpty(super.getDelivery()) ? View.GONE : View.VISIBLE;
    }

    public int showLiQuan() {
        return TextUtils.isEmpty(super.getBonus()) ? View.GONE : View.VISIBLE;
    }

    public String getRentUnit() {
        // Only an exact "DAILY" yields per day; null or any other value yields per month.
        return TextUtils.equals(super.getLeaseType(), "DAILY") ? " 元/天" : " 元/月";
    }

    public String getGoodsRent() {
        return isActivityStatus() ? CommonHelper.toNoSymbolAmount(getPromotionRent()) : CommonHelper.toNoSymbolAmount(getDisplayRent());
    }
}
