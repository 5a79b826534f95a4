package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class MineTenancyListFragmentViewFactory extends org.b.b.a.a_2 {
    public MineTenancyListFragmentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // Takes its arguments from the constructor array in fixed order; the run argument is
        // ignored.
        Object[] args2 = this.a;
        return MineTenancyListFragment.inflateView((MineTenancyListFragment) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.b.a.a_2) args2[4]);
    }
}
