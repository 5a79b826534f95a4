/*
 * Fills the image and name fields of a second-category row holder from its view by id, and clears
 * them on unbind. Each lookup fails with the quoted field name if the view is absent or has
 * another type.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SecondCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SecondCategoryAdapter.ViewHolder holder;

  public SecondCategoryAdapter$ViewHolder_ViewBinding(SecondCategoryAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.secondCategoryIv = Utils.findRequiredViewAsType(source, R.id.second_category_iv, "field 'secondCategoryIv'", RoundedImageView.class);
    holder.secondCategoryNameTv = Utils.findRequiredViewAsType(source, R.id.second_category_name_tv, "field 'secondCategoryNameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SecondCategoryAdapter.ViewHolder holder = this.holder;
    // A repeated unbind throws here instead of passing silently.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.secondCategoryIv = null;
    holder.secondCategoryNameTv = null;
  }
}
