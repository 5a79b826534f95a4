/*
 * Binding wrapper around GoodsSummary for goods list items. It loads a rounded thumbnail, builds
 * the rent and original-price labels, toggles the off marker and carries the item's list position.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.GoodsSummary;
import com.pelvivel.mibao.utils.CommonHelper;

public class GoodsItemModel extends GoodsSummary {

    /**
     * Position of this item in its data list, set by whoever fills the list; defaults to 0.
     */
    private int dataPosition = 0;

    /**
     * Serves the goodsImg attribute: the normalized URL loads with rounded corners at 88 by 88 dp,
     * converted to pixels.
     */
    @BindingAdapter({"goodsImg"})
    public static void loadAvatar(ImageView view, String url) {
        url = CommonHelper.getRawImgUrlFormat(url);
        GlideProcess.load(
                view.getContext(),
                ImgRuleType.GeometricRoundedCornersForWidth,
                url,
                R.mipmap.shop_like_place,
                PixelUtils.dip2px(view.getContext(), 88),
                PixelUtils.dip2px(view.getContext(), 88),
                2,
                view);
    }

    @Override
    public String getGoodsName() {
        return super.getGoodsName();
    }

    public String getRent() {
        // A DAILY lease shows the daily rent with a per-day suffix. Any other lease type,
        // including null, shows the rent times 30 with a per-month suffix; for example, a display
        // rent of 10 becomes 300 per month.
        if (TextUtils.equals(super.getLeaseType(), "DAILY")) {
            return String.format("%s/天 起", CommonHelper.toAmount(super.getDisplayRent()));
        } else {
            return String.format("%s/月 起", CommonHelper.toAmount(super.getDisplayRent() * 30));
        }
    }

    public int getOffVisibility() {
        // The off marker is visible only when isOff() is true.
        return super.isOff() ? View.VISIBLE : View.GONE;
    }

    public String getOrigPrice() {
        return String.format("价值：%s", CommonHelper.toAmount(ConvertUtils.toDouble(super.getOriginalPrice())));
    }

    public int getDataPosition() {
        return dataPosition;
    }

    public void setDataPosition(int dataPosition) {
        this.dataPosition = dataPosition;
    }
}
