/*
 * A FrameLayout with no behaviour of its own; its three constructors pass straight to the parent,
 * so it can be created in code or inflated from XML.
 */
package com.cloud.core.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 列表页的容器视图(布局根节点)，其中放置列表
 */
public class SildingLoadFinishView extends FrameLayout {

    public SildingLoadFinishView(Context context) {
        super(context);
    }

    public SildingLoadFinishView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SildingLoadFinishView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
