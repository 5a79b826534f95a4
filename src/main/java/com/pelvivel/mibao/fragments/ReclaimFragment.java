/*
 * Displays the static reclaim_view layout, with no data loading or event handling. newInstance
 * builds the fragment through the base class's newInstance, and onCreateView only inflates the
 * layout.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.basicfun.BaseFragment;
import com.pelvivel.mibao.R;

/**
 * description：回收界面
 */

public class ReclaimFragment extends BaseFragment {


    public static ReclaimFragment newInstance() {
        ReclaimFragment fragment = new ReclaimFragment();
        return newInstance(fragment);
    }

    /** The body {@link ReclaimViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(ReclaimFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.reclaim_view, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
