/*
 * Pages a fixed list of fragments in a ViewPager by placing each fragment's root view straight
 * into the pager container. instantiateItem adds a fragment that is not yet added to the
 * FragmentManager and runs the transaction at once, then puts the fragment's view into the
 * container. destroyItem only takes the view out again and leaves the fragment added. The page key
 * is the fragment's view, which isViewFromObject compares by identity. refreshFragments calls the
 * refresh method that matches the concrete type of the fragment at a position.
 */
package com.pelvivel.mibao.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.pelvivel.mibao.fragments.AllGoodsFragment;
import com.pelvivel.mibao.fragments.StoreHomeFragment;
import com.pelvivel.mibao.fragments.StoreTrendsFragment;

import java.util.List;

public class StoreFragmentAdapter extends PagerAdapter {

    /**
     * Held by reference; getCount follows any later change to the caller's list.
     */
    private List<Fragment> fragments = null;
    private FragmentManager fragmentManager;

    public StoreFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super();
        fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Only the view leaves the container. The fragment stays added, so a later
            // instantiateItem skips the transaction and just reattaches the same view. Any
            // exception is logged rather than thrown.
            container.removeView(fragments.get(position).getView());
        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }

    @Override
    public int getCount() {
        // A null or empty list gives zero pages.
        return ObjectJudge.isNullOrEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = null;
        try {
            fragment = fragments.get(position);
            if (!fragment.isAdded()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // The tag is koltab_ followed by the position, for example koltab_2 for position
                // 2.
                ft.add(fragment, String.format("koltab_%s", position));
                ft.commit();
                // Runs the commit right away so the fragment's view exists before getView() is
                // used below.
                fragmentManager.executePendingTransactions();
            }
            // A view that already has a parent is left where it is, since adding a child that has
            // a parent throws.
            if (fragment.getView().getParent() == null) {
                container.addView(fragment.getView());
            }
        } catch (Exception ex) {
            Logger.L.error(ex);
        }
        // Returns the fragment's view as the page key, to match the identity check in
        // isViewFromObject.
        return fragment.getView();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their view, so this is a plain reference comparison.
        return view == object;
    }

    //判断位置刷新不同的fragment
    public void refreshFragments(int position) {
        // The position has to be inside the list. A null entry, or a fragment not of the three
        // handled types, is ignored.
        if (!ObjectJudge.isNullOrEmpty(fragments)) {
            Fragment fragment = fragments.get(position);
            if (fragment != null) {
                if (fragment instanceof StoreHomeFragment) {
                    ((StoreHomeFragment) fragment).refreshHome();
                } else if (fragment instanceof AllGoodsFragment) {
                    ((AllGoodsFragment) fragment).refreshStoreGoods();
                } else if (fragment instanceof StoreTrendsFragment) {
                    ((StoreTrendsFragment) fragment).refreshStoreTrends();
                }
            }
        }
    }
}
