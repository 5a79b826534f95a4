/*
 * Links the coupon holder's recycler view field to the inflated item view and clears it again on
 * unbind; findRequiredViewAsType throws if the id is missing or the view has another type.
 */
package com.pelvivel.mibao.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class StoreUserCouponVlAdapter$UserCouponVH_ViewBinding implements Unbinder {
  private StoreUserCouponVlAdapter.UserCouponVH target;

  public StoreUserCouponVlAdapter$UserCouponVH_ViewBinding(StoreUserCouponVlAdapter.UserCouponVH target,
      View source) {
    this.target = target;

    target.userCouponRv = Utils.findRequiredViewAsType(source, R.id.user_coupon_rv, "field 'userCouponRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreUserCouponVlAdapter.UserCouponVH target = this.target;
    // A second unbind call is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCouponRv = null;
  }
}
