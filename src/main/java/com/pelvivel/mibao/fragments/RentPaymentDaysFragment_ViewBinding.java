/*
 * Connects RentPaymentDaysFragment to its layout. The constructor looks up the tab indicator and
 * the custom pager by id and stores them in the fragment's fields. unbind nulls both fields and
 * throws IllegalStateException if called a second time.
 */
package com.pelvivel.mibao.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cloud.resources.tabindicator.TabLayoutIndicator;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.widgets.CustomViewPager;

public class RentPaymentDaysFragment_ViewBinding implements Unbinder {

    private RentPaymentDaysFragment fragment;

    public RentPaymentDaysFragment_ViewBinding(RentPaymentDaysFragment target, View source) {
        this.fragment = target;

        target.paymentDateMic = Utils
                .findRequiredViewAsType(source, R.id.payment_date_mic, "field 'paymentDateMic'",
                        TabLayoutIndicator.class);
        target.amountVp = Utils
                .findRequiredViewAsType(source, R.id.amount_vp, "field 'amountVp'",
                        CustomViewPager.class);
    }

    @Override
    public void unbind() {
        RentPaymentDaysFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;

        target.paymentDateMic = null;
        target.amountVp = null;
    }
}
