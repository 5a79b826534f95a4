/*
 * Turns the SmartRefreshLayout's refresh and load-more callbacks into calls on one
 * OnXListViewListener. Both inner listeners read the field only when they fire, so that listener
 * can be set at any time after construction.
 */
package com.cloud.resources.refresh;

import android.content.Context;
import android.util.AttributeSet;

import com.cloud.resources.refresh.api.RefreshLayout;
import com.cloud.resources.refresh.listener.OnLoadmoreListener;
import com.cloud.resources.refresh.listener.OnRefreshListener;

/**
 * What XRefreshListView and XRefreshRecyclerView share: a SmartRefreshLayout whose pulls reach
 * OnXListViewListener; callers end them with initRL.
 */
public abstract class XRefreshLayout extends SmartRefreshLayout {

    private OnXListViewListener xListViewListener = null;

    public XRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These are registered once here. setXListViewListener only swaps the target, so
        // subclasses need not touch the refresh listeners.
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (xListViewListener != null) {
                    xListViewListener.onRefresh();
                }
            }
        });
        setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if (xListViewListener != null) {
                    xListViewListener.onLoadMore();
                }
            }
        });
    }

    public void setXListViewListener(OnXListViewListener listener) {
        this.xListViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        setEnableRefresh(enable);
    }

    public void setPullLoadEnable(boolean enable) {
        setEnableLoadmore(enable);
    }

    /**
     * Starts a refresh, which calls the listener's onRefresh.
     */
    public void refresh() {
        // autoRefresh posts to the main looper, so onRefresh runs later, not within this call.
        autoRefresh();
    }

    /**
     * Ends the refresh or load-more under way.
     */
    public void initRL() {
        // Each finish checks the current state first. Only the one under way takes effect, and
        // calling this when idle does nothing.
        finishRefresh();
        finishLoadmore();
    }
}
