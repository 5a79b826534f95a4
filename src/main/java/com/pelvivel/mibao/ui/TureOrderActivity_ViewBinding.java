/*
 * Connects TureOrderActivity's view fields and click handlers for ButterKnife. The two-argument
 * constructor looks up each id under the source view, fails through Utils when a required view is
 * missing or has the wrong type, and assigns the result to the matching activity field. Seven of
 * the views also get a DebouncingOnClickListener that forwards to onViewClicked,
 * onSelectCouponsClick or onTrueOrderClick. Those seven views are kept in private fields, so
 * unbind can detach their listeners after nulling every activity field. unbind may run only once.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.InputEditText;

public class TureOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the bindings. unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private TureOrderActivity target;

  /**
   * Holds the return-goods view so unbind can remove its listener. The six View fields below play
   * the same role for their own clickable ids.
   */
  private View returnGoodsDetailsView;

  private View trueOrderExpressView;

  private View selectCouponsView;

  private View userRentProtocolView;

  private View trueOrderView;

  private View selectDeliverWayView;

  private View phoneInfoView;

  /**
   * Searches the window's decor view, so every id must already be present in the content set on
   * the activity's window.
   */
  public TureOrderActivity_ViewBinding(TureOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TureOrderActivity_ViewBinding(final TureOrderActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener. The view is found once with
    // findRequiredView, cast to the field's type, remembered in its private field and then given
    // its listener.
    View view;
    // The description names both the field and the handler, so a failure message points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.return_goods_details_tv, "field 'returnGoodsDetailsTv' and method 'onViewClicked'");
    target.returnGoodsDetailsTv = Utils.castView(view, R.id.return_goods_details_tv, "field 'returnGoodsDetailsTv'", TextView.class);
    returnGoodsDetailsView = view;
    // The listener filters rapid repeat clicks before calling doClick. Passing the view through
    // lets onViewClicked tell which of its five sources was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Views without a handler are found and type-checked in one step. orderUserNameEt,
    // orderUserPhoneEt and addressSelectEt are bound as TextView, so any TextView or subclass at
    // those ids passes.
    target.orderUserNameEt = Utils.findRequiredViewAsType(source, R.id.order_user_name_et, "field 'orderUserNameEt'", TextView.class);
    target.orderUserPhoneEt = Utils.findRequiredViewAsType(source, R.id.order_user_phone_et, "field 'orderUserPhoneEt'", TextView.class);
    target.addressSelectEt = Utils.findRequiredViewAsType(source, R.id.address_select_et, "field 'addressSelectEt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.true_order_express_ll, "field 'trueOrderExpressLl' and method 'onViewClicked'");
    target.trueOrderExpressLl = Utils.castView(view, R.id.true_order_express_ll, "field 'trueOrderExpressLl'", LinearLayout.class);
    trueOrderExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The plain lookups from here to couponsNumTv only fill fields. Each id must exist in the
    // layout, or binding stops with an exception.
    target.tureGoodsImgIv = Utils.findRequiredViewAsType(source, R.id.ture_goods_img_iv, "field 'tureGoodsImgIv'", ImageView.class);
    target.exemptionPastageTv = Utils.findRequiredViewAsType(source, R.id.exemption_pastage_tv, "field 'exemptionPastageTv'", TextView.class);
    target.phoneNameTv = Utils.findRequiredViewAsType(source, R.id.phone_name_tv, "field 'phoneNameTv'", TextView.class);
    target.phonePriceTv = Utils.findRequiredViewAsType(source, R.id.phone_price_tv, "field 'phonePriceTv'", TextView.class);
    target.phoneMemoryFeil = Utils.findRequiredViewAsType(source, R.id.phone_memory_feil, "field 'phoneMemoryFeil'", TextView.class);
    target.allPayFontTv = Utils.findRequiredViewAsType(source, R.id.all_pay_font_tv, "field 'allPayFontTv'", TextView.class);
    target.allPayTv = Utils.findRequiredViewAsType(source, R.id.all_pay_tv, "field 'allPayTv'", TextView.class);
    target.rentDateNumTv = Utils.findRequiredViewAsType(source, R.id.rent_date_num_tv, "field 'rentDateNumTv'", TextView.class);
    target.nowRentTv = Utils.findRequiredViewAsType(source, R.id.now_rent_tv, "field 'nowRentTv'", TextView.class);
    target.accidentFontTv = Utils.findRequiredViewAsType(source, R.id.accident_font_tv, "field 'accidentFontTv'", TextView.class);
    target.goodsInsuranceMoneyTv = Utils.findRequiredViewAsType(source, R.id.goods_insurance_money_tv, "field 'goodsInsuranceMoneyTv'", TextView.class);
    target.accidentLl = Utils.findRequiredViewAsType(source, R.id.accident_ll, "field 'accidentLl'", RelativeLayout.class);
    target.deliveryStyleTv = Utils.findRequiredViewAsType(source, R.id.delivery_style_tv, "field 'deliveryStyleTv'", TextView.class);
    target.couponsNumTv = Utils.findRequiredViewAsType(source, R.id.coupons_num_tv, "field 'couponsNumTv'", TextView.class);
    // The coupon row goes to its own handler, onSelectCouponsClick, rather than the shared
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.select_coupons_rl, "field 'selectCouponsRl' and method 'onSelectCouponsClick'");
    target.selectCouponsRl = Utils.castView(view, R.id.select_coupons_rl, "field 'selectCouponsRl'", RelativeLayout.class);
    selectCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSelectCouponsClick(view);
      }
    });
    target.creditGradeTv = Utils.findRequiredViewAsType(source, R.id.credit_grade_tv, "field 'creditGradeTv'", TextView.class);
    // anonymityGetGoodsCb and huabeiSelectIv are both checked as CheckBox, so the views at those
    // ids must be CheckBox instances.
    target.anonymityGetGoodsCb = Utils.findRequiredViewAsType(source, R.id.anonymity_get_goods_cb, "field 'anonymityGetGoodsCb'", CheckBox.class);
    target.selectFontTv = Utils.findRequiredViewAsType(source, R.id.select_font_tv, "field 'selectFontTv'", TextView.class);
    target.huabeiSelectIv = Utils.findRequiredViewAsType(source, R.id.huabei_select_iv, "field 'huabeiSelectIv'", CheckBox.class);
    target.freezeMoneyTv = Utils.findRequiredViewAsType(source, R.id.freeze_money_tv, "field 'freezeMoneyTv'", TextView.class);
    target.freezeExplainTv = Utils.findRequiredViewAsType(source, R.id.freeze_explain_tv, "field 'freezeExplainTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_rent_protocol_tv, "field 'userRentProtocolTv' and method 'onViewClicked'");
    target.userRentProtocolTv = Utils.castView(view, R.id.user_rent_protocol_tv, "field 'userRentProtocolTv'", TextView.class);
    userRentProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The order button routes to onTrueOrderClick, the third handler that target must provide.
    view = Utils.findRequiredView(source, R.id.true_order_tv, "field 'trueOrderTv' and method 'onTrueOrderClick'");
    target.trueOrderTv = Utils.castView(view, R.id.true_order_tv, "field 'trueOrderTv'", TextView.class);
    trueOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onTrueOrderClick(view);
      }
    });
    // The same id that was bound as a clickable view above is not reused here; trueOrderLl and
    // ziti are looked up without listeners.
    target.trueOrderLl = Utils.findRequiredViewAsType(source, R.id.true_order_ll, "field 'trueOrderLl'", LinearLayout.class);
    target.ziti = Utils.findRequiredViewAsType(source, R.id.ziti, "field 'ziti'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_deliver_way_tv, "field 'selectDeliverWayTv' and method 'onViewClicked'");
    target.selectDeliverWayTv = Utils.castView(view, R.id.select_deliver_way_tv, "field 'selectDeliverWayTv'", TextView.class);
    selectDeliverWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.phoneInfoTv = Utils.findRequiredViewAsType(source, R.id.phone_info_tv, "field 'phoneInfoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_info_rl, "field 'phoneInfoRl' and method 'onViewClicked'");
    target.phoneInfoRl = Utils.castView(view, R.id.phone_info_rl, "field 'phoneInfoRl'", RelativeLayout.class);
    phoneInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // orderRemarkEt is the only field typed as the app's InputEditText widget. A different view
    // type at that id fails the type check and stops binding.
    target.orderRemarkEt = Utils.findRequiredViewAsType(source, R.id.order_remark_et, "field 'orderRemarkEt'", InputEditText.class);
  }

  @Override
  public void unbind() {
    TureOrderActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binder counts as unbound even if a later step in this method
    // throws.
    this.target = null;

    // Nulls every activity field assigned in the constructor, including those that also carry
    // listeners, so the activity no longer refers to its views.
    target.returnGoodsDetailsTv = null;
    target.orderUserNameEt = null;
    target.orderUserPhoneEt = null;
    target.addressSelectEt = null;
    target.trueOrderExpressLl = null;
    target.tureGoodsImgIv = null;
    target.exemptionPastageTv = null;
    target.phoneNameTv = null;
    target.phonePriceTv = null;
    target.phoneMemoryFeil = null;
    target.allPayFontTv = null;
    target.allPayTv = null;
    target.rentDateNumTv = null;
    target.nowRentTv = null;
    target.accidentFontTv = null;
    target.goodsInsuranceMoneyTv = null;
    target.accidentLl = null;
    target.deliveryStyleTv = null;
    target.couponsNumTv = null;
    target.selectCouponsRl = null;
    target.creditGradeTv = null;
    target.anonymityGetGoodsCb = null;
    target.selectFontTv = null;
    target.huabeiSelectIv = null;
    target.freezeMoneyTv = null;
    target.freezeExplainTv = null;
    target.userRentProtocolTv = null;
    target.trueOrderTv = null;
    target.trueOrderLl = null;
    target.ziti = null;
    target.selectDeliverWayTv = null;
    target.phoneInfoTv = null;
    target.phoneInfoRl = null;
    target.orderRemarkEt = null;

    // Listeners are removed through the views kept in the private fields, because the matching
    // activity fields are already null. Without this step each view would keep a listener that
    // still refers to target.
    returnGoodsDetailsView.setOnClickListener(null);
    returnGoodsDetailsView = null;
    trueOrderExpressView.setOnClickListener(null);
    trueOrderExpressView = null;
    selectCouponsView.setOnClickListener(null);
    selectCouponsView = null;
    userRentProtocolView.setOnClickListener(null);
    userRentProtocolView = null;
    trueOrderView.setOnClickListener(null);
    trueOrderView = null;
    selectDeliverWayView.setOnClickListener(null);
    selectDeliverWayView = null;
    phoneInfoView.setOnClickListener(null);
    phoneInfoView = null;
  }
}
