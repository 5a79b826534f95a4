/*
 * Callbacks for a pull-down refresh and for a pull-up load-more.
 */
package com.cloud.resources.refresh;

public interface OnXListViewListener {
    void onRefresh();

    void onLoadMore();
}
