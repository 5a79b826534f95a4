package com.cloud.resources.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.cloud.resources.refresh.api.RefreshHeader;
import com.cloud.resources.refresh.api.RefreshLayout;
import com.cloud.resources.refresh.constant.RefreshState;
import com.cloud.resources.refresh.listener.OnLoadmoreListener;
import com.cloud.resources.refresh.listener.OnRefreshListener;

/**
 * Vertical layout whose content child can be pulled down to refresh (when it is at its top) and
 * pulled up to load more (when it is at its bottom). A child implementing RefreshHeader is told
 * when a refresh starts and finishes. A refresh or load lasts until finishRefresh/finishLoadmore;
 * meanwhile no other one starts.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private OnRefreshListener onRefreshListener = null;
    private OnLoadmoreListener onLoadmoreListener = null;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished = false;
    private RefreshState state = RefreshState.None;
    /**
     * Moves within this distance count as taps and never start a pull.
     */
    private final int touchSlop;
    private float downY = 0;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        this.onLoadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        this.enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        this.enableLoadmore = enable;
    }

    /**
     * true: all data is loaded, so pulling up no longer loads more (until resetNoMoreData).
     */
    public void setLoadmoreFinished(boolean finished) {
        this.loadmoreFinished = finished;
    }

    public void resetNoMoreData() {
        this.loadmoreFinished = false;
    }

    /**
     * Kept for callers of the animated version; this layout does not animate.
     */
    public void setReboundDuration(int duration) {
    }

    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    /**
     * Starts a refresh as if pulled (also when pulling is disabled).
     */
    /** Starts a refresh once the calls queued now have run, so a listener set right after still hears it. */
    public void autoRefresh() {
        new Handler(Looper.getMainLooper()).post(this::startRefresh);
    }

    private void startRefresh() {
        // Only one refresh or load runs at a time; requests made during either are dropped.
        if (state != RefreshState.None) {
            return;
        }
        setState(RefreshState.Refreshing);
        RefreshHeader header = getHeader();
        if (header != null) {
            // The header gets its current height and no extra height.
            header.onStartAnimator(this, header.getView().getHeight(), 0);
        }
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    protected void autoLoadmore() {
        // Also refused once all data is loaded, even when called directly.
        if (state != RefreshState.None || loadmoreFinished) {
            return;
        }
        setState(RefreshState.Loading);
        if (onLoadmoreListener != null) {
            onLoadmoreListener.onLoadmore(this);
        }
    }

    @Override
    public void finishRefresh() {
        if (state == RefreshState.Refreshing) {
            // The header is told of the finish before the state returns to None.
            RefreshHeader header = getHeader();
            if (header != null) {
                header.onFinish(this, true);
            }
            setState(RefreshState.None);
        }
    }

    @Override
    public void finishLoadmore() {
        // Does nothing unless a load is under way, so initRL can call both finish methods.
        if (state == RefreshState.Loading) {
            setState(RefreshState.None);
        }
    }

    /**
     * Every change reaches the header with both the old and the new state.
     */
    private void setState(RefreshState newState) {
        RefreshState old = state;
        state = newState;
        RefreshHeader header = getHeader();
        if (header != null) {
            header.onStateChanged(this, old, newState);
        }
    }

    private RefreshHeader getHeader() {
        // The first child implementing RefreshHeader is the header.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                return (RefreshHeader) getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The last child that is not the header.
     */
    protected View getContentView() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (!(getChildAt(i) instanceof RefreshHeader)) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * dy is positive for a downward pull. A refresh needs the content at its top, and a load needs
     * it at its bottom. With no content view, both are allowed.
     */
    private boolean canPull(float dy) {
        if (Math.abs(dy) <= touchSlop || state != RefreshState.None) {
            return false;
        }
        View content = getContentView();
        if (dy > 0) {
            return enableRefresh && (content == null || !content.canScrollVertically(-1));
        }
        return enableLoadmore && !loadmoreFinished && (content == null || !content.canScrollVertically(1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Remembered here because, once the gesture is intercepted, the down event is not
            // delivered again to onTouchEvent.
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Taking the gesture from the content once a pull is possible lets onTouchEvent see
            // the release.
            return canPull(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Claiming the down event keeps the rest of the gesture coming here when no child
                // takes it.
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - downY;
                // A pull acts only on release; the content does not follow the finger while
                // dragging.
                if (canPull(dy)) {
                    if (dy > 0) {
                        autoRefresh();
                    } else {
                        autoLoadmore();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
