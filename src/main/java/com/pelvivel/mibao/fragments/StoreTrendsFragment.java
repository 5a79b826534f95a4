package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cloud.basicfun.BaseFragment;
import com.pelvivel.mibao.R;

/**
 * A simple {@link BaseFragment} subclass.
 * Use the {@link StoreTrendsFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StoreTrendsFragment extends BaseFragment{

    /**
     * Bound through ButterKnife.bind in onCreateView and set back to null in onDestroyView.
     */
    @BindView(R.id.trend_sc)
    NestedScrollView trendSc;

    Unbinder binding;


    public StoreTrendsFragment() {
        // Required empty public constructor
    }


    public static StoreTrendsFragment newInstance() {
        StoreTrendsFragment fragment = new StoreTrendsFragment();
        return newInstance(fragment);
    }

    /** The body {@link StoreTrendsViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateAndBind(StoreTrendsFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_store_trends , container, false);
        // The Unbinder is kept so that onDestroyView can release the bound view after the view
        // hierarchy is gone.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if it has already run, so each bind must be matched by exactly one unbind.
        binding.unbind();
    }

    /**
     * Can be called from outside, but it does nothing and leaves the view unchanged.
     */
    public void refreshStoreTrends(){

    }

}
