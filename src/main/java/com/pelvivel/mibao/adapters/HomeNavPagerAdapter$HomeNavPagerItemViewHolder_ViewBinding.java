/*
 * Connects the nav pager holder to its inflated layout. The constructor looks up the ViewPager and
 * the indicator LinearLayout by id and stores them in the holder's fields, and fails if either
 * view is missing or has the wrong type. unbind() nulls both fields and the stored target, so a
 * second call throws.
 */
package com.pelvivel.mibao.adapters;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class HomeNavPagerAdapter$HomeNavPagerItemViewHolder_ViewBinding implements Unbinder {
  private HomeNavPagerAdapter.HomeNavPagerItemViewHolder target;

  public HomeNavPagerAdapter$HomeNavPagerItemViewHolder_ViewBinding(
      HomeNavPagerAdapter.HomeNavPagerItemViewHolder target, View source) {
    this.target = target;

    target.pagerIndicatorVp = Utils.findRequiredViewAsType(source, R.id.pager_indicator_vp, "field 'pagerIndicatorVp'", ViewPager.class);
    target.pagerIndicatorLl = Utils.findRequiredViewAsType(source, R.id.pager_indicator_ll, "field 'pagerIndicatorLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeNavPagerAdapter.HomeNavPagerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerIndicatorVp = null;
    target.pagerIndicatorLl = null;
  }
}
