/*
 * Connects the two TextViews of RentExpireAdapter.ViewHolder to service_protocol_name_tv and
 * service_protocol_content_tv. Each lookup throws if its view is missing or has the wrong type.
 * unbind nulls both fields and throws if the bindings were already cleared.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class RentExpireAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RentExpireAdapter.ViewHolder target;

  public RentExpireAdapter$ViewHolder_ViewBinding(RentExpireAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.serviceProtocolNameTv = Utils.findRequiredViewAsType(source, R.id.service_protocol_name_tv, "field 'serviceProtocolNameTv'", TextView.class);
    target.serviceProtocolContentTv = Utils.findRequiredViewAsType(source, R.id.service_protocol_content_tv, "field 'serviceProtocolContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RentExpireAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceProtocolNameTv = null;
    target.serviceProtocolContentTv = null;
  }
}
