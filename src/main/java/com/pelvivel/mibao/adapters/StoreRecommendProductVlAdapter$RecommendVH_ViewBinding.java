/*
 * Connects a RecommendVH to its item view. The constructor looks up the title TextView and the
 * nested RecyclerView by id and stores them in the holder. unbind clears both fields and the
 * stored target.
 */
package com.pelvivel.mibao.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class StoreRecommendProductVlAdapter$RecommendVH_ViewBinding implements Unbinder {
  private StoreRecommendProductVlAdapter.RecommendVH target;

  public StoreRecommendProductVlAdapter$RecommendVH_ViewBinding(
      StoreRecommendProductVlAdapter.RecommendVH target, View source) {
    this.target = target;

    target.recommendTitleTv = Utils.findRequiredViewAsType(source, R.id.recommend_title_tv, "field 'recommendTitleTv'", TextView.class);
    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView.
    target.storeRecommendItemRv = Utils.findRequiredViewAsType(source, R.id.store_recommend_item_rv, "field 'storeRecommendItemRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreRecommendProductVlAdapter.RecommendVH target = this.target;
    // A null target means the bindings were already cleared. A repeated unbind therefore throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommendTitleTv = null;
    target.storeRecommendItemRv = null;
  }
}
