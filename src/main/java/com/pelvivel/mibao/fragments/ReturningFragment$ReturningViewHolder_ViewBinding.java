/*
 * Looks up the three text views of a returning-goods holder in its inflated layout and stores them
 * in the holder's fields. Unbinding nulls those fields so the holder no longer keeps the views.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class ReturningFragment$ReturningViewHolder_ViewBinding implements Unbinder {
    private ReturningFragment.ReturningViewHolder target;

    public ReturningFragment$ReturningViewHolder_ViewBinding(ReturningFragment.ReturningViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not a TextView; the quoted string
        // names the field in that error.
        target.payeeTv = Utils.findRequiredViewAsType(source, R.id.payee_tv, "field 'payeeTv'", TextView.class);
        target.paymentAccountTv = Utils.findRequiredViewAsType(source, R.id.payment_account_tv, "field 'paymentAccountTv'", TextView.class);
        target.refundAmountTv = Utils.findRequiredViewAsType(source, R.id.refund_amount_tv, "field 'refundAmountTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ReturningFragment.ReturningViewHolder target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payeeTv = null;
        target.paymentAccountTv = null;
        target.refundAmountTv = null;
    }
}
