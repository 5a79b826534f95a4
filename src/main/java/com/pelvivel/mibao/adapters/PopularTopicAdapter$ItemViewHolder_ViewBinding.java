/*
 * Connects the views of one PopularTopicAdapter.ItemViewHolder to its fields. The constructor
 * looks up each view by id inside the source view, and unbind later clears those fields. Each
 * lookup fails at once, naming the quoted field, when the view is missing or has another type.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class PopularTopicAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by the first unbind, which is how repeat calls are detected.
   */
  private PopularTopicAdapter.ItemViewHolder target;

  public PopularTopicAdapter$ItemViewHolder_ViewBinding(PopularTopicAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Ids come from popular_tipic_item_view, which ItemViewHolder inflates just before binding.
    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", ImageView.class);
    target.proNameTv = Utils.findRequiredViewAsType(source, R.id.pro_name_tv, "field 'proNameTv'", TextView.class);
    target.proTagTv = Utils.findRequiredViewAsType(source, R.id.pro_tag_tv, "field 'proTagTv'", TextView.class);
    target.proPriceTv = Utils.findRequiredViewAsType(source, R.id.pro_price_tv, "field 'proPriceTv'", TextView.class);
    target.proAttrLl = Utils.findRequiredViewAsType(source, R.id.pro_attr_ll, "field 'proAttrLl'", LinearLayout.class);
    target.proNowPriceTv = Utils.findRequiredViewAsType(source, R.id.pro_now_price_tv, "field 'proNowPriceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PopularTopicAdapter.ItemViewHolder target = this.target;
    // Rejects a second unbind so fields are not cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases each view so the holder stops referencing the inflated layout.
    target.imgIv = null;
    target.proNameTv = null;
    target.proTagTv = null;
    target.proPriceTv = null;
    target.proAttrLl = null;
    target.proNowPriceTv = null;
  }
}
