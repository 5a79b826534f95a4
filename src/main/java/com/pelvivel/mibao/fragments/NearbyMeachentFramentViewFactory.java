/*
 * Around-advice closure that, on proceed, runs NearbyMeachentFrament.inflateView with the fragment
 * and view-creation arguments captured for the call.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class NearbyMeachentFramentViewFactory extends org.aspectj.runtime.internal.AroundClosure {
    public NearbyMeachentFramentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // Only the stored state is read; slot 0 is the fragment, 1 to 3 the view-creation
        // arguments and 4 the join point.
        Object[] args2 = this.state;
        return NearbyMeachentFrament.inflateView((NearbyMeachentFrament) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.aspectj.lang.JoinPoint) args2[4]);
    }
}
