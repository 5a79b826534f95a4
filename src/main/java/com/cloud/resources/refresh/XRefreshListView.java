package com.cloud.resources.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView in a SmartRefreshLayout: pulls reach OnXListViewListener; callers end them with
 * initRL.
 */
public class XRefreshListView extends XRefreshLayout {

    private final ListView listView;
    /**
     * This is the adapter as given, not the header-wrapped one that ListView uses once header
     * views exist, so its positions exclude headers.
     */
    private ListAdapter adapter = null;

    public XRefreshListView(Context context) {
        this(context, null);
    }

    public XRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        // The list is the content view whose scroll position decides whether a pull refreshes or
        // loads more.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * This view itself, as the refresh layout around the list.
     */
    public SmartRefreshLayout getSmartRefreshLayout() {
        return this;
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    /**
     * The adapter's item at a data position (as given to OnXListViewItemClickListener).
     */
    public Object getItem(int position) {
        return adapter == null ? null : adapter.getItem(position);
    }

    public void setOnXListViewItemClickListener(final OnXListViewItemClickListener listener) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: with two header views, list position 5 is data position 3. Header and
                // footer rows fall outside the bounds and are not reported.
                int dataPosition = position - listView.getHeaderViewsCount();
                if (listener != null && dataPosition >= 0 && adapter != null && dataPosition < adapter.getCount()) {
                    listener.onItemClick(dataPosition);
                }
            }
        });
    }

    /**
     * Called with each loaded reply: the load it answers is over.
     */
    public void checkViewLoadStatus(Object data) {
        initRL();
    }
}
