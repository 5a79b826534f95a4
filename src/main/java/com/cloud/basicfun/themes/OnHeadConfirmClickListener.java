package com.cloud.basicfun.themes;

import android.view.View;

/** Right-hand confirm of a HeadView tapped. */
public interface OnHeadConfirmClickListener {
    /**
     * Called with the confirm mode in effect and the view that took the tap.
     */
    void onConfirmClick(HeadView.HeadConfirmTypeMode confirmTypeMode, View v);
}
