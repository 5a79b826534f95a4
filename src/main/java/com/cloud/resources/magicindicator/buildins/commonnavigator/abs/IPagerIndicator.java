package com.cloud.resources.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * The mark under (or over) the selected title; it gets the laid out title views and the pager's
 * scrolling.
 */
public interface IPagerIndicator {

    /**
     * Called on each navigator build with the titles in index order, possibly before they are laid
     * out.
     */
    void onPositionDataProvide(List<View> titleViews);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
