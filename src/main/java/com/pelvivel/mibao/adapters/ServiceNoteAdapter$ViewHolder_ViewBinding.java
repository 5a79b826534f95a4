/*
 * Binds a service-note row's text view into its holder by id and nulls it on unbind. Unbinding
 * works once and throws if repeated.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class ServiceNoteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServiceNoteAdapter.ViewHolder holder;

  public ServiceNoteAdapter$ViewHolder_ViewBinding(ServiceNoteAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Fails with the quoted field name when the layout lacks this id or the view is not a
    // TextView.
    holder.serviceNoteTv = Utils.findRequiredViewAsType(source, R.id.service_note_tv, "field 'serviceNoteTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceNoteAdapter.ViewHolder holder = this.holder;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.serviceNoteTv = null;
  }
}
