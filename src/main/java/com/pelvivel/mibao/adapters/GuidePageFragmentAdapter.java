/*
 * Pages a ViewPager through three guide screens, each shown by a GuidePageFragment built for one
 * layout. instantiateItem creates or reuses the fragment for a position, adds it to the
 * FragmentManager with no container, forces the transaction to run so its view exists, then
 * attaches that view to the pager itself. destroyItem only detaches the view, so fragments stay
 * cached in the list and are reused on return. The returned page object is the fragment's view,
 * which isViewFromObject compares by identity.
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
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.fragments.GuidePageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @packName com.pelvivel.mibao.adapters
 */

public class GuidePageFragmentAdapter extends PagerAdapter {
	/**
	 * The order of these layouts is the page order, and their count is the page count.
	 */
	public int[] guideLayouts = new int[]{R.layout.guide_one_view,R.layout.guide_two_view,R.layout.guide_three_view};
    
    /**
     * Fragment的管理器
     */
    private FragmentManager fragmentManager;
    
    /**
     * Cache of created fragments; a new fragment is appended, so its list index equals its
     * position when pages are first created in order 0, 1, 2.
     */
    private List<Fragment> fragments = new ArrayList<>();
    
    public GuidePageFragmentAdapter(final FragmentManager fm) {
        this.fragmentManager = fm;
    }
    
    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        try {
            // Only a cached fragment's view is removed; the fragment stays added to the manager
            // for reuse.
            if (fragments.size() > position) {
                container.removeView(fragments.get(position).getView());
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }
    
    @Override
    public int getCount() {
        // With the three layouts above this returns 3.
        return ObjectJudge.isNullOrEmpty(guideLayouts) ? 0 : this.guideLayouts.length;
    }
    
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        GuidePageFragment fragment = null;
        try {
            // A cached fragment is reused; otherwise a new one is given its position and layout id
            // before being cached.
            if (fragments.size() > position) {
                fragment = (GuidePageFragment) fragments.get(position);
            } else {
                int layoutId = guideLayouts[position];
                fragment = new GuidePageFragment();
                fragment.setPosition(position);
                fragment.setLayoutId(layoutId);
                fragments.add(fragment);
            }
            
            // The fragment is added without a container, for example under tag koltab_1 for
            // position 1, and executePendingTransactions runs it at once so getView below returns
            // a built view.
            if (!fragment.isAdded()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.add(fragment, String.format("koltab_%s", position));
                ft.commit();
                fragmentManager.executePendingTransactions();
            }
            
            // A view that already has a parent cannot be added again, so it is attached only when
            // detached.
            if (fragment.getView().getParent() == null) {
                container.addView(fragment.getView());
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
        return fragment.getView();
    }
    
    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }
}
