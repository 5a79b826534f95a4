package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class MerchantInfoFragmentViewFactory extends org.b.b.a.a_2 {
    public MerchantInfoFragmentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // The view is built from the array passed at construction; the run argument is ignored and
        // the slot order must match the casts.
        Object[] args2 = this.a;
        return MerchantInfoFragment.createInfoHolder((MerchantInfoFragment) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.b.a.a_2) args2[4]);
    }
}
