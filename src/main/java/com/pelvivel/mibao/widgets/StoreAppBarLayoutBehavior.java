/*
 * Lets the app bar react to a nested pre-scroll only when dx is less than dy; otherwise it
 * consumes nothing.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class StoreAppBarLayoutBehavior extends AppBarLayout.Behavior {

    public StoreAppBarLayoutBehavior() {
        super();
    }

    public StoreAppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {

        // For example, dx 0 and dy 15 reach the default handling, while dx 20 and dy 5 are
        // ignored.
        if(dx < dy){
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }

    }
}
