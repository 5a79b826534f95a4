/*
 * Around-advice closure that finishes the intercepted call by running
 * MineTenancyListFragment.inflateView with its captured arguments.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class MineTenancyListFragmentViewFactory extends org.aspectj.runtime.internal.AroundClosure {
    public MineTenancyListFragmentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // Arguments are taken from the state array set at construction, not from run's parameter,
        // in the slot order shown.
        Object[] args2 = this.state;
        return MineTenancyListFragment.inflateView((MineTenancyListFragment) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.aspectj.lang.JoinPoint) args2[4]);
    }
}
