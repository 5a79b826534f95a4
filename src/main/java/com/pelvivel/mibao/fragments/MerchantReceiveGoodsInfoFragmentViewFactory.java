package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class MerchantReceiveGoodsInfoFragmentViewFactory extends org.b.b.a.a_2 {
    public MerchantReceiveGoodsInfoFragmentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // Uses the five values captured at construction; the run argument is not read, so callers
        // must fill the constructor array in this order.
        Object[] args2 = this.a;
        return MerchantReceiveGoodsInfoFragment.createContentView((MerchantReceiveGoodsInfoFragment) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.b.a.a_2) args2[4]);
    }
}
