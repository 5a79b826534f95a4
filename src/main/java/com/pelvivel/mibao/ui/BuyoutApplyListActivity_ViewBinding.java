/*
 * Looks up the three views of BuyoutApplyListActivity by id inside a root view and stores them on
 * the activity's fields, then clears them on unbind. The one-argument constructor uses the
 * window's decor view as that root. If an id is missing or the view has the wrong type, Utils
 * throws during construction.
 */
package com.pelvivel.mibao.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.tabindicator.TabLayoutIndicator;
import com.pelvivel.mibao.R;

public class BuyoutApplyListActivity_ViewBinding implements Unbinder {
  private BuyoutApplyListActivity target;

  public BuyoutApplyListActivity_ViewBinding(BuyoutApplyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BuyoutApplyListActivity_ViewBinding(BuyoutApplyListActivity target, View source) {
    this.target = target;

    target.buyoutApplyHv = Utils.findRequiredViewAsType(source, R.id.buyout_apply_hv, "field 'buyoutApplyHv'", HeadView.class);
    target.buyoutApplyTli = Utils.findRequiredViewAsType(source, R.id.buyout_apply_tli, "field 'buyoutApplyTli'", TabLayoutIndicator.class);
    target.buyoutApplyVp = Utils.findRequiredViewAsType(source, R.id.buyout_apply_vp, "field 'buyoutApplyVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BuyoutApplyListActivity target = this.target;
    // unbind may run only once, because a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyoutApplyHv = null;
    target.buyoutApplyTli = null;
    target.buyoutApplyVp = null;
  }
}
