/*
 * Title whose look is an inflated layout and whose response to selection and paging is left
 * entirely to an OnPagerTitleChangeListener. Each IPagerTitleView callback is forwarded unchanged,
 * and with no listener set each one does nothing.
 */
package com.cloud.resources.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Title showing any layout; its OnPagerTitleChangeListener gets the title callbacks.
 */
public class CommonPagerTitleView extends FrameLayout implements IPagerTitleView {

    /**
     * Mirrors the four IPagerTitleView callbacks, so the listener sees exactly what
     * CommonNavigator sends.
     */
    public interface OnPagerTitleChangeListener {
        void onSelected(int index, int totalCount);

        void onDeselected(int index, int totalCount);

        void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

        void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
    }

    private OnPagerTitleChangeListener listener = null;

    public CommonPagerTitleView(Context context) {
        super(context);
    }

    /**
     * Replaces any earlier content. Because it is inflated with a null root, the layout_width and
     * layout_height of the XML root are not kept; addView gives the child this frame's default
     * params instead.
     */
    public void setContentView(int layoutId) {
        removeAllViews();
        addView(View.inflate(getContext(), layoutId, null));
    }

    /**
     * Null removes the listener, making every callback do nothing.
     */
    public void setOnPagerTitleChangeListener(OnPagerTitleChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (listener != null) {
            listener.onSelected(index, totalCount);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (listener != null) {
            listener.onDeselected(index, totalCount);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        if (listener != null) {
            listener.onLeave(index, totalCount, leavePercent, leftToRight);
        }
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        if (listener != null) {
            listener.onEnter(index, totalCount, enterPercent, leftToRight);
        }
    }
}
