/*
 * Wraps a full-size RecyclerView with a vertical LinearLayoutManager in a FrameLayout, and keeps
 * one list object for its rows.
 */
package com.cloud.resources.refresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView list over a data list this view owns: the adapter is given getDataList(),
 * setDatalist replaces its content and notifyBind redraws the rows.
 */
public class XRefreshIndexBarListView extends FrameLayout {

    private final RecyclerView recyclerView;
    /**
     * The same list object for the view's whole lifetime; it is only cleared and refilled, never
     * replaced. An adapter given getDataList() therefore sees each setDatalist.
     */
    private final List dataList = new ArrayList();

    public XRefreshIndexBarListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public List getDataList() {
        return dataList;
    }

    @SuppressWarnings("unchecked")
    public void setDatalist(List<?> data) {
        // Copies the items in rather than keeping the caller's list. A null argument leaves the
        // list empty. Nothing is redrawn until notifyBind is called.
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }

    /**
     * Does nothing while no adapter is set.
     */
    public void notifyBind() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
