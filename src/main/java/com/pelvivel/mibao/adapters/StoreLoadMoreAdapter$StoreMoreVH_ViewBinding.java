/*
 * Connects a StoreMoreVH to its item view. The constructor looks up the "more" LinearLayout by id
 * and stores it in the holder. unbind clears the field and the stored target, so a second unbind
 * throws.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class StoreLoadMoreAdapter$StoreMoreVH_ViewBinding implements Unbinder {
  private StoreLoadMoreAdapter.StoreMoreVH target;

  public StoreLoadMoreAdapter$StoreMoreVH_ViewBinding(StoreLoadMoreAdapter.StoreMoreVH target,
      View source) {
    this.target = target;

    target.storeMoreLl = Utils.findRequiredViewAsType(source, R.id.store_more_ll, "field 'storeMoreLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreLoadMoreAdapter.StoreMoreVH target = this.target;
    // A null target means unbind already ran, so the call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeMoreLl = null;
  }
}
