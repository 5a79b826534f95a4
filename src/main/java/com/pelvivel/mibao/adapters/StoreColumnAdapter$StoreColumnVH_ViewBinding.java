/*
 * Connects a StoreColumnVH to its item view. The constructor looks up the title TextView by id and
 * stores it in the holder. unbind clears the field and the stored target, so a second unbind
 * throws.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class StoreColumnAdapter$StoreColumnVH_ViewBinding implements Unbinder {
  private StoreColumnAdapter.StoreColumnVH target;

  public StoreColumnAdapter$StoreColumnVH_ViewBinding(StoreColumnAdapter.StoreColumnVH target,
      View source) {
    this.target = target;

    target.columnTitleTv = Utils.findRequiredViewAsType(source, R.id.column_title_tv, "field 'columnTitleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreColumnAdapter.StoreColumnVH target = this.target;
    // A null target means the bindings were already cleared, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.columnTitleTv = null;
  }
}
