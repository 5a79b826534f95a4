/*
 * Binds the six views of a limited-time offer item into the fields of
 * LimitedTimeOffersAdapter.ItemViewHolder, and clears them again on unbind. ButterKnife.bind in
 * that holder's constructor creates one instance per holder.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.icons.DelLineTextView;
import com.pelvivel.mibao.icons.TraditionalTextView;

public class LimitedTimeOffersAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private LimitedTimeOffersAdapter.ItemViewHolder target;

  public LimitedTimeOffersAdapter$ItemViewHolder_ViewBinding(
      LimitedTimeOffersAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another class, and
    // the quoted field name appears in that error. A layout change that drops or retypes one of
    // these views breaks holder construction.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.proNameTv = Utils.findRequiredViewAsType(source, R.id.pro_name_tv, "field 'proNameTv'", TextView.class);
    target.proTagTv = Utils.findRequiredViewAsType(source, R.id.pro_tag_tv, "field 'proTagTv'", TextView.class);
    target.nowPriceTv = Utils.findRequiredViewAsType(source, R.id.now_price_tv, "field 'nowPriceTv'", TraditionalTextView.class);
    target.nowPriceUnitTv = Utils.findRequiredViewAsType(source, R.id.now_price_unit_tv, "field 'nowPriceUnitTv'", TextView.class);
    target.oldPriceTv = Utils.findRequiredViewAsType(source, R.id.old_price_tv, "field 'oldPriceTv'", DelLineTextView.class);
  }

  @Override
  public void unbind() {
    LimitedTimeOffersAdapter.ItemViewHolder target = this.target;
    // The instance is single-use: target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.proNameTv = null;
    target.proTagTv = null;
    target.nowPriceTv = null;
    target.nowPriceUnitTv = null;
    target.oldPriceTv = null;
  }
}
