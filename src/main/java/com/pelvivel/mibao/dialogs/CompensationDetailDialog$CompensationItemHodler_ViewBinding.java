/*
 * Binds a row holder's two text views to the views with ids name_tv and amount_tv inside a row
 * view, and clears both references again on unbind. The constructor binds at once, and unbind may
 * run only once.
 */
package com.pelvivel.mibao.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class CompensationDetailDialog$CompensationItemHodler_ViewBinding implements Unbinder {
  private CompensationDetailDialog.CompensationItemHodler target;

  public CompensationDetailDialog$CompensationItemHodler_ViewBinding(CompensationDetailDialog.CompensationItemHodler target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompensationDetailDialog.CompensationItemHodler target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared just
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.amountTv = null;
  }
}
