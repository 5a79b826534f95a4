package com.cloud.resources.refresh.api;

import android.view.View;

import com.cloud.resources.refresh.constant.RefreshState;
import com.cloud.resources.refresh.constant.SpinnerStyle;

/**
 * A header child of SmartRefreshLayout, told about the refresh as it starts and finishes.
 */
public interface RefreshHeader {

    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    void onPullingDown(float percent, int offset, int height, int extendHeight);

    void onReleasing(float percent, int offset, int height, int extendHeight);

    /**
     * SmartRefreshLayout calls this when a refresh starts, after the state has become Refreshing,
     * passing the header's height and 0.
     */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /**
     * Returns how long (ms) the finish display wants to stay.
     */
    int onFinish(RefreshLayout layout, boolean success);

    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    boolean isSupportHorizontalDrag();

    /**
     * Called on every state change, including the return to None when a refresh or load ends.
     */
    void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);

    void onRefreshReleased(RefreshLayout layout, int height, int extendHeight);
}
