/*
 * Finds the contact_relation_tv TextView in a row and assigns it to a
 * ContactRelativeAdapter.ViewHolder in the ButterKnife style. unbind clears that field and throws
 * if it is called a second time.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

/**
 * 选择联系人列表项ViewHolder的binding
  */
public class ContactRelativeAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ContactRelativeAdapter.ViewHolder target;

    public ContactRelativeAdapter$ViewHolder_ViewBinding(ContactRelativeAdapter.ViewHolder target, View source) {
        this.target = target;

        // The lookup fails when the row lacks this id or the view is not a TextView.
        target.contactRelationTv = Utils.findRequiredViewAsType(source, R.id.contact_relation_tv, "field 'contactRelationTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ContactRelativeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contactRelationTv = null;
    }
}
