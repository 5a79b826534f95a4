/*
 * Binding wrapper around GoodsSummary2 for price cells. It loads the goods image, picks the
 * promotion or regular rent depending on activity status, and builds a struck-through regular
 * price for display.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.GoodsSummary2;
import com.pelvivel.mibao.utils.CommonHelper;

public class GoodsPriceModel extends GoodsSummary2{
    @BindingAdapter({"loadImg"})
    public static void loadGoodsImg(ImageView view, GoodsPriceModel model){
        // loadImg receives the whole model rather than a URL and loads model.getImg() directly,
        // without getRawImgUrlFormat, at 100 by 100 dp.
        GlideProcess.load(
                view.getContext(),
                ImgRuleType.GeometricForWidth,
                model.getImg(),
                R.mipmap.shop_like_place,
                PixelUtils.dip2px(view.getContext(), 100),
                PixelUtils.dip2px(view.getContext(), 100),
                0,
                view);
    }

    public int activityStatus(){
        // Uses INVISIBLE rather than GONE, so the view keeps its space when no activity is
        // running.
        return isActivityStatus() ? View.VISIBLE : View.INVISIBLE;
    }

    public String getGoodsRent(){
        // During an activity the promotion rent is shown, otherwise the display rent; both are
        // formatted without a currency symbol.
        return isActivityStatus() ? CommonHelper.toNoSymbolAmount(getPromotionRent()) : CommonHelper.toNoSymbolAmount(getDisplayRent());
    }

    public String getRentUnit(){
        // DAILY gives a per-day unit; every other lease type, including null, gives a per-month
        // unit.
        return TextUtils.equals(super.getLeaseType(), "DAILY") ? " 元/天" : " 元/月";
    }

    public SpannableStringBuilder getPromotionPrice() {
        String price = CommonHelper.toNoSymbolAmount(getDisplayRent());
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(price);
        ssb.append(" 元/天");
        // The strikethrough covers the whole text, price plus unit. SPAN_EXCLUSIVE_INCLUSIVE means
        // text appended at the end would also be struck through.
        ssb.setSpan(new StrikethroughSpan(), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }
}
