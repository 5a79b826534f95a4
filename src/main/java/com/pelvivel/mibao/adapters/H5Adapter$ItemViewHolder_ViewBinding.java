/*
 * Finds the H5WebView of the H5 item layout in the source view and stores it in the holder,
 * failing if the id is missing; unbind nulls it and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.components.H5WebView;

public class H5Adapter$ItemViewHolder_ViewBinding implements Unbinder {
  private H5Adapter.ItemViewHolder target;

  public H5Adapter$ItemViewHolder_ViewBinding(H5Adapter.ItemViewHolder target, View source) {
    this.target = target;

    target.h5Wv = Utils.findRequiredViewAsType(source, R.id.h5_wv, "field 'h5Wv'", H5WebView.class);
  }

  @Override
  public void unbind() {
    H5Adapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.h5Wv = null;
  }
}
