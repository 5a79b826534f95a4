/*
 * Connects the banner holder to its layout. The constructor finds the ShufflingBannerView by id
 * and stores it in the holder, failing if it is missing or has another type. unbind() nulls that
 * field and the stored target, so a second call throws IllegalStateException.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.shuffling.ShufflingBannerView;
import com.pelvivel.mibao.R;

public class HomeShuffingBannerAdapter$HomeShuffingBannerItemViewHolder_ViewBinding implements Unbinder {
  private HomeShuffingBannerAdapter.HomeShuffingBannerItemViewHolder target;

  public HomeShuffingBannerAdapter$HomeShuffingBannerItemViewHolder_ViewBinding(
      HomeShuffingBannerAdapter.HomeShuffingBannerItemViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ShufflingBannerView.class);
  }

  @Override
  public void unbind() {
    HomeShuffingBannerAdapter.HomeShuffingBannerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
