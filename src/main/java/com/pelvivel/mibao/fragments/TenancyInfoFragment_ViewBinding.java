/*
 * Connects TenancyInfoFragment's view fields to views in an inflated layout and clears them again.
 * The constructor looks up each of the fifteen ids in source and assigns the view, cast to the
 * field's type, to the matching field on target. unbind sets those same fields to null and forgets
 * target. unbind works only once, because target doubles as the record of whether bindings are
 * still live.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

// Generated code from Butter Knife. Do not modify!
public class TenancyInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; set to null by the first unbind.
   */
  private TenancyInfoFragment target;

  public TenancyInfoFragment_ViewBinding(TenancyInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name appears in that error.
    target.tenancyMerchantTv = Utils.findRequiredViewAsType(source, R.id.tenancy_merchant_tv, "field 'tenancyMerchantTv'", TextView.class);
    target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
    target.orderLeaseTv = Utils.findRequiredViewAsType(source, R.id.order_lease_tv, "field 'orderLeaseTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.startTenancyTimeTv = Utils.findRequiredViewAsType(source, R.id.start_tenancy_time_tv, "field 'startTenancyTimeTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.contactPersonalTv = Utils.findRequiredViewAsType(source, R.id.contact_personal_tv, "field 'contactPersonalTv'", TextView.class);
    target.contactTelTv = Utils.findRequiredViewAsType(source, R.id.contact_tel_tv, "field 'contactTelTv'", TextView.class);
    target.contactAddressTv = Utils.findRequiredViewAsType(source, R.id.contact_address_tv, "field 'contactAddressTv'", TextView.class);
    target.tanancyLook = Utils.findRequiredViewAsType(source, R.id.tanancy_look, "field 'tanancyLook'", TextView.class);
    target.tanancyLookSpace = Utils.findRequiredViewAsType(source, R.id.tanancy_look_space, "field 'tanancyLookSpace'", Space.class);
    target.tanancyLookLayout = Utils.findRequiredViewAsType(source, R.id.tanancy_look_layout, "field 'tanancyLookLayout'", LinearLayout.class);
    target.deliverTypeTv = Utils.findRequiredViewAsType(source, R.id.deliver_type_tv, "field 'deliverTypeTv'", TextView.class);
    target.shopInfoTv = Utils.findRequiredViewAsType(source, R.id.shop_info_tv, "field 'shopInfoTv'", TextView.class);
    target.shopInfoLayout = Utils.findRequiredViewAsType(source, R.id.shop_info_layout, "field 'shopInfoLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TenancyInfoFragment target = this.target;
    // A second unbind fails here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binder holds no reference to the fragment after unbind.
    this.target = null;

    // Nulling each field means the fragment keeps no references to views from the discarded
    // layout.
    target.tenancyMerchantTv = null;
    target.orderNumberTv = null;
    target.orderLeaseTv = null;
    target.orderTimeTv = null;
    target.startTenancyTimeTv = null;
    target.endTimeTv = null;
    target.contactPersonalTv = null;
    target.contactTelTv = null;
    target.contactAddressTv = null;
    target.tanancyLook = null;
    target.tanancyLookSpace = null;
    target.tanancyLookLayout = null;
    target.deliverTypeTv = null;
    target.shopInfoTv = null;
    target.shopInfoLayout = null;
  }
}
