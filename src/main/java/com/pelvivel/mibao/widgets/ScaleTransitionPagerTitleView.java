/*
 * Scales a color-transition pager title between minScale and full size as the indicator moves onto
 * or off it, on top of the parent's color change.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;

import com.cloud.resources.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * 带有缩放效果的指示器标题
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    // 最小缩放比例
    private float minScale = 0.9f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean isLeftToRight) {
        super.onEnter(index, totalCount, enterPercent, isLeftToRight);
        // 实现一个放大的动画
        setScaleX(minScale + (1.0f - minScale) * enterPercent);
        // Scale rises linearly from minScale at enterPercent 0 to 1.0 at 1; with the default 0.9
        // and enterPercent 0.5 it is 0.9 + 0.1 * 0.5 = 0.95.
        setScaleY(minScale + (1.0f - minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean isLeftToRight) {
        super.onLeave(index, totalCount, leavePercent, isLeftToRight);
        // 实现一个缩小的动画
        setScaleX((minScale - 1.0f) * leavePercent + 1.0f);
        // Mirror of onEnter: leavePercent 0 keeps full size and 1 reaches minScale, so 0.5 gives
        // (0.9 - 1) * 0.5 + 1 = 0.95.
        setScaleY((minScale - 1.0f) * leavePercent + 1.0f);
    }
}
