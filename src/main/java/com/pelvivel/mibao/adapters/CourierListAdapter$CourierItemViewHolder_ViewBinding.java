/*
 * Binds the company_name_tv TextView of a courier row into a
 * CourierListAdapter.CourierItemViewHolder in the ButterKnife style. unbind clears the field, and
 * a second call throws IllegalStateException.
 */
package com.pelvivel.mibao.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class CourierListAdapter$CourierItemViewHolder_ViewBinding implements Unbinder {

    private CourierListAdapter.CourierItemViewHolder target;

    public CourierListAdapter$CourierItemViewHolder_ViewBinding(CourierListAdapter.CourierItemViewHolder target, View source) {
        this.target = target;

        // The lookup fails when the row lacks this id or the view is not a TextView.
        target.companyNameTv = Utils.findRequiredViewAsType(source, R.id.company_name_tv, "field 'companyNameTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CourierListAdapter.CourierItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyNameTv = null;
    }
}
