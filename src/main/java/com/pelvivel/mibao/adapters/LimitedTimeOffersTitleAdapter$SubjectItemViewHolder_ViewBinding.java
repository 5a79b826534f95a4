/*
 * Binds the title text and the countdown row container of
 * LimitedTimeOffersTitleAdapter.SubjectItemViewHolder from the inflated title layout, and clears
 * both on unbind.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class LimitedTimeOffersTitleAdapter$SubjectItemViewHolder_ViewBinding implements Unbinder {
  private LimitedTimeOffersTitleAdapter.SubjectItemViewHolder target;

  public LimitedTimeOffersTitleAdapter$SubjectItemViewHolder_ViewBinding(
      LimitedTimeOffersTitleAdapter.SubjectItemViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws while the holder is being built.
    target.ltoTitle = Utils.findRequiredViewAsType(source, R.id.lto_title, "field 'ltoTitle'", TextView.class);
    target.ltoTimeLl = Utils.findRequiredViewAsType(source, R.id.lto_time_ll, "field 'ltoTimeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LimitedTimeOffersTitleAdapter.SubjectItemViewHolder target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltoTitle = null;
    target.ltoTimeLl = null;
  }
}
