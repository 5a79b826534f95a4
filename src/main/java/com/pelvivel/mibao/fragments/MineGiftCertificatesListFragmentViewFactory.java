/*
 * Around-advice closure that, on proceed, runs MineGiftCertificatesListFragment.createContentView
 * with the arguments stored for the intercepted call.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class MineGiftCertificatesListFragmentViewFactory extends org.aspectj.runtime.internal.AroundClosure {
    public MineGiftCertificatesListFragmentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // Slots of the stored state are cast to fragment, inflater, container, Bundle and join
        // point; a different order fails the casts.
        Object[] args2 = this.state;
        return MineGiftCertificatesListFragment.createContentView((MineGiftCertificatesListFragment) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.aspectj.lang.JoinPoint) args2[4]);
    }
}
