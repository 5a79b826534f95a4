package com.cloud.resources.refresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.cloud.resources.refresh.api.RefreshLayout;
import com.cloud.resources.refresh.listener.OnLoadmoreListener;
import com.cloud.resources.refresh.listener.OnRefreshListener;

/**
 * A RecyclerView (vertical list by default) in a SmartRefreshLayout: pulls reach
 * OnXListViewListener; callers end them with initRL.
 */
public class XRefreshRecyclerView extends SmartRefreshLayout {

    private final RecyclerView recyclerView;
    private OnXListViewListener xListViewListener = null;

    public XRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public XRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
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

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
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

    public void refresh() {
        autoRefresh();
    }

    public void initRL() {
        finishRefresh();
        finishLoadmore();
    }
}
