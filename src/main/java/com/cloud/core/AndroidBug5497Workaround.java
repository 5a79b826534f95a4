/*
 * Sets the height of an activity's content view to the visible window height whenever a global
 * layout changes that height. Call assistActivity after the content view is set, because the
 * constructor takes the first child of android.R.id.content and its FrameLayout params. The layout
 * listener holds the instance.
 */
package com.cloud.core;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式下 adjustResize 不生效(Android bug 5497)的处理: 按可见区域高度调整内容视图高度
 */
public class AndroidBug5497Workaround {

    private final View childOfContent;
    private final FrameLayout.LayoutParams layoutParams;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        layoutParams = (FrameLayout.LayoutParams) childOfContent.getLayoutParams();
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom - r.top;
        // usableHeightPrevious starts at 0, so the first layout always sets a height; later
        // layouts act only on a change.
        if (usableHeightNow != usableHeightPrevious) {
            int sansKeyboard = childOfContent.getRootView().getHeight();
            int difference = sansKeyboard - usableHeightNow;
            // A gap of more than a quarter of the root height counts as a keyboard. Root 2000 with
            // visible 1200 gives 1200, while a 100 gap for system bars keeps 2000.
            layoutParams.height = difference > sansKeyboard / 4 ? sansKeyboard - difference : sansKeyboard;
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
