/*
 * Around-advice closure that, when proceeded, hands the captured call back to
 * ImageTextFragment.inflateDetailView.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class ImageTextFragmentViewFactory extends org.aspectj.runtime.internal.AroundClosure {
    public ImageTextFragmentViewFactory(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] args) {
        // Values come from the state array stored at construction; a different slot order would
        // fail the casts at run time.
        Object[] args2 = this.state;
        return ImageTextFragment.inflateDetailView((ImageTextFragment) args2[0], (LayoutInflater) args2[1], (ViewGroup) args2[2], (Bundle) args2[3], (org.aspectj.lang.JoinPoint) args2[4]);
    }
}
