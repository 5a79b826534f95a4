package com.cloud.resources.refresh.api;

/**
 * The refresh layout as its listeners and header see it.
 */
public interface RefreshLayout {

    /**
     * SmartRefreshLayout ignores each call unless that operation is under way.
     */
    void finishRefresh();

    void finishLoadmore();
}
