/*
 * Binds the name and content text views of a service-protocol row into its holder by id, and
 * clears both on unbind. A missing or mistyped view fails with the quoted field name.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class ServiceProtocolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceProtocolAdapter.ViewHolder holder;

  public ServiceProtocolAdapter$ViewHolder_ViewBinding(ServiceProtocolAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.serviceProtocolNameTv = Utils.findRequiredViewAsType(source, R.id.service_protocol_name_tv, "field 'serviceProtocolNameTv'", TextView.class);
    holder.serviceProtocolContentTv = Utils.findRequiredViewAsType(source, R.id.service_protocol_content_tv, "field 'serviceProtocolContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceProtocolAdapter.ViewHolder holder = this.holder;
    // A second unbind throws because the first one set the holder to null.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.serviceProtocolNameTv = null;
    holder.serviceProtocolContentTv = null;
  }
}
