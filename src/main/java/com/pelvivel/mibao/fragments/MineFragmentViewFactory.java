package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class MineFragmentViewFactory extends org.b.b.a.a_2 {
    public MineFragmentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // Arguments come from the constructor array in fixed order; the run argument plays no
        // part.
        Object[] args2 = this.a;
        return MineFragment.inflateAndBind((MineFragment) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.b.a.a_2) args2[4]);
    }
}
