/*
 * Finds the money, style and two condition text views plus the background layout of a coupon row
 * in the source view and assigns them to the holder, failing with an exception that names the
 * field if an id is absent. unbind nulls all five fields and the target reference, so calling it
 * twice throws IllegalStateException.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class GoodsBonusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GoodsBonusAdapter.ViewHolder target;

  public GoodsBonusAdapter$ViewHolder_ViewBinding(GoodsBonusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.discountMoneyTv = Utils.findRequiredViewAsType(source, R.id.discount_money_tv, "field 'discountMoneyTv'", TextView.class);
    target.discountStyleTv = Utils.findRequiredViewAsType(source, R.id.discount_style_tv, "field 'discountStyleTv'", TextView.class);
    target.discountConditionOneTv = Utils.findRequiredViewAsType(source, R.id.discount_condition_one_tv, "field 'discountConditionOneTv'", TextView.class);
    target.discountConditionTwoTv = Utils.findRequiredViewAsType(source, R.id.discount_condition_two_tv, "field 'discountConditionTwoTv'", TextView.class);
    target.discountCouponBgLl = Utils.findRequiredViewAsType(source, R.id.discount_coupon_bg_ll, "field 'discountCouponBgLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodsBonusAdapter.ViewHolder target = this.target;
    // The nulled target marks the bindings as released, which is why a repeat unbind is rejected
    // rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountMoneyTv = null;
    target.discountStyleTv = null;
    target.discountConditionOneTv = null;
    target.discountConditionTwoTv = null;
    target.discountCouponBgLl = null;
  }
}
