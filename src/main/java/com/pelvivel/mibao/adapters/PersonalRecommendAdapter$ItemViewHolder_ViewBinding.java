/*
 * Connects the views of one PersonalRecommendAdapter.ItemViewHolder to its fields. The constructor
 * finds each view by id under the source view and stores it in the matching holder field, and
 * unbind later clears those fields. Each lookup fails at once with the quoted field name if the
 * view is absent or of another type.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class PersonalRecommendAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call, and the null value marks the
   * bindings as cleared.
   */
  private PersonalRecommendAdapter.ItemViewHolder target;

  public PersonalRecommendAdapter$ItemViewHolder_ViewBinding(
      PersonalRecommendAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Ids come from the item_common_product2 layout that ItemViewHolder inflates before binding.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.timePrice = Utils.findRequiredViewAsType(source, R.id.time_price, "field 'timePrice'", TextView.class);
    target.countPerson = Utils.findRequiredViewAsType(source, R.id.count_person, "field 'countPerson'", TextView.class);
    target.liquanTv = Utils.findRequiredViewAsType(source, R.id.liquan_tv, "field 'liquanTv'", TextView.class);
    target.baoyouTv = Utils.findRequiredViewAsType(source, R.id.baoyou_tv, "field 'baoyouTv'", TextView.class);
    target.quanxinTv = Utils.findRequiredViewAsType(source, R.id.quanxin_tv, "field 'quanxinTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalRecommendAdapter.ItemViewHolder target = this.target;
    // A second unbind call is rejected, so every binding object can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the holder no longer keeps the inflated layout alive.
    target.iv = null;
    target.content = null;
    target.price = null;
    target.timePrice = null;
    target.countPerson = null;
    target.liquanTv = null;
    target.baoyouTv = null;
    target.quanxinTv = null;
  }
}
