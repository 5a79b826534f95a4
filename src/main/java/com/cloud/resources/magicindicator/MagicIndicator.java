/*
 * Frame that holds at most one CommonNavigator filling its whole area and forwards the pager's
 * scroll, selection and state callbacks to it. With no navigator set, each callback does nothing.
 */
package com.cloud.resources.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cloud.resources.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * Holds a navigator (tab titles and indicator) and hands it the pager's scrolling.
 */
public class MagicIndicator extends FrameLayout {

    private CommonNavigator navigator = null;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A new navigator first removes any earlier child; null leaves the frame empty.
     */
    public void setNavigator(CommonNavigator navigator) {
        removeAllViews();
        this.navigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * positionOffset is the 0..1 fraction of the way from page position to the next, as ViewPager
     * reports it.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) {
            navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) {
            navigator.onPageScrollStateChanged(state);
        }
    }
}
