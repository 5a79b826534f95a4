package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.cloud.core.utils.PixelUtils;

/**
 * A ListView with pull-down refresh and a footer that fetches the next page when it comes into
 * view; while the list holds no rows the footer refreshes instead (the first page). setLoadAll
 * stops fetching, onRefreshComplete ends the running refresh or fetch.
 */
public class SearchListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private OnRefreshListener onRefreshListener;
    private OnLastItemVisibleListener onLastItemVisibleListener;
    private boolean enableRefresh;
    private boolean autoFetchMore;
    private boolean loading;
    private boolean loadAll;
    private final TextView footer;

    public SearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, PixelUtils.dip2px(context, 12), 0, PixelUtils.dip2px(context, 12));
        footer.setText("加载中...");
        // The footer is added as not selectable.
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setAutoFetchMore(boolean autoFetchMore) {
        this.autoFetchMore = autoFetchMore;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        this.onLastItemVisibleListener = listener;
    }

    /** Ends the running refresh or fetch. */
    public void onRefreshComplete() {
        loading = false;
    }

    /** No further pages: the footer says so and the list stops fetching. */
    public void setLoadAll() {
        loadAll = true;
        // Marking all loaded also ends the running fetch.
        loading = false;
        footer.setText("已全部加载");
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Nothing happens while a request runs, after all pages are loaded, with no visible rows,
        // or until the last row is in view.
        if (loading || loadAll || visibleItemCount == 0 || firstVisibleItem + visibleItemCount < totalItemCount) return;
        // When only the footer is counted, the list has no rows, so the first page is fetched by
        // refresh.
        if (totalItemCount == getFooterViewsCount()) {
            refresh();
        } else if (autoFetchMore && onLastItemVisibleListener != null) {
            // loading is set before the call so further scroll callbacks do not fetch again. The
            // owner must end it with onRefreshComplete or setLoadAll.
            loading = true;
            onLastItemVisibleListener.onLastItemVisible();
        }
    }

    private void refresh() {
        // Without enableRefresh or a listener, a refresh does nothing and loading is left as it
        // is.
        if (enableRefresh && onRefreshListener != null) {
            loading = true;
            // A refresh reopens fetching after setLoadAll and resets the footer text.
            loadAll = false;
            footer.setText("加载中...");
            onRefreshListener.onRefresh();
        }
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                   int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Pulling down past the top starts a refresh.
        if (isTouchEvent && deltaY < 0 && !loading) refresh();
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }
}
