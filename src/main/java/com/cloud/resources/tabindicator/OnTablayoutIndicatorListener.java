package com.cloud.resources.tabindicator;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.cloud.resources.beans.TabItem;

/**
 * Called once per TabItem on every build; it must not return null.
 */
public interface OnTablayoutIndicatorListener {
    /**
     * Builds the page of a tab; data becomes the fragment's arguments when it has none.
     */
    Fragment onBuildFragment(int index, TabItem item, Bundle data);
}
