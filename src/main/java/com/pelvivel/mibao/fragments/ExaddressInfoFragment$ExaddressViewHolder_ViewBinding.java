/*
 * Binds the four views of an ExaddressViewHolder from an inflated layout and later releases them.
 * The constructor fills the holder's fields by resource id, and unbind clears them; unbind may run
 * only once per binding.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.resources.flowtrack.VerticalFlowTrackOneView;
import com.pelvivel.mibao.R;

public class ExaddressInfoFragment$ExaddressViewHolder_ViewBinding implements Unbinder {
  private ExaddressInfoFragment.ExaddressViewHolder target;

  public ExaddressInfoFragment$ExaddressViewHolder_ViewBinding(ExaddressInfoFragment.ExaddressViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has another type, so the
    // layout must contain all four views with these types.
    target.expressNameTv = Utils.findRequiredViewAsType(source, R.id.express_name_tv, "field 'expressNameTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.logisticsNumTv = Utils.findRequiredViewAsType(source, R.id.logistics_num_tv, "field 'logisticsNumTv'", TextView.class);
    target.verticalCftv = Utils.findRequiredViewAsType(source, R.id.vertical_cftv, "field 'verticalCftv'", VerticalFlowTrackOneView.class);
  }

  @Override
  public void unbind() {
    ExaddressInfoFragment.ExaddressViewHolder target = this.target;
    // A second unbind finds target already null and throws, so the same binding cannot be released
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressNameTv = null;
    target.orderNumTv = null;
    target.logisticsNumTv = null;
    target.verticalCftv = null;
  }
}
