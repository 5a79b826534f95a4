/*
 * Finds the eight rent-detail views of a goods holder in its layout, assigns them to the holder's
 * fields, and nulls them all on unbind. None gets a listener here, so unbinding only drops
 * references.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.icons.TraditionalTextView;

public class SelfSupportGoodsDetailsTopFragment$GoodsRentDetailsViewHolder_ViewBinding implements Unbinder {
    private SelfSupportGoodsDetailsTopFragment.GoodsRentDetailsViewHolder target;

    public SelfSupportGoodsDetailsTopFragment$GoodsRentDetailsViewHolder_ViewBinding(
            SelfSupportGoodsDetailsTopFragment.GoodsRentDetailsViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type throws IllegalStateException naming the field
        // from the quoted string, so layout and holder must stay in step.
        target.payStyleFontTv = Utils.findRequiredViewAsType(source, R.id.pay_style_font_tv, "field 'payStyleFontTv'", TextView.class);
        target.changeSkuTv = Utils.findRequiredViewAsType(source, R.id.change_sku_tv, "field 'changeSkuTv'", TextView.class);
        // This field alone is typed as TraditionalTextView, so the layout must use that class for
        // calculate_all_rent_tv.
        target.calculateAllRentTv = Utils.findRequiredViewAsType(source, R.id.calculate_all_rent_tv, "field 'calculateAllRentTv'", TraditionalTextView.class);
        target.goodsDetailsRentTv = Utils.findRequiredViewAsType(source, R.id.goods_details_rent_tv, "field 'goodsDetailsRentTv'", TextView.class);
        target.goodsDetailsDayTv = Utils.findRequiredViewAsType(source, R.id.goods_details_day_tv, "field 'goodsDetailsDayTv'", TextView.class);
        target.goodsDetailsInsuranceTv = Utils.findRequiredViewAsType(source, R.id.goods_details_insurance_tv, "field 'goodsDetailsInsuranceTv'", TextView.class);
        target.calculateStyleFontTv = Utils.findRequiredViewAsType(source, R.id.calculate_style_font_tv, "field 'calculateStyleFontTv'", TextView.class);
        target.goodsDetailsImmediatelyOrderTv = Utils.findRequiredViewAsType(source, R.id.goods_details_immediately_order_tv, "field 'goodsDetailsImmediatelyOrderTv'", TextView.class);
    }

    @Override
    public void unbind() {
        SelfSupportGoodsDetailsTopFragment.GoodsRentDetailsViewHolder target = this.target;
        // The first unbind clears target, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field the constructor assigned is cleared, and only those.
        target.payStyleFontTv = null;
        target.changeSkuTv = null;
        target.calculateAllRentTv = null;
        target.goodsDetailsRentTv = null;
        target.goodsDetailsDayTv = null;
        target.goodsDetailsInsuranceTv = null;
        target.calculateStyleFontTv = null;
        target.goodsDetailsImmediatelyOrderTv = null;
    }
}
