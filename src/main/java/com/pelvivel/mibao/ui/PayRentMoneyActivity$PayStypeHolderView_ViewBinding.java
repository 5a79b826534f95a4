/*
 * Fills the fields of PayRentMoneyActivity.PayStypeHolderView with views found under a supplied
 * root, and sends clicks on the installment frame and the full-payment frame to the holder's
 * onClick. The binding keeps its own references to those two clickable frames so that unbind() can
 * detach their listeners after it has nulled the holder's fields. unbind() may run only once after
 * construction; a repeat throws IllegalStateException.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.icons.IconTextView;
import com.pelvivel.mibao.widgets.ShadowLayoutView;

public class PayRentMoneyActivity$PayStypeHolderView_ViewBinding implements Unbinder {
  private PayRentMoneyActivity.PayStypeHolderView target;

  /**
   * Kept apart from target.installmentPayFl because unbind() nulls that field before it removes
   * the listener.
   */
  private View installmentPayFlView;

  private View allPayFlView;

  /**
   * target is final because the anonymous click listeners capture it, so the holder stays
   * reachable from these views until unbind() clears the listeners.
   */
  public PayRentMoneyActivity$PayStypeHolderView_ViewBinding(final PayRentMoneyActivity.PayStypeHolderView target,
      View source) {
    this.target = target;

    View view;
    target.payMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_money_tv, "field 'payMoneyTv'", TextView.class);
    target.showPayStyleAllTv = Utils.findRequiredViewAsType(source, R.id.show_pay_style_all_tv, "field 'showPayStyleAllTv'", TextView.class);
    target.showPayStyleTv = Utils.findRequiredViewAsType(source, R.id.show_pay_style_tv, "field 'showPayStyleTv'", TextView.class);
    // The view is fetched once without a cast so the same object can fill the field after
    // castView's type check and also carry the listener; the message names both the field and the
    // handler for a missing-id error.
    view = Utils.findRequiredView(source, R.id.installment_pay_fl, "field 'installmentPayFl' and method 'onClick'");
    target.installmentPayFl = Utils.castView(view, R.id.installment_pay_fl, "field 'installmentPayFl'", FrameLayout.class);
    installmentPayFlView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a runnable it
    // posts to the clicked view has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.discountMoneyTv = Utils.findRequiredViewAsType(source, R.id.discount_money_tv, "field 'discountMoneyTv'", TextView.class);
    target.allPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.all_pay_money_tv, "field 'allPayMoneyTv'", TextView.class);
    target.originalCostTv = Utils.findRequiredViewAsType(source, R.id.original_cost_tv, "field 'originalCostTv'", TextView.class);
    target.allPaySlv = Utils.findRequiredViewAsType(source, R.id.all_pay_slv, "field 'allPaySlv'", ShadowLayoutView.class);
    target.allPayItv = Utils.findRequiredViewAsType(source, R.id.all_pay_itv, "field 'allPayItv'", IconTextView.class);
    // This frame uses the same onClick as the installment frame, so onClick must tell the two
    // apart by clickedView's id (R.id.installment_pay_fl or R.id.all_pay_fl).
    view = Utils.findRequiredView(source, R.id.all_pay_fl, "field 'allPayFl' and method 'onClick'");
    target.allPayFl = Utils.castView(view, R.id.all_pay_fl, "field 'allPayFl'", FrameLayout.class);
    allPayFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.showPayStyleLl = Utils.findRequiredViewAsType(source, R.id.show_pay_style_ll, "field 'showPayStyleLl'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.alipayRb = Utils.findRequiredViewAsType(source, R.id.alipay_rb, "field 'alipayRb'", RadioButton.class);
    target.weixinRb = Utils.findRequiredViewAsType(source, R.id.weixin_rb, "field 'weixinRb'", RadioButton.class);
    target.jdRb = Utils.findRequiredViewAsType(source, R.id.jd_rb, "field 'jdRb'", RadioButton.class);
    target.payRg = Utils.findRequiredViewAsType(source, R.id.pay_rg, "field 'payRg'", RadioGroup.class);
    target.trueOrderPayTv = Utils.findRequiredViewAsType(source, R.id.true_order_pay_tv, "field 'trueOrderPayTv'", TextView.class);
    target.installmentPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.installment_pay_money_tv, "field 'installmentPayMoneyTv'", TextView.class);
    target.installmentPaySlv = Utils.findRequiredViewAsType(source, R.id.installment_pay_slv, "field 'installmentPaySlv'", ShadowLayoutView.class);
    target.installmentPayItv = Utils.findRequiredViewAsType(source, R.id.installment_pay_itv, "field 'installmentPayItv'", IconTextView.class);
    // These two fields are plain View, so findRequiredView checks only that the id exists and does
    // no cast.
    target.installmentPayView = Utils.findRequiredView(source, R.id.installment_pay_view, "field 'installmentPayView'");
    target.allPayView = Utils.findRequiredView(source, R.id.all_pay_view, "field 'allPayView'");
    target.installmentPaySymbolTv = Utils.findRequiredViewAsType(source, R.id.installment_pay_symbol_tv, "field 'installmentPaySymbolTv'", TextView.class);
    target.allPaySymbolTv = Utils.findRequiredViewAsType(source, R.id.all_pay_symbol_tv, "field 'allPaySymbolTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PayRentMoneyActivity.PayStypeHolderView target = this.target;
    // The first unbind() sets this.target to null, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payMoneyTv = null;
    target.showPayStyleAllTv = null;
    target.showPayStyleTv = null;
    target.installmentPayFl = null;
    target.discountMoneyTv = null;
    target.allPayMoneyTv = null;
    target.originalCostTv = null;
    target.allPaySlv = null;
    target.allPayItv = null;
    target.allPayFl = null;
    target.showPayStyleLl = null;
    target.textView2 = null;
    target.alipayRb = null;
    target.weixinRb = null;
    target.jdRb = null;
    target.payRg = null;
    target.trueOrderPayTv = null;
    target.installmentPayMoneyTv = null;
    target.installmentPaySlv = null;
    target.installmentPayItv = null;
    target.installmentPayView = null;
    target.allPayView = null;
    target.installmentPaySymbolTv = null;
    target.allPaySymbolTv = null;

    // Removing the listeners drops each view's reference to its anonymous listener and, through
    // it, to the captured holder.
    installmentPayFlView.setOnClickListener(null);
    installmentPayFlView = null;
    allPayFlView.setOnClickListener(null);
    allPayFlView = null;
  }
}
