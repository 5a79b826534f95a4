/*
 * Binding wrapper around MyCommentListItem: loads the goods image and formats the lease start date
 * and original price labels.
 */
package com.pelvivel.mibao.viewModels;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.DateUtils;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.MyCommentListItem;
import com.pelvivel.mibao.utils.CommonHelper;

public class MyCommentListItemModel extends MyCommentListItem {

    /**
     * Serves the image attribute: the normalized URL loads at 88 dp width, with find_actice_place
     * as placeholder.
     */
    @BindingAdapter({"image"})
    public static void loadImage(ImageView view, String url) {
        url = CommonHelper.getRawImgUrlFormat(url);
        GlideProcess.load(
                view.getContext(),
                ImgRuleType.GeometricForWidth,
                url,
                R.drawable.find_actice_place,
                PixelUtils.dip2px(view.getContext(), 88),
                0,
                view);
    }

    public String getTime() {
        // The lease start time is formatted with the YYYYMMDD pattern after the "租赁时间：" label.
        return String.format("租赁时间：%s", DateUtils.getDate(DateFormatEnum.YYYYMMDD, super.getLeaseStartTime()));
    }

    public String getPrice(){
        return String.format("价值：%s", CommonHelper.toAmount(ConvertUtils.toDouble(super.getOriginalPrice())));
    }

    @Override
    public String getGoodsName() {
        return super.getGoodsName();
    }

    @Override
    public String getShopName() {
        return super.getShopName();
    }
}
