/*
 * Binds the single text view of a spinner row's holder by id and clears it on unbind.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class SelfSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelfSpinnerAdapter.ViewHolder holder;

  public SelfSpinnerAdapter$ViewHolder_ViewBinding(SelfSpinnerAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.spinnerContentTv = Utils.findRequiredViewAsType(source, R.id.spinner_content_tv, "field 'spinnerContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelfSpinnerAdapter.ViewHolder holder = this.holder;
    // Unbinding twice throws, since the first call already dropped the holder.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.spinnerContentTv = null;
  }
}
