/*
 * Connects the six view fields of a DiscoverFragment to views looked up by id in a source view,
 * and clears them again on unbind. Each lookup is required and type-checked, so a missing view or
 * one of the wrong type fails in the constructor. unbind works once per binding and clears its
 * target reference.
 */
package com.pelvivel.mibao.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.shuffling.ShufflingBannerView;
import com.cloud.resources.hvlayout.HeaderTabsViewLayout;
import com.cloud.resources.magicindicator.MagicIndicator;
import com.cloud.resources.refresh.SmartRefreshLayout;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.TopBarView;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the field
    // description names which field failed.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.discoverBanner = Utils.findRequiredViewAsType(source, R.id.discover_banner, "field 'discoverBanner'", ShufflingBannerView.class);
    target.discoverVp = Utils.findRequiredViewAsType(source, R.id.discover_vp, "field 'discoverVp'", ViewPager.class);
    target.discoverSrl = Utils.findRequiredViewAsType(source, R.id.discover_srl, "field 'discoverSrl'", SmartRefreshLayout.class);
    target.discoverHtvl = Utils.findRequiredViewAsType(source, R.id.discover_htvl, "field 'discoverHtvl'", HeaderTabsViewLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.discoverBanner = null;
    target.discoverVp = null;
    target.discoverSrl = null;
    target.discoverHtvl = null;
    target.indicator = null;
  }
}
