/*
 * Looks up the views of PayRentMoneyActivity's layout and stores them in the activity's fields,
 * then routes four clicks: the order-info button to onOrderInfoBloomClick, and the coupon row,
 * service-protocol text and pay button to onViewClicked. Construct it only after the activity's
 * content is on its window, since every lookup must succeed. unbind() then nulls every field and
 * detaches the four listeners, and it may run only once.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.flows.FlowItemsView;
import com.pelvivel.mibao.R;

/**
 * 支付租金
 */
public class PayRentMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); unbind() uses it to detect bindings that
   * were already cleared.
   */
  private PayRentMoneyActivity target;

  /**
   * Own references to the four clickable views, held apart from the activity's fields so unbind()
   * can still reach them to remove listeners after those fields are nulled.
   */
  private View orderInfoBloomIbView;

  private View selectCouponsRlView;

  private View serviceProtocolTvView;

  private View payTvView;

  /**
   * Uses the window's decor view as the root, so lookups search the whole window; the layout must
   * already be set, or the first missing id throws IllegalStateException.
   */
  public PayRentMoneyActivity_ViewBinding(PayRentMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Overload that accepts any root view; target is final because the anonymous click listeners
   * capture it.
   */
  public PayRentMoneyActivity_ViewBinding(final PayRentMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when source has no view with the id or
    // the view is not an instance of the given class. Fields are filled in this order, so an
    // exception leaves earlier fields set and later ones untouched.
    target.merchantTitleHv = Utils.findRequiredViewAsType(source, R.id.merchant_title_hv, "field 'merchantTitleHv'", HeadView.class);
    target.goodsImgIv = Utils.findRequiredViewAsType(source, R.id.goods_img_iv, "field 'goodsImgIv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.goodsPriceTv = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'goodsPriceTv'", TextView.class);
    target.goodsPropertyTv = Utils.findRequiredViewAsType(source, R.id.goods_property_tv, "field 'goodsPropertyTv'", FlowItemsView.class);
    target.goodsDetaisItemLl = Utils.findRequiredViewAsType(source, R.id.goods_detais_item_ll, "field 'goodsDetaisItemLl'", LinearLayout.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
    // Plain View fields use findRequiredView, which checks only that the view exists.
    target.tagLineOneV = Utils.findRequiredView(source, R.id.tag_line_one_v, "field 'tagLineOneV'");
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.tagLineTwoV = Utils.findRequiredView(source, R.id.tag_line_two_v, "field 'tagLineTwoV'");
    target.statusRl = Utils.findRequiredViewAsType(source, R.id.status_rl, "field 'statusRl'", RelativeLayout.class);
    target.orderDesTv = Utils.findRequiredViewAsType(source, R.id.order_des_tv, "field 'orderDesTv'", TextView.class);
    target.attrDesLl = Utils.findRequiredViewAsType(source, R.id.attr_des_ll, "field 'attrDesLl'", LinearLayout.class);
    target.merchantTv = Utils.findRequiredViewAsType(source, R.id.merchant_tv, "field 'merchantTv'", TextView.class);
    target.brandsTv = Utils.findRequiredViewAsType(source, R.id.brands_tv, "field 'brandsTv'", TextView.class);
    target.specificationTv = Utils.findRequiredViewAsType(source, R.id.specification_tv, "field 'specificationTv'", TextView.class);
    target.tenancyTv = Utils.findRequiredViewAsType(source, R.id.tenancy_tv, "field 'tenancyTv'", TextView.class);
    target.attrInfoLl = Utils.findRequiredViewAsType(source, R.id.attr_info_ll, "field 'attrInfoLl'", LinearLayout.class);
    // The view is fetched once without a cast so it can fill the field after castView's type check
    // and also receive the listener.
    view = Utils.findRequiredView(source, R.id.order_info_bloom_ib, "field 'orderInfoBloomIb' and method 'onOrderInfoBloomClick'");
    target.orderInfoBloomIb = Utils.castView(view, R.id.order_info_bloom_ib, "field 'orderInfoBloomIb'", ImageButton.class);
    orderInfoBloomIbView = view;
    // After a click, the debouncing listener ignores clicks on any debounced view until a runnable
    // posted to the clicked view has run, so a double tap calls onOrderInfoBloomClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOrderInfoBloomClick(clickedView);
      }
    });
    target.orderTopLl = Utils.findRequiredViewAsType(source, R.id.order_top_ll, "field 'orderTopLl'", RelativeLayout.class);
    target.payRunningText = Utils.findRequiredViewAsType(source, R.id.pay_running_text, "field 'payRunningText'", TextView.class);
    target.payRunningText1 = Utils.findRequiredViewAsType(source, R.id.pay_running_text1, "field 'payRunningText1'", TextView.class);
    target.paymentDaysTv = Utils.findRequiredViewAsType(source, R.id.payment_days_tv, "field 'paymentDaysTv'", TextView.class);
    target.payRunningText2 = Utils.findRequiredViewAsType(source, R.id.pay_running_text2, "field 'payRunningText2'", TextView.class);
    target.payStatusTv = Utils.findRequiredViewAsType(source, R.id.pay_status_tv, "field 'payStatusTv'", TextView.class);
    target.payRunningText3 = Utils.findRequiredViewAsType(source, R.id.pay_running_text3, "field 'payRunningText3'", TextView.class);
    target.monthMoneyTv = Utils.findRequiredViewAsType(source, R.id.month_money_tv, "field 'monthMoneyTv'", TextView.class);
    target.payRunningText4 = Utils.findRequiredViewAsType(source, R.id.pay_running_text4, "field 'payRunningText4'", TextView.class);
    target.returnMoneyDayTv = Utils.findRequiredViewAsType(source, R.id.return_money_day_tv, "field 'returnMoneyDayTv'", TextView.class);
    target.payRunningLayout1 = Utils.findRequiredViewAsType(source, R.id.pay_running_layout1, "field 'payRunningLayout1'", RelativeLayout.class);
    target.overDaysTv = Utils.findRequiredViewAsType(source, R.id.over_days_tv, "field 'overDaysTv'", TextView.class);
    target.payRunningOverdueLayout1 = Utils.findRequiredViewAsType(source, R.id.pay_running_overdue_layout1, "field 'payRunningOverdueLayout1'", RelativeLayout.class);
    target.overMoneyTv = Utils.findRequiredViewAsType(source, R.id.over_money_tv, "field 'overMoneyTv'", TextView.class);
    target.payRunningOverdueLayout2 = Utils.findRequiredViewAsType(source, R.id.pay_running_overdue_layout2, "field 'payRunningOverdueLayout2'", RelativeLayout.class);
    target.payRunningLayout = Utils.findRequiredViewAsType(source, R.id.pay_running_layout, "field 'payRunningLayout'", LinearLayout.class);
    target.payMoneyDetailsTv = Utils.findRequiredViewAsType(source, R.id.pay_money_details_tv, "field 'payMoneyDetailsTv'", TextView.class);
    target.buyoutMoneyDetailsView = Utils.findRequiredView(source, R.id.buyout_money_details_view, "field 'buyoutMoneyDetailsView'");
    target.rentMoneyFontTv = Utils.findRequiredViewAsType(source, R.id.rent_money_font_tv, "field 'rentMoneyFontTv'", TextView.class);
    target.rentMoneyTv = Utils.findRequiredViewAsType(source, R.id.rent_money_tv, "field 'rentMoneyTv'", TextView.class);
    target.payMonthMoneyLayout = Utils.findRequiredViewAsType(source, R.id.pay_month_money_layout, "field 'payMonthMoneyLayout'", RelativeLayout.class);
    target.insuranceMoneyText = Utils.findRequiredViewAsType(source, R.id.insurance_money_text, "field 'insuranceMoneyText'", TextView.class);
    target.insuranceMoneyTv = Utils.findRequiredViewAsType(source, R.id.insurance_money_tv, "field 'insuranceMoneyTv'", TextView.class);
    target.insuranceLayout = Utils.findRequiredViewAsType(source, R.id.insurance_layout, "field 'insuranceLayout'", RelativeLayout.class);
    target.buyoutView = Utils.findRequiredView(source, R.id.buyout_view, "field 'buyoutView'");
    target.fineMoneyFontTv = Utils.findRequiredViewAsType(source, R.id.fine_money_font_tv, "field 'fineMoneyFontTv'", TextView.class);
    target.fineMoney = Utils.findRequiredViewAsType(source, R.id.fine_money, "field 'fineMoney'", TextView.class);
    target.fineMoneyLayout = Utils.findRequiredViewAsType(source, R.id.fine_money_layout, "field 'fineMoneyLayout'", RelativeLayout.class);
    target.buyoutTipFontTv = Utils.findRequiredViewAsType(source, R.id.buyout_tip_font_tv, "field 'buyoutTipFontTv'", TextView.class);
    target.payMonthMoneyLine = Utils.findRequiredView(source, R.id.pay_month_money_line, "field 'payMonthMoneyLine'");
    target.bounsStyleTv = Utils.findRequiredViewAsType(source, R.id.bouns_style_tv, "field 'bounsStyleTv'", TextView.class);
    target.bounsMoneyTv = Utils.findRequiredViewAsType(source, R.id.bouns_money_tv, "field 'bounsMoneyTv'", TextView.class);
    // The coupon row, the service-protocol text and the pay button all share onViewClicked, so
    // that method must branch on clickedView's id.
    view = Utils.findRequiredView(source, R.id.select_coupons_rl, "field 'selectCouponsRl' and method 'onViewClicked'");
    target.selectCouponsRl = Utils.castView(view, R.id.select_coupons_rl, "field 'selectCouponsRl'", RelativeLayout.class);
    selectCouponsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.selectCouponsLine = Utils.findRequiredView(source, R.id.select_coupons_line, "field 'selectCouponsLine'");
    target.accountsFontTv = Utils.findRequiredViewAsType(source, R.id.accounts_font_tv, "field 'accountsFontTv'", TextView.class);
    target.realPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_pay_money_tv, "field 'realPayMoneyTv'", TextView.class);
    target.payRentNameTv = Utils.findRequiredViewAsType(source, R.id.pay_rent_name_tv, "field 'payRentNameTv'", TextView.class);
    target.payRentPhoneTv = Utils.findRequiredViewAsType(source, R.id.pay_rent_phone_tv, "field 'payRentPhoneTv'", TextView.class);
    target.payRentAddressTv = Utils.findRequiredViewAsType(source, R.id.pay_rent_address_tv, "field 'payRentAddressTv'", TextView.class);
    target.payFirstChildLl = Utils.findRequiredViewAsType(source, R.id.pay_first_child_ll, "field 'payFirstChildLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.service_protocol_tv, "field 'serviceProtocolTv' and method 'onViewClicked'");
    target.serviceProtocolTv = Utils.castView(view, R.id.service_protocol_tv, "field 'serviceProtocolTv'", TextView.class);
    serviceProtocolTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.payFirst = Utils.findRequiredViewAsType(source, R.id.pay_first, "field 'payFirst'", LinearLayout.class);
    // The shared debounce also covers the pay button, so a quick second tap on it, or on another
    // debounced view, is dropped and does not start a second onViewClicked for one gesture.
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    target.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This is the last lookup, so the constructor returns only after every view has been found and
    // type-checked.
    target.payRentLl = Utils.findRequiredViewAsType(source, R.id.pay_rent_ll, "field 'payRentLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayRentMoneyActivity target = this.target;
    // The first unbind() sets this.target to null, so a repeated call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity no longer holds its views; any later use of these fields in
    // the activity sees null.
    target.merchantTitleHv = null;
    target.goodsImgIv = null;
    target.goodsNameTv = null;
    target.goodsPriceTv = null;
    target.goodsPropertyTv = null;
    target.goodsDetaisItemLl = null;
    target.orderNameTv = null;
    target.tagLineOneV = null;
    target.statusTv = null;
    target.tagLineTwoV = null;
    target.statusRl = null;
    target.orderDesTv = null;
    target.attrDesLl = null;
    target.merchantTv = null;
    target.brandsTv = null;
    target.specificationTv = null;
    target.tenancyTv = null;
    target.attrInfoLl = null;
    target.orderInfoBloomIb = null;
    target.orderTopLl = null;
    target.payRunningText = null;
    target.payRunningText1 = null;
    target.paymentDaysTv = null;
    target.payRunningText2 = null;
    target.payStatusTv = null;
    target.payRunningText3 = null;
    target.monthMoneyTv = null;
    target.payRunningText4 = null;
    target.returnMoneyDayTv = null;
    target.payRunningLayout1 = null;
    target.overDaysTv = null;
    target.payRunningOverdueLayout1 = null;
    target.overMoneyTv = null;
    target.payRunningOverdueLayout2 = null;
    target.payRunningLayout = null;
    target.payMoneyDetailsTv = null;
    target.buyoutMoneyDetailsView = null;
    target.rentMoneyFontTv = null;
    target.rentMoneyTv = null;
    target.payMonthMoneyLayout = null;
    target.insuranceMoneyText = null;
    target.insuranceMoneyTv = null;
    target.insuranceLayout = null;
    target.buyoutView = null;
    target.fineMoneyFontTv = null;
    target.fineMoney = null;
    target.fineMoneyLayout = null;
    target.buyoutTipFontTv = null;
    target.payMonthMoneyLine = null;
    target.bounsStyleTv = null;
    target.bounsMoneyTv = null;
    target.selectCouponsRl = null;
    target.selectCouponsLine = null;
    target.accountsFontTv = null;
    target.realPayMoneyTv = null;
    target.payRentNameTv = null;
    target.payRentPhoneTv = null;
    target.payRentAddressTv = null;
    target.payFirstChildLl = null;
    target.serviceProtocolTv = null;
    target.payFirst = null;
    target.payTv = null;
    target.payRentLl = null;

    // The listeners are anonymous classes holding the activity, so removing them cuts the
    // view-to-activity references. This runs after the fields are nulled, which is why the binding
    // kept its own view references.
    orderInfoBloomIbView.setOnClickListener(null);
    orderInfoBloomIbView = null;
    selectCouponsRlView.setOnClickListener(null);
    selectCouponsRlView = null;
    serviceProtocolTvView.setOnClickListener(null);
    serviceProtocolTvView = null;
    payTvView.setOnClickListener(null);
    // The four view references are used here without a null check; they are non-null because the
    // constructor throws on any missing id before the binding exists.
    payTvView = null;
  }
}
