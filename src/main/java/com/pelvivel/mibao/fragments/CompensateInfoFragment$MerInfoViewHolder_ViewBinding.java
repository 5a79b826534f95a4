/*
 * Fills the fourteen view fields of a CompensateInfoFragment.MerInfoViewHolder from a source view
 * by id, and routes clicks on the reason and refuse-compensation text views to the holder's
 * onClick. ButterKnife.bind in the holder's constructor reaches this class by the holder's class
 * name plus "_ViewBinding". The two clickable views are also kept here so that unbind can detach
 * their listeners. unbind must be called at most once per binding, because a second call throws.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;

public class CompensateInfoFragment$MerInfoViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled; it is set to null by unbind, which is how a repeated
     * unbind is detected.
     */
    private CompensateInfoFragment.MerInfoViewHolder target;
    /**
     * Kept apart from the holder's field so that unbind can still remove the click listener after
     * that field has been cleared.
     */
    private View compensationReasonView;
    private View compensateFontView;

    /**
     * Each findRequiredView call fails if the id is missing or the view has the wrong type, and
     * the quoted description names the field in that failure, so a layout change breaks binding at
     * once rather than leaving a null field.
     */
    public CompensateInfoFragment$MerInfoViewHolder_ViewBinding(CompensateInfoFragment.MerInfoViewHolder target, View source) {
        this.target = target;
        target.applyTimeTv = Utils.findRequiredViewAsType(source, R.id.apply_time_tv, "field 'applyTimeTv'", TextView.class);
        target.contactPersonalTv = Utils.findRequiredViewAsType(source, R.id.contact_personal_tv, "field 'contactPersonalTv'", TextView.class);
        target.merContactTelTv = Utils.findRequiredViewAsType(source, R.id.mer_contact_tel_tv, "field 'merContactTelTv'", TextView.class);
        target.contactAddressTv = Utils.findRequiredViewAsType(source, R.id.contact_address_tv, "field 'contactAddressTv'", TextView.class);
        target.alsoMachineNoteTv = Utils.findRequiredViewAsType(source, R.id.also_machine_note_tv, "field 'alsoMachineNoteTv'", TextView.class);
        // The lookup and the cast are split so that the raw View can both be stored for unbind and
        // given a listener, besides being assigned to the typed field.
        View view = Utils.findRequiredView(source, R.id.compensation_reason_tv, "field 'compensationReasonTv' and method 'onClick'");
        target.compensationReasonTv = Utils.castView(view, R.id.compensation_reason_tv, "field 'compensationReasonTv'", TextView.class);
        this.compensationReasonView = view;
        // The debouncing listener swallows rapid repeat clicks; both clickable views call the same
        // target.onClick, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.valueTv = Utils.findRequiredViewAsType(source, R.id.value_tv, "field 'valueTv'", TextView.class);
        target.compensationPayableTv = Utils.findRequiredViewAsType(source, R.id.compensation_payable_tv, "field 'compensationPayableTv'", TextView.class);
        target.compensationTimeTv = Utils.findRequiredViewAsType(source, R.id.compensation_time_tv, "field 'compensationTimeTv'", TextView.class);
        target.overdueDaysTv = Utils.findRequiredViewAsType(source, R.id.overdue_days_tv, "field 'overdueDaysTv'", TextView.class);
        target.overdueAmountTv = Utils.findRequiredViewAsType(source, R.id.overdue_amount_tv, "field 'overdueAmountTv'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.compensate_font_tv, "field 'compensateFontTv' and method 'onClick'");
        target.compensateFontTv = Utils.castView(view2, R.id.compensate_font_tv, "field 'compensateFontTv'", TextView.class);
        this.compensateFontView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The two layouts only receive visibility changes from the fragment, so they get no
        // listeners.
        target.overdueDaysLl = Utils.findRequiredViewAsType(source, R.id.overdue_days_ll, "field 'overdueDaysLl'", LinearLayout.class);
        target.overdueAmountLl = Utils.findRequiredViewAsType(source, R.id.overdue_amount_ll, "field 'overdueAmountLl'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // A local copy lets the holder's fields be cleared after this.target is already null.
        CompensateInfoFragment.MerInfoViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.applyTimeTv = null;
            target.contactPersonalTv = null;
            target.merContactTelTv = null;
            target.contactAddressTv = null;
            target.alsoMachineNoteTv = null;
            target.compensationReasonTv = null;
            target.valueTv = null;
            target.compensationPayableTv = null;
            target.compensationTimeTv = null;
            target.overdueDaysTv = null;
            target.overdueAmountTv = null;
            target.compensateFontTv = null;
            target.overdueDaysLl = null;
            target.overdueAmountLl = null;
            // Removing the listeners drops the anonymous listener objects, which hold the holder.
            this.compensationReasonView.setOnClickListener(null);
            this.compensationReasonView = null;
            this.compensateFontView.setOnClickListener(null);
            this.compensateFontView = null;
            return;
        }
        // Reached only when unbind runs again after the bindings were cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
