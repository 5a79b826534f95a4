/*
 * Connects PhoneBookActivity's two annotated view fields to views found by id under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.resources.refresh.XRefreshIndexBarListView;
import com.pelvivel.mibao.R;

public class PhoneBookActivity_ViewBinding implements Unbinder {
  private PhoneBookActivity target;

  public PhoneBookActivity_ViewBinding(PhoneBookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhoneBookActivity_ViewBinding(PhoneBookActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name in the message.
    target.returnGoodsDetailsTv = Utils.findRequiredViewAsType(source, R.id.return_goods_details_tv, "field 'returnGoodsDetailsTv'", TextView.class);
    target.courierListRv = Utils.findRequiredViewAsType(source, R.id.courier_list_rv, "field 'courierListRv'", XRefreshIndexBarListView.class);
  }

  @Override
  public void unbind() {
    PhoneBookActivity target = this.target;
    // A second unbind throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.returnGoodsDetailsTv = null;
    target.courierListRv = null;
  }
}
