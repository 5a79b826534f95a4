/*
 * Around-advice closure that, on proceed, runs HotFragment.inflateHotView with the values captured
 * for the intercepted call.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class HotFragmentViewFactory extends org.aspectj.runtime.internal.AroundClosure {
    public HotFragmentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the captured state, not run's parameter; the casts expect fragment, inflater,
        // container, Bundle, join point in that order.
        Object[] args2 = this.state;
        return HotFragment.inflateHotView((HotFragment) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.aspectj.lang.JoinPoint) args2[4]);
    }
}
