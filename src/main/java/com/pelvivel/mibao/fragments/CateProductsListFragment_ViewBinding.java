/*
 * Looks up each view of the fragment's layout by id, checks its type and assigns it to the
 * matching field of CateProductsListFragment; unbind later sets those fields back to null.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.shuffling.ShufflingBannerView;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.resources.hvlayout.HeaderTabsViewLayout;
import com.cloud.resources.magicindicator.MagicIndicator;
import com.cloud.resources.refresh.SmartRefreshLayout;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.NoScrollViewPager;

public class CateProductsListFragment_ViewBinding implements Unbinder {
  private CateProductsListFragment target;

  /**
   * findRequiredViewAsType throws if the id is absent or the view has another type, and its
   * message names the field.
   */
  public CateProductsListFragment_ViewBinding(CateProductsListFragment target, View source) {
    this.target = target;

    target.discoverMic = Utils.findRequiredViewAsType(source, R.id.discover_mic, "field 'discoverMic'", MagicIndicator.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ShufflingBannerView.class);
    target.homeVp = Utils.findRequiredViewAsType(source, R.id.home_vp, "field 'homeVp'", NoScrollViewPager.class);
    target.homeSrl = Utils.findRequiredViewAsType(source, R.id.home_srl, "field 'homeSrl'", SmartRefreshLayout.class);
    target.homeLl = Utils.findRequiredViewAsType(source, R.id.home_ll, "field 'homeLl'", LinearLayout.class);
    target.cateProductListHtvl = Utils.findRequiredViewAsType(source, R.id.cate_product_list_htvl, "field 'cateProductListHtvl'", HeaderTabsViewLayout.class);
    target.headHv = Utils.findRequiredViewAsType(source, R.id.head_hv, "field 'headHv'", HeadView.class);
  }

  @Override
  public void unbind() {
    CateProductsListFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target and its view fields lets the destroyed views be released.
    this.target = null;

    target.discoverMic = null;
    target.banner = null;
    target.homeVp = null;
    target.homeSrl = null;
    target.homeLl = null;
    target.cateProductListHtvl = null;
    target.headHv = null;
  }
}
