/*
 * Connects the recommend item holder to its inflated layout. The constructor looks up the rounded
 * image, the tag view, the title and the description by id and stores them in the holder's fields,
 * failing if any of them is missing or has the wrong type. unbind() nulls all four fields and the
 * stored target, and calling it twice throws IllegalStateException.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeRecommendAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private HomeRecommendAdapter.ItemViewHolder target;

  public HomeRecommendAdapter$ItemViewHolder_ViewBinding(HomeRecommendAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.imgIv = Utils.findRequiredViewAsType(source, R.id.img_iv, "field 'imgIv'", RoundedImageView.class);
    target.tagV = Utils.findRequiredView(source, R.id.tag_v, "field 'tagV'");
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.des_tv, "field 'desTv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeRecommendAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIv = null;
    target.tagV = null;
    target.titleTv = null;
    target.desTv = null;
  }
}
