/*
 * Around-advice closure that runs ProductShowFragment.inflateView with the values captured for the
 * intercepted call.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class ProductShowFragmentViewFactory extends org.aspectj.runtime.internal.AroundClosure {
    public ProductShowFragmentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // The arguments are read from the state array rather than run's parameter; each slot is
        // cast to the type shown.
        Object[] args2 = this.state;
        return ProductShowFragment.inflateView((ProductShowFragment) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.aspectj.lang.JoinPoint) args2[4]);
    }
}
