/*
 * Fills ReturnPhoneDetails' view fields from a root view by id, checking that each view exists and
 * has the expected type, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as root, so it must be called after setContentView. An instance can
 * be unbound only once, because unbind nulls the saved target and a second call throws.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.flows.FlowItemsView;
import com.cloud.resources.flowtrack.VerticalFlowTrackOneView;
import com.pelvivel.mibao.R;

public class ReturnPhoneDetails_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null marks the bindings as already cleared.
     */
    private ReturnPhoneDetails target;

    public ReturnPhoneDetails_ViewBinding(ReturnPhoneDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReturnPhoneDetails_ViewBinding(ReturnPhoneDetails target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another type, so a layout missing any of these ten ids fails at
        // bind time.
        target.merchantTitleHv = Utils.findRequiredViewAsType(source, R.id.merchant_title_hv, "field 'merchantTitleHv'", HeadView.class);
        target.goodsImgIv = Utils.findRequiredViewAsType(source, R.id.goods_img_iv, "field 'goodsImgIv'", ImageView.class);
        target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
        target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
        target.goodsPropertyTv = Utils.findRequiredViewAsType(source, R.id.goods_property_tv, "field 'goodsPropertyTv'", FlowItemsView.class);
        target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
        target.logisticsNumTv = Utils.findRequiredViewAsType(source, R.id.logistics_num_tv, "field 'logisticsNumTv'", TextView.class);
        target.expressNameTv = Utils.findRequiredViewAsType(source, R.id.express_name_tv, "field 'expressNameTv'", TextView.class);
        target.goodsDetaisItemLl = Utils.findRequiredViewAsType(source, R.id.goods_detais_item_ll, "field 'goodsDetaisItemLl'", LinearLayout.class);
        target.verticalCftv = Utils.findRequiredViewAsType(source, R.id.vertical_cftv, "field 'verticalCftv'", VerticalFlowTrackOneView.class);
    }

    @Override
    public void unbind() {
        ReturnPhoneDetails target = this.target;
        // The target is read into a local and the field cleared first, so any later call sees null
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view reference so the activity no longer holds its views after unbind.
        target.merchantTitleHv = null;
        target.goodsImgIv = null;
        target.goodsNameTv = null;
        target.goodsPriceTv = null;
        target.goodsPropertyTv = null;
        target.orderNumTv = null;
        target.logisticsNumTv = null;
        target.expressNameTv = null;
        target.goodsDetaisItemLl = null;
        target.verticalCftv = null;
    }
}
