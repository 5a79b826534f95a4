/*
 * Connects AddressSwitchActivity's two view fields to views found by id and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, so the content view must
 * already be set.
 */
package com.pelvivel.mibao.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.flows.FlowItemsView;
import com.pelvivel.mibao.R;

public class AddressSwitchActivity_ViewBinding implements Unbinder {
  private AddressSwitchActivity target;

  public AddressSwitchActivity_ViewBinding(AddressSwitchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressSwitchActivity_ViewBinding(AddressSwitchActivity target, View source) {
    this.target = target;

    target.addressSwitchFiv = Utils.findRequiredViewAsType(source, R.id.address_switch_fiv, "field 'addressSwitchFiv'", FlowItemsView.class);
    target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
  }

  @Override
  public void unbind() {
    AddressSwitchActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressSwitchFiv = null;
    target.headHv = null;
  }
}
