package com.cloud.basicfun.themes;

import android.view.View;

/** Back (return icon or cancel text) tapped on a HeadView. */
public interface OnHeadBackClickListener {
    /**
     * Called with the back mode in effect and the view that took the tap.
     */
    void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View v);
}
