/*
 * Connects a BuyoutInfoFragment.BuyoutViewHolder to its layout. The constructor looks up four
 * TextViews by id inside the inflated source view and stores them in the holder's fields, and
 * unbind releases them.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class BuyoutInfoFragment$BuyoutViewHolder_ViewBinding implements Unbinder {
  private BuyoutInfoFragment.BuyoutViewHolder target;

  public BuyoutInfoFragment$BuyoutViewHolder_ViewBinding(BuyoutInfoFragment.BuyoutViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if an id is missing from the layout or is not a
    // TextView, and its message names the field.
    target.buyoutApplyTimeTv = Utils.findRequiredViewAsType(source, R.id.buyout_apply_time_tv, "field 'buyoutApplyTimeTv'", TextView.class);
    target.buyoutApplyNoteTv = Utils.findRequiredViewAsType(source, R.id.buyout_apply_note_tv, "field 'buyoutApplyNoteTv'", TextView.class);
    target.buyoutApplyValuesTv = Utils.findRequiredViewAsType(source, R.id.buyout_apply_values_tv, "field 'buyoutApplyValuesTv'", TextView.class);
    target.buyoutMoneyNumTv = Utils.findRequiredViewAsType(source, R.id.buyout_money_num_tv, "field 'buyoutMoneyNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BuyoutInfoFragment.BuyoutViewHolder target = this.target;
    // Clearing target first makes unbind single-use, so a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyoutApplyTimeTv = null;
    target.buyoutApplyNoteTv = null;
    target.buyoutApplyValuesTv = null;
    target.buyoutMoneyNumTv = null;
  }
}
