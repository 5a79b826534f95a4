/*
 * Shows the hot pictures in a vlayout RecyclerView built in code. inflateHotView creates the
 * RecyclerView, its delegate adapter and a single hot sub-adapter that starts with a null data
 * item. onViewCreated then requests the home index data. When its popularize list is non-empty,
 * the callback turns it into the hot item and re-renders that sub-adapter. The callback depends on
 * hotAdapter and hotSub, which only inflateHotView sets.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cloud.basicfun.BaseFragment;
import com.cloud.core.ObjectJudge;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutUtils;
import com.pelvivel.mibao.adapters.HotAdapter;
import com.pelvivel.mibao.api.HomeRequester;
import com.pelvivel.mibao.beans.HomeIndexData;

import org.aspectj.lang.JoinPoint;

/**
 * 热门: the home page's hot section (the popularize pictures) on a page of its own.
 */
public class HotFragment extends BaseFragment {

    private HotAdapter hotAdapter;
    private SubAdapter hotSub;
    /**
     * Same request as the home tab. Only the popularize list of its response is used here.
     */
    private HomeRequester homeRequester = new HomeRequester();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateHotView(this, inflater, container, savedInstanceState, null);
    }

    /** The view body, also run by {@link HotFragmentViewFactory} for the analytics aspect. */
    static View inflateHotView(HotFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                               JoinPoint joinPoint) {
        RecyclerView hotRv = new RecyclerView(inflater.getContext());
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(inflater.getContext());
        hotRv.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        hotRv.setAdapter(delegateAdapter);
        fragment.hotAdapter = new HotAdapter(fragment.getActivity());
        fragment.hotSub = fragment.hotAdapter.getSubAdapter();
        // Starts with no data item, so the section is empty until the response arrives.
        fragment.hotSub.setDataItem(null);
        // The VLayoutUtils wrapper is not kept. After registration the fragment updates hotSub
        // directly.
        new VLayoutUtils(delegateAdapter).addSubAdapter(fragment.hotSub);
        return hotRv;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeRequester.requestRecommendData2(getActivity(), new OnSuccessfulListener<HomeIndexData>() {
            @Override
            public void onSuccessful(HomeIndexData data, String reqKey) {
                // A null or empty popularize list leaves the section empty. Without the notify
                // below, a new item would not be drawn.
                if (!ObjectJudge.isNullOrEmpty(data.getPopularizeList())) {
                    hotSub.setDataItem(hotAdapter.getHotItem(data.getPopularizeList()));
                    hotSub.notifyDataSetChanged();
                }
            }
        });
    }
}
