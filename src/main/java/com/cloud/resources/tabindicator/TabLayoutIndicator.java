/*
 * Keeps a row of equal-width text tabs in step with a set of pages and reports each selection.
 * build() first drops earlier pages, then adds one tab per title and asks the listener for one
 * fragment per TabItem. select restyles the tabs, shows the page in the content frame when there
 * is no pager, and calls the scroll listener. Tab clicks go through setCurrentItem, and pager
 * swipes come back through pageListener. select ignores the index already current, so it acts once
 * per change.
 */
package com.cloud.resources.tabindicator;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.resources.beans.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal tabs over pages. build() makes one tab per TabItem (or, without items, one per
 * page of the view pager, titled by its adapter, up to the tab indicator number when set). The
 * pages come from OnTablayoutIndicatorListener: in a ViewPager (given one without adapter, an
 * adapter of these pages is set) or, with a content frame id, shown in that frame as their tab is
 * selected.
 */
public class TabLayoutIndicator extends LinearLayout {

    /**
     * Filled by callers through getTabItems before build; select reads it again for the scroll
     * listener.
     */
    private final List<TabItem> tabItems = new ArrayList<>();
    /**
     * One fragment per TabItem, by index, rebuilt on each build. It stays empty when no listener
     * is set.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    /**
     * Fragments already added to the content frame, in the order they were first shown. select
     * hides all of them, then shows or adds the chosen one.
     */
    private final List<Fragment> loadedFragments = new ArrayList<>();
    private FragmentManager fragmentManager = null;
    private ViewPager viewPager = null;
    private int contentFrameLayoutId = 0;
    /**
     * When above 0, caps the number of tabs taken from a pager adapter. It is ignored when
     * tabItems is non-empty.
     */
    private int tabIndicatorNumber = 0;
    /**
     * Index of the selected tab. build sets it to -1, so the start tab is styled even when its
     * index is unchanged.
     */
    private int current = 0;
    private OnTablayoutIndicatorListener listener = null;
    private OnTablayoutIndicatorScorllListener scrollListener = null;

    /**
     * Kept in a field so setViewPager can remove it from the previous pager.
     */
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public TabLayoutIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public List<TabItem> getTabItems() {
        return tabItems;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(pageListener);
    }

    public void setContentFrameLayoutId(int contentFrameLayoutId) {
        this.contentFrameLayoutId = contentFrameLayoutId;
    }

    public void setTabIndicatorNumber(int number) {
        this.tabIndicatorNumber = number;
    }

    public void setOnTablayoutIndicatorListener(OnTablayoutIndicatorListener listener) {
        this.listener = listener;
    }

    public void setOnTablayoutIndicatorScorllListener(OnTablayoutIndicatorScorllListener listener) {
        this.scrollListener = listener;
    }

    /**
     * The pages built so far (in a content frame: those shown at least once).
     */
    public List<Fragment> getLoadedFragments() {
        return contentFrameLayoutId != 0 && viewPager == null ? loadedFragments : fragments;
    }

    public void build() {
        removeAllViews();
        // Removes the fragments a previous build added to the content frame, so they do not stay
        // under the new ones. commitAllowingStateLoss lets this run even after state is saved.
        if (fragmentManager != null && !loadedFragments.isEmpty()) {
            FragmentTransaction removal = fragmentManager.beginTransaction();
            for (Fragment f : loadedFragments) {
                removal.remove(f);
            }
            removal.commitAllowingStateLoss();
        }
        fragments.clear();
        loadedFragments.clear();
        List<CharSequence> titles = new ArrayList<>();
        if (!tabItems.isEmpty()) {
            for (TabItem item : tabItems) {
                titles.add(item.getName());
            }
        } else if (viewPager != null && viewPager.getAdapter() != null) {
            int count = viewPager.getAdapter().getCount();
            if (tabIndicatorNumber > 0) {
                count = Math.min(count, tabIndicatorNumber);
            }
            for (int i = 0; i < count; i++) {
                CharSequence title = viewPager.getAdapter().getPageTitle(i);
                titles.add(title == null ? "" : title);
            }
        }
        // Fragments are built for tabItems only. When titles come from a pager adapter, this list
        // stays empty and select passes a null fragment.
        if (listener != null) {
            for (int i = 0; i < tabItems.size(); i++) {
                Bundle data = new Bundle();
                Fragment fragment = listener.onBuildFragment(i, tabItems.get(i), data);
                // A fragment that already has arguments keeps them, and data is dropped.
                if (fragment.getArguments() == null) {
                    fragment.setArguments(data);
                }
                fragments.add(fragment);
            }
            // An adapter is installed only on a pager that has none, so a pager already set up
            // keeps its own pages.
            if (viewPager != null && viewPager.getAdapter() == null && fragmentManager != null) {
                viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
                    @Override
                    public Fragment getItem(int position) {
                        return fragments.get(position);
                    }

                    @Override
                    public int getCount() {
                        return fragments.size();
                    }
                });
            }
        }
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Starts on the pager's current page, or the previous selection, clamped to the last tab.
        // For example, current 4 with 3 tabs starts on 2. With no tabs, start is 0 and select
        // returns without effect.
        int start = Math.min(viewPager != null ? viewPager.getCurrentItem() : current, Math.max(0, titles.size() - 1));
        current = -1;
        select(start);
    }

    public void setCurrentItem(int index) {
        // When the pager does move, pageListener may already have selected this index, and the
        // select below then returns early.
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index);
        }
        select(index);
    }

    private void select(int index) {
        // Ignores indexes outside the tabs and repeats of the current one, so the scroll listener
        // hears each change once.
        if (index < 0 || index >= getChildCount() || index == current) {
            return;
        }
        current = index;
        for (int i = 0; i < getChildCount(); i++) {
            styleTab((TextView) getChildAt(i), i == index);
        }
        Fragment fragment = index < fragments.size() ? fragments.get(index) : null;
        // Frame mode, used only without a pager. Each tab's fragment is added on its first
        // selection. It is later hidden rather than removed when another tab is chosen, so its
        // state survives.
        if (viewPager == null && contentFrameLayoutId != 0 && fragment != null && fragmentManager != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : loadedFragments) {
                ft.hide(f);
            }
            if (loadedFragments.contains(fragment)) {
                ft.show(fragment);
            } else {
                ft.add(contentFrameLayoutId, fragment);
                loadedFragments.add(fragment);
            }
            ft.commitAllowingStateLoss();
        }
        if (scrollListener != null) {
            // The item is null for tabs titled from a pager adapter.
            scrollListener.onPageSelected(index, index < tabItems.size() ? tabItems.get(index) : null, fragment);
        }
    }

    private void styleTab(TextView tab, boolean selected) {
        // The selected tab is bold in the highlight colour; the others are normal weight in grey.
        tab.setTextColor(selected ? 0xFFFF6A3D : 0xFF666666);
        tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
