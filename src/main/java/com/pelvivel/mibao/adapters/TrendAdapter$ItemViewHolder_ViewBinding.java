/*
 * Wires the trend brand holder's six views (logo, name, follow label and three preview images)
 * from the inflated layout by id, and nulls them again on unbind. Each lookup throws when its id
 * is missing or the view is of a different type, so the layout must contain all six.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class TrendAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind; a non-null value marks live bindings.
   */
  private TrendAdapter.ItemViewHolder target;

  public TrendAdapter$ItemViewHolder_ViewBinding(TrendAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.trendBrandRiv = Utils.findRequiredViewAsType(source, R.id.trend_brand_riv, "field 'trendBrandRiv'", RoundedImageView.class);
    target.trendBrandNameTv = Utils.findRequiredViewAsType(source, R.id.trend_brand_name_tv, "field 'trendBrandNameTv'", TextView.class);
    target.trendBrandConcernTv = Utils.findRequiredViewAsType(source, R.id.trend_brand_concern_tv, "field 'trendBrandConcernTv'", TextView.class);
    target.trendBrandOneIv = Utils.findRequiredViewAsType(source, R.id.trend_brand_one_iv, "field 'trendBrandOneIv'", ImageView.class);
    target.trendBrandTwoIv = Utils.findRequiredViewAsType(source, R.id.trend_brand_two_iv, "field 'trendBrandTwoIv'", ImageView.class);
    target.trendBrandThreeIv = Utils.findRequiredViewAsType(source, R.id.trend_brand_three_iv, "field 'trendBrandThreeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    TrendAdapter.ItemViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendBrandRiv = null;
    target.trendBrandNameTv = null;
    target.trendBrandConcernTv = null;
    target.trendBrandOneIv = null;
    target.trendBrandTwoIv = null;
    target.trendBrandThreeIv = null;
  }
}
