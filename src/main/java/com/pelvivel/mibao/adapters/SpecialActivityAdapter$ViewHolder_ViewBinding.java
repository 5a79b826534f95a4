/*
 * Binds the special-activity row's text view into its holder by id and clears it on unbind.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class SpecialActivityAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpecialActivityAdapter.ViewHolder holder;

  public SpecialActivityAdapter$ViewHolder_ViewBinding(SpecialActivityAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.specialActivityTv = Utils.findRequiredViewAsType(source, R.id.special_activity_tv, "field 'specialActivityTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SpecialActivityAdapter.ViewHolder holder = this.holder;
    // Calling unbind again throws, since the holder was already set to null.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.specialActivityTv = null;
  }
}
