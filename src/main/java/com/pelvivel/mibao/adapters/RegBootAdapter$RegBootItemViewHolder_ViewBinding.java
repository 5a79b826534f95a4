/*
 * Wires RegBootItemViewHolder to its layout. The constructor looks up reg_boot_iv and throws if it
 * is missing or not an ImageView. unbind clears the field and throws if it is called a second
 * time.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class RegBootAdapter$RegBootItemViewHolder_ViewBinding implements Unbinder {
  private RegBootAdapter.RegBootItemViewHolder target;

  public RegBootAdapter$RegBootItemViewHolder_ViewBinding(RegBootAdapter.RegBootItemViewHolder target,
      View source) {
    this.target = target;

    target.regBootIv = Utils.findRequiredViewAsType(source, R.id.reg_boot_iv, "field 'regBootIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    RegBootAdapter.RegBootItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regBootIv = null;
  }
}
