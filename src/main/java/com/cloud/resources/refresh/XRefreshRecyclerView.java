/*
 * Adds a full-size RecyclerView with a vertical LinearLayoutManager as the refresh layout's
 * content. Pulls are then accepted only when the list cannot scroll further in that direction.
 */
package com.cloud.resources.refresh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView (vertical list by default) in a SmartRefreshLayout: pulls reach
 * OnXListViewListener; callers end them with initRL.
 */
public class XRefreshRecyclerView extends XRefreshLayout {

    private final RecyclerView recyclerView;

    public XRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public XRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        // Callers can swap this layout manager through getRecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        recyclerView.setAdapter(adapter);
    }
}
