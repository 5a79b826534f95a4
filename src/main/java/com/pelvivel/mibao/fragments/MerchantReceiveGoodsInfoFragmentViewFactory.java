/*
 * Around-advice closure that completes the intercepted call by running
 * MerchantReceiveGoodsInfoFragment.createContentView with the arguments it captured.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class MerchantReceiveGoodsInfoFragmentViewFactory extends org.aspectj.runtime.internal.AroundClosure {
    public MerchantReceiveGoodsInfoFragmentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // The state array is read instead of run's parameter; each slot is cast to the fixed type
        // shown, so mismatched slots throw ClassCastException.
        Object[] args2 = this.state;
        return MerchantReceiveGoodsInfoFragment.createContentView((MerchantReceiveGoodsInfoFragment) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.aspectj.lang.JoinPoint) args2[4]);
    }
}
