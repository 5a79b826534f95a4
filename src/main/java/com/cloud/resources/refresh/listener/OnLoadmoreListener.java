/*
 * Callback when a pull-up asks the given layout to load more.
 */
package com.cloud.resources.refresh.listener;

import com.cloud.resources.refresh.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshLayout);
}
