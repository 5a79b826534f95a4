/*
 * Connects a RentPaymentDaysChildFragment to its inflated layout. The constructor looks up twelve
 * views by id and stores each in the fragment's matching package-private field. unbind reverses
 * this by nulling those fields and dropping the fragment reference.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class RentPaymentDaysChildFragment_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the binding as already cleared.
     */
    private RentPaymentDaysChildFragment fragment;

    /**
     * source is the root view returned by onCreateView; every id is looked up beneath it.
     */
    public RentPaymentDaysChildFragment_ViewBinding(RentPaymentDaysChildFragment target,
            View source) {
        this.fragment = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name goes into that error message.
        target.paymentDaysTv = Utils.findRequiredViewAsType(source, R.id.payment_days_tv,
                "field 'paymentDaysTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'",
                TextView.class);
        target.amountPayableTv = Utils
                .findRequiredViewAsType(source, R.id.amount_payable_tv, "field 'amountPayableTv'",
                        TextView.class);
        target.datePaymentTv = Utils.findRequiredViewAsType(source, R.id.date_payment_tv,
                "field 'datePaymentTv'", TextView.class);
        target.preferentialReductionTv = Utils
                .findRequiredViewAsType(source, R.id.preferential_reduction_tv,
                        "field 'preferentialReductionTv'", TextView.class);
        target.overdueFontTv = Utils
                .findRequiredViewAsType(source, R.id.overdue_font_tv, "field 'overdueFontTv'",
                        TextView.class);
        target.overdueFinesTv = Utils
                .findRequiredViewAsType(source, R.id.overdue_fines_tv, "field 'overdueFinesTv'",
                        TextView.class);
        target.actualPaymentTv = Utils
                .findRequiredViewAsType(source, R.id.actual_payment_tv, "field 'actualPaymentTv'",
                        TextView.class);
        target.timePaymentTv = Utils
                .findRequiredViewAsType(source, R.id.time_payment_tv, "field 'timePaymentTv'",
                        TextView.class);
        target.amountPaidTv = Utils
                .findRequiredViewAsType(source, R.id.amount_paid_tv, "field 'amountPaidTv'",
                        TextView.class);
        target.notAmountPaidTv = Utils
                .findRequiredViewAsType(source, R.id.not_amount_paid_tv, "field 'notAmountPaidTv'",
                        TextView.class);
        target.rentPaymentIv = Utils.findRequiredViewAsType(source, R.id.rent_payment_iv,
                "field 'rentPaymentIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        RentPaymentDaysChildFragment target = this.fragment;
        if (target == null) {
            // Guards against a second unbind, for example onDestroyView running twice on one
            // binding.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind call hits the guard above.
        this.fragment = null;

        // Nulling the fields releases the old view tree while the fragment instance lives on, and
        // lets callbacks test a field for null to detect a destroyed view.
        target.paymentDaysTv = null;
        target.statusTv = null;
        target.amountPayableTv = null;
        target.datePaymentTv = null;
        target.preferentialReductionTv = null;
        target.overdueFontTv = null;
        target.overdueFinesTv = null;
        target.actualPaymentTv = null;
        target.timePaymentTv = null;
        target.amountPaidTv = null;
        target.notAmountPaidTv = null;
        target.rentPaymentIv = null;
    }
}
