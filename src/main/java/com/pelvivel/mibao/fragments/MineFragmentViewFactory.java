/*
 * Around-advice closure that runs MineFragment.inflateAndBind with the captured fragment,
 * inflater, container, Bundle and join point.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class MineFragmentViewFactory extends org.aspectj.runtime.internal.AroundClosure {
    public MineFragmentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // The captured state, not run's own parameter, supplies every argument, in this fixed slot
        // order.
        Object[] args2 = this.state;
        return MineFragment.inflateAndBind((MineFragment) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.aspectj.lang.JoinPoint) args2[4]);
    }
}
