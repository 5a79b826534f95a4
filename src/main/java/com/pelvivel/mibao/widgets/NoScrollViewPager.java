/*
 * A ViewPager whose swiping can be turned off with setScrollble. While scrollable is false, both
 * touch callbacks return false without calling ViewPager, so the pager neither intercepts nor
 * handles drags, and touches reach its child views.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollViewPager extends ViewPager {
    /**
     * 设置是否禁止viewPager左右滑动标志,true:可以滑动；false：禁止滑动
     */
    private boolean scrollable = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet arrts) {
        super(context, arrts);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollable ? super.onInterceptTouchEvent(event) : false;//禁止滑动事件传递到子VIEW
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollable ? super.onTouchEvent(event) : false;
    }

    public void setScrollble(boolean scrollble) {
        this.scrollable = scrollble;
    }
}
