/*
 * Pages fragments inside a ViewPager. Subclasses override createFragment to build one fragment per
 * TagsItem, and the adapter adds each one as a child of the parent fragment and puts its view into
 * the pager container. The page count follows the tagsItems list, which callers fill through
 * getTagsItems, while fragments is a cache indexed by position. The page object is the fragment's
 * view rather than the fragment, which is why isViewFromObject compares the view directly.
 */
package com.pelvivel.mibao.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.core.logger.Logger;
import com.cloud.resources.beans.TagsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页适配器基类
 */
public class BasePagerAdapter extends PagerAdapter {

    private Fragment parentFragment = null;

    private List<TagsItem> tagsItems = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Each child fragment is added under the tag "<tagPrefix>_<position>", so the page at position
     * 2 gets the prefix followed by "_2".
     */
    private String tagPrefix = "1797979857";

    public BasePagerAdapter(Fragment parentFragment) {
        this.parentFragment = parentFragment;
    }

    /**
     * 创建Fragment
     */
    protected Fragment createFragment(TagsItem tagsItem, int position){
        // The base version returns null, so no fragment is cached for that position unless a
        // subclass overrides it.
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        try {
            // Only the page's view is detached; the fragment stays in the cache and in the child
            // fragment manager, so instantiateItem reuses it when the page comes back.
            if(fragments.size() > position){
                container.removeView(fragments.get(position).getView());
            }
        }catch (Exception ex){
            Logger.L.error(ex);
        }
    }

    @Override
    public int getCount() {
        return tagsItems.size();
    }

    public List<TagsItem> getTagsItems() {
        return tagsItems;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = null;
        try {
            if (fragments.size() > position && fragments.get(position) != null) {
                fragment = fragments.get(position);
            } else {
                // A new fragment is stored at its position, padding with nulls so a fragments
                // index always equals its position whatever order positions are requested in.
                fragment = createFragment(tagsItems.get(position), position);
                if(fragment != null) {
                    while (fragments.size() <= position) {
                        fragments.add(null);
                    }
                    fragments.set(position, fragment);
                }
            }
            // A cached fragment that is already added is not added a second time; only a new one
            // goes through a transaction.
            if (!fragment.isAdded()) {
                FragmentTransaction transaction = parentFragment.getChildFragmentManager().beginTransaction();
                transaction.add(fragment, String.format("%s_%s", tagPrefix, position));
                transaction.commit();
                // Running the pending transaction at once creates the fragment's view, so the
                // getView call below is not null for a newly added fragment.
                parentFragment.getChildFragmentManager().executePendingTransactions();
            }
            // A cached fragment's view can still be attached to the container, and adding a view
            // that already has a parent throws, so it is added only when it is detached.
            if(fragment.getView().getParent() == null) {
                container.addView(fragment.getView());
            }
        }catch (Exception ex){
           Logger.L.error(ex);
        }
        // isViewFromObject later matches this returned view against the pager's child views.
        return fragment == null ? null : fragment.getView();
    }
}
