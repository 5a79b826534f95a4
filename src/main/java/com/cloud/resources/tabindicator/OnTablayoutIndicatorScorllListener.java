package com.cloud.resources.tabindicator;

import android.support.v4.app.Fragment;

import com.cloud.resources.beans.TabItem;

/**
 * Also called on each build. item is null when index is beyond tabItems.
 */
public interface OnTablayoutIndicatorScorllListener {
    /**
     * A tab was selected; fragment is its page (null when the pages are not built here).
     */
    void onPageSelected(int index, TabItem item, Fragment fragment);
}
