package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class NearbyMeachentFramentViewFactory extends org.b.b.a.a_2 {
    public NearbyMeachentFramentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // Reads the constructor array; the run argument is unused and slot order must match the
        // casts below.
        Object[] args2 = this.a;
        return NearbyMeachentFrament.inflateView((NearbyMeachentFrament) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.b.a.a_2) args2[4]);
    }
}
