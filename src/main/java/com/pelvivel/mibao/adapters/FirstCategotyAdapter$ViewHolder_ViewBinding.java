/*
 * Looks up the line view and the name text view of a first-level category row inside the source
 * view and stores them in the holder's fields, throwing if either id is missing. unbind clears
 * both fields and nulls the target, so a second call throws IllegalStateException.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class FirstCategotyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FirstCategotyAdapter.ViewHolder target;

  public FirstCategotyAdapter$ViewHolder_ViewBinding(FirstCategotyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.categoryLineView = Utils.findRequiredView(source, R.id.category_line_view, "field 'categoryLineView'");
    target.categoryNameTv = Utils.findRequiredViewAsType(source, R.id.category_name_tv, "field 'categoryNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstCategotyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryLineView = null;
    target.categoryNameTv = null;
  }
}
