/*
 * Around-advice closure whose run calls MerchantInfoFragment.createInfoHolder with the fragment
 * and view-creation arguments captured for the join point.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class MerchantInfoFragmentViewFactory extends org.aspectj.runtime.internal.AroundClosure {
    public MerchantInfoFragmentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // The run parameter is not read; slots 0 to 4 of state must hold fragment, inflater,
        // container, Bundle and join point.
        Object[] args2 = this.state;
        return MerchantInfoFragment.createInfoHolder((MerchantInfoFragment) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.aspectj.lang.JoinPoint) args2[4]);
    }
}
