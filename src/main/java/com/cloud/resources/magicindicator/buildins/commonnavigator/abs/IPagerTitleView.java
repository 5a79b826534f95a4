package com.cloud.resources.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title told when its page is selected and how far the pager scrolls into or out of it.
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /**
     * The percent runs from 0 to 1 as the pager moves off this title, or onto it for onEnter.
     */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
