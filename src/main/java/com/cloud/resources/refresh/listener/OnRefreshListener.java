/*
 * Callback when a refresh starts on the given layout.
 */
package com.cloud.resources.refresh.listener;

import com.cloud.resources.refresh.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
