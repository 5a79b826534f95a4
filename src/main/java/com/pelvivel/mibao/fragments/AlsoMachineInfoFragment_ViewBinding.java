/*
 * Binds AlsoMachineInfoFragment's four text views by id on construction, throwing if any is
 * missing from the layout. It sets them back to null on unbind, which throws if called a second
 * time.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class AlsoMachineInfoFragment_ViewBinding implements Unbinder {
    private AlsoMachineInfoFragment target;

    public AlsoMachineInfoFragment_ViewBinding(AlsoMachineInfoFragment target, View source) {
        this.target = target;

        target.receivingBusinessmanTv = Utils.findRequiredViewAsType(source, R.id.receiving_businessman_tv, "field 'receivingBusinessmanTv'", TextView.class);
        target.receivingAddressTv = Utils.findRequiredViewAsType(source, R.id.receiving_address_tv, "field 'receivingAddressTv'", TextView.class);
        target.contactTv = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'contactTv'", TextView.class);
        target.contactTelTv = Utils.findRequiredViewAsType(source, R.id.contact_tel_tv, "field 'contactTelTv'", TextView.class);
    }

    @Override
    public void unbind() {
        AlsoMachineInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the null check above catches any repeated call.
        this.target = null;

        target.receivingBusinessmanTv = null;
        target.receivingAddressTv = null;
        target.contactTv = null;
        target.contactTelTv = null;
    }
}
