package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class ProductShowFragmentViewFactory extends org.b.b.a.a_2 {
    public ProductShowFragmentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the array stored at construction; the run argument is ignored and the slots are
        // cast in fixed order.
        Object[] args2 = this.a;
        return ProductShowFragment.inflateView((ProductShowFragment) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.b.a.a_2) args2[4]);
    }
}
