/*
 * Centred single-line text title with 10dp side padding. It switches between two colours on select
 * and deselect and ignores scroll progress. The colours are protected so subclasses such as
 * ColorTransitionPagerTitleView can blend them.
 */
package com.cloud.resources.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Text title shown in the selected colour when its page is selected, in the normal colour
 * otherwise.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    /**
     * Both colours stay 0, which as a colour int is fully transparent, until set.
     */
    protected int selectedColor;
    protected int normalColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int p = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(p, 0, p, 0);
        setSingleLine();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    /**
     * The colour is applied only when this is called, so changing the colours later does not
     * repaint the title until the next select or deselect.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }

    /**
     * Left empty, so only selection changes the colour.
     */
    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
