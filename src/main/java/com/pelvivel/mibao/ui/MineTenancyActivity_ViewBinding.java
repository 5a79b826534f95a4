/*
 * Binds MineTenancyActivity's header, indicator and pager fields to views under a root, by default
 * the window's decor view. Each lookup is required and type-checked, so a missing or wrong view
 * fails at bind time with the field named. unbind nulls the three fields and throws
 * IllegalStateException if called again, since target is cleared on the first call.
 */
package com.pelvivel.mibao.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.magicindicator.MagicIndicator;
import com.pelvivel.mibao.R;

public class MineTenancyActivity_ViewBinding implements Unbinder {
  private MineTenancyActivity target;

  public MineTenancyActivity_ViewBinding(MineTenancyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineTenancyActivity_ViewBinding(MineTenancyActivity target, View source) {
    this.target = target;

    target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
    target.mineTenancyMic = Utils.findRequiredViewAsType(source, R.id.mine_tenancy_mic, "field 'mineTenancyMic'", MagicIndicator.class);
    target.mineTenancyVp = Utils.findRequiredViewAsType(source, R.id.mine_tenancy_vp, "field 'mineTenancyVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MineTenancyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headHv = null;
    target.mineTenancyMic = null;
    target.mineTenancyVp = null;
  }
}
