/*
 * Loads the merchant's shop logo into each goods row. getItemView sends every binding to
 * bindShopLogo, which reads the row's MerchantGoodsModel and formats the logo URL through
 * CommonHelper. It then asks GlideProcess to load the image into goodsImgIv, sized from dp values
 * converted to pixels.
 */
package com.pelvivel.mibao.adapters;

import android.content.Context;
import android.databinding.ViewDataBinding;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.databinding.BaseListAdapter;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.databinding.MerchantGoodsItemLayoutBinding;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.viewModels.MerchantGoodsModel;

import java.util.List;

public class MerchantGoodsAdapter extends BaseListAdapter {

    private Context context;

    public MerchantGoodsAdapter(Context context,
                                List dataList,
                                int layoutId,
                                int bVariableId) {
        super(context, dataList, layoutId, bVariableId);
        this.context = context;
    }

    protected void bindShopLogo(int position, MerchantGoodsItemLayoutBinding binding) {

        final MerchantGoodsModel model = (MerchantGoodsModel) this.getItem(position);
        // getMerchant() must return a non-null merchant. This helper has no try/catch, so a null
        // merchant or a wrong item type throws straight out of getItemView.
        String url = CommonHelper.getRawImgUrlFormat(model.getMerchant().getShopLogo());
        // PixelUtils.dip2px turns 79 and 46 dp into pixels for the current screen density, so the
        // image keeps the same physical size on every device.
        GlideProcess.load(context, ImgRuleType.GeometricRoundedCornersForWidth, url, R.mipmap.shop_like_place,
                PixelUtils.dip2px(context, 79), PixelUtils.dip2px(context, 46), 0, binding.goodsImgIv);
    }

    @Override
    protected void getItemView(int position, ViewDataBinding convertBinding){
        bindShopLogo(position, (MerchantGoodsItemLayoutBinding) convertBinding);
    }
}
