/*
 * Builds a tab strip from a CommonNavigatorAdapter and keeps it in step with a pager. setAdapter
 * registers an observer, so setAdapter and each notifyDataSetChanged rebuild the whole view tree:
 * titles in a row, the indicator stacked under or over them in a frame, all inside a horizontal
 * scroll view unless adjust mode is on. The three pager callbacks then drive the title views and
 * the indicator, and selected carries the current page across rebuilds. adjustMode and
 * indicatorOnTop are read only by build, so they act from the next rebuild; skimOver is read on
 * every selection.
 */
package com.cloud.resources.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from a CommonNavigatorAdapter with its indicator. In adjust mode the titles
 * share the width; otherwise they keep their widths and the row scrolls to show the selected one.
 * With skim over, titles between the old and new page are left as the pager passes them;
 * otherwise they are only reset on selection.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter adapter = null;
    private boolean adjustMode = false;
    private boolean skimOver = false;
    private boolean indicatorOnTop = false;
    /**
     * Titles in index order; each must also be an IPagerTitleView, because the pager callbacks
     * cast them.
     */
    private final List<View> titleViews = new ArrayList<>();
    private IPagerIndicator indicator = null;
    private HorizontalScrollView scrollView = null;
    private int selected = 0;

    /**
     * Kept in a field so the same observer can be unregistered when the adapter is replaced.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    /**
     * true draws the indicator over the titles, false under them.
     */
    public void setIndicatorOnTop(boolean indicatorOnTop) {
        this.indicatorOnTop = indicatorOnTop;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        // Unhooks the old adapter so its changes no longer rebuild this view; a null adapter still
        // rebuilds, leaving the view empty.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        build();
    }

    private void build() {
        removeAllViews();
        titleViews.clear();
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout container = new FrameLayout(context);
        final LinearLayout titles = new LinearLayout(context);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The title must be a View subclass, or this cast throws.
            View title = (View) adapter.getTitleView(context, i);
            // Adjust mode gives each title width 0 and weight 1, so all titles get equal shares of
            // the row.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titles.addView(title, lp);
            titleViews.add(title);
        }
        indicator = adapter.getIndicator(context);
        View indicatorView = indicator instanceof View ? (View) indicator : null;
        // Later children draw on top, so adding the indicator before the titles puts it beneath
        // them, and adding it after puts it over them.
        if (indicatorView != null && !indicatorOnTop) {
            container.addView(indicatorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Outside adjust mode the row wraps its content, so it may be wider than the screen and
        // scroll.
        container.addView(titles, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (indicatorView != null && indicatorOnTop) {
            container.addView(indicatorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adjustMode) {
            scrollView = null;
            addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(context);
            scrollView.setHorizontalScrollBarEnabled(false);
            // When the titles are narrower than this view, the content is stretched to the full
            // width.
            scrollView.setFillViewport(true);
            scrollView.addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (indicator != null) {
            // The indicator gets the titleViews list object itself, which each build clears and
            // refills.
            indicator.onPositionDataProvide(titleViews);
        }
        // Keeps the previous page across a rebuild but clamps it to the new last index: selected 4
        // with 3 titles gives 2, and 0 titles gives 0.
        selected = Math.min(selected, Math.max(0, count - 1));
        onPageSelected(selected);
    }

    /**
     * For position p and offset f, title p gets onLeave(f) and title p+1 gets onEnter(f); for
     * example, p 1 and f 0.3 puts title 1 30% out and title 2 30% in. The last page has no next
     * title, and the direction flag is always true.
     */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titleViews.size();
        if (position < count) {
            ((IPagerTitleView) titleViews.get(position)).onLeave(position, count, positionOffset, true);
            if (position + 1 < count) {
                ((IPagerTitleView) titleViews.get(position + 1)).onEnter(position + 1, count, positionOffset, true);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        int count = titleViews.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleViews.get(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                // With skimOver, every unselected title first gets onLeave at 1, which
                // ColorTransitionPagerTitleView turns into its normal colour, before onDeselected.
                if (skimOver) {
                    title.onLeave(i, count, 1f, true);
                }
                title.onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (scrollView != null && position < count) {
            final View title = titleViews.get(position);
            // Posted so it runs after the current call returns, when the title's left and width
            // can be read from layout.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // Scrolls so the title is centred: left 400, viewport 360 and title 80 give
                    // 260, so the title sits at 140..220 of the 360px view.
                    scrollView.smoothScrollTo(title.getLeft() - (scrollView.getWidth() - title.getWidth()) / 2, 0);
                }
            });
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }
}
