/*
 * Binds fifteen views of the compensation payment layout to CompensatePayActivity's fields and
 * forwards clicks on the pay text view to the activity's no-argument onViewClicked. Each lookup is
 * by resource id and throws if the view is missing or not of the expected class, so the layout
 * must contain every id listed here. unbind nulls all the fields and removes the click listener,
 * and it may run only once.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.flows.FlowItemsView;
import com.pelvivel.mibao.R;

public class CompensatePayActivity_ViewBinding implements Unbinder {
  private CompensatePayActivity target;

  /**
   * Keeps the pay view reachable for unbind after the activity's payCompensateTv field has been
   * nulled.
   */
  private View payCompensateTvView;

  public CompensatePayActivity_ViewBinding(CompensatePayActivity target) {
    // Uses the decor view as the root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public CompensatePayActivity_ViewBinding(final CompensatePayActivity target, View source) {
    this.target = target;

    View view;
    target.merchantTitleHv = Utils.findRequiredViewAsType(source, R.id.merchant_title_hv, "field 'merchantTitleHv'", HeadView.class);
    target.goodsImgIv = Utils.findRequiredViewAsType(source, R.id.goods_img_iv, "field 'goodsImgIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    // The view under goods_property_tv must be a FlowItemsView, matching the field's declared
    // type, or this lookup throws.
    target.goodsPropertyTv = Utils.findRequiredViewAsType(source, R.id.goods_property_tv, "field 'goodsPropertyTv'", FlowItemsView.class);
    target.compensateMoneyTv = Utils.findRequiredViewAsType(source, R.id.compensate_money_tv, "field 'compensateMoneyTv'", TextView.class);
    target.payStatusTv = Utils.findRequiredViewAsType(source, R.id.pay_status_tv, "field 'payStatusTv'", TextView.class);
    target.compensateTimeTv = Utils.findRequiredViewAsType(source, R.id.compensate_time_tv, "field 'compensateTimeTv'", TextView.class);
    target.overMoneyTv = Utils.findRequiredViewAsType(source, R.id.over_money_tv, "field 'overMoneyTv'", TextView.class);
    target.overDaysTv = Utils.findRequiredViewAsType(source, R.id.over_days_tv, "field 'overDaysTv'", TextView.class);
    target.rentMoneyTv = Utils.findRequiredViewAsType(source, R.id.rent_money_tv, "field 'rentMoneyTv'", TextView.class);
    target.alipayRb = Utils.findRequiredViewAsType(source, R.id.alipay_rb, "field 'alipayRb'", RadioButton.class);
    target.weixinRb = Utils.findRequiredViewAsType(source, R.id.weixin_rb, "field 'weixinRb'", RadioButton.class);
    target.payRg = Utils.findRequiredViewAsType(source, R.id.pay_rg, "field 'payRg'", RadioGroup.class);
    // One lookup serves both the field and the click binding, so the error message for a missing
    // view names both.
    view = Utils.findRequiredView(source, R.id.pay_compensate_tv, "field 'payCompensateTv' and method 'onViewClicked'");
    target.payCompensateTv = Utils.castView(view, R.id.pay_compensate_tv, "field 'payCompensateTv'", TextView.class);
    payCompensateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked View is not passed on, because the target method takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CompensatePayActivity target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.merchantTitleHv = null;
    target.goodsImgIv = null;
    target.goodsNameTv = null;
    target.goodsPriceTv = null;
    target.goodsPropertyTv = null;
    target.compensateMoneyTv = null;
    target.payStatusTv = null;
    target.compensateTimeTv = null;
    target.overMoneyTv = null;
    target.overDaysTv = null;
    target.rentMoneyTv = null;
    target.alipayRb = null;
    target.weixinRb = null;
    target.payRg = null;
    target.payCompensateTv = null;

    // The listener is removed after the fields are cleared, through the saved view reference.
    payCompensateTvView.setOnClickListener(null);
    payCompensateTvView = null;
  }
}
