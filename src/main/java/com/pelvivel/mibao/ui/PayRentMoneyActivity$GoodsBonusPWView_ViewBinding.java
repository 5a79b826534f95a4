/*
 * Binds the coupon ListView and the use-discount TextView of PayRentMoneyActivity.GoodsBonusPWView
 * from a given root view, and unbind() releases them again. Bindings can be cleared only once:
 * after the first unbind() the target is null, so a second call throws.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class PayRentMoneyActivity$GoodsBonusPWView_ViewBinding implements Unbinder {
  private PayRentMoneyActivity.GoodsBonusPWView target;

  public PayRentMoneyActivity$GoodsBonusPWView_ViewBinding(PayRentMoneyActivity.GoodsBonusPWView target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or the view is not of the given class;
    // the quoted text names the field in that error.
    target.discountCouponLv = Utils.findRequiredViewAsType(source, R.id.discount_coupon_lv, "field 'discountCouponLv'", ListView.class);
    target.useDiscountTv = Utils.findRequiredViewAsType(source, R.id.use_discount_tv, "field 'useDiscountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PayRentMoneyActivity.GoodsBonusPWView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discountCouponLv = null;
    target.useDiscountTv = null;
  }
}
