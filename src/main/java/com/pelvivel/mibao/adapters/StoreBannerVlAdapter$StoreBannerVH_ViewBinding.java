/*
 * Connects a StoreBannerVH to its item view. The constructor looks up the banner and its container
 * by id and stores them in the holder. unbind clears both fields and the stored target.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.basicfun.shuffling.ShufflingBannerView;
import com.pelvivel.mibao.R;

public class StoreBannerVlAdapter$StoreBannerVH_ViewBinding implements Unbinder {
  private StoreBannerVlAdapter.StoreBannerVH target;

  public StoreBannerVlAdapter$StoreBannerVH_ViewBinding(StoreBannerVlAdapter.StoreBannerVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks the id or the view is of another type, so
    // a layout change fails at bind time.
    target.storeBanner = Utils.findRequiredViewAsType(source, R.id.store_banner, "field 'storeBanner'", ShufflingBannerView.class);
    target.storeBannerRl = Utils.findRequiredViewAsType(source, R.id.store_banner_rl, "field 'storeBannerRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StoreBannerVlAdapter.StoreBannerVH target = this.target;
    // A null target means unbind already ran, so a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeBanner = null;
    target.storeBannerRl = null;
  }
}
