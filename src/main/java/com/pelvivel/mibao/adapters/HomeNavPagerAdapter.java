/*
 * Splits a flat list of home-page nav items into pages of five and shows each page as a fragment
 * in a swipeable ViewPager, with a row of bar indicators below it. onBindHolder rebuilds the
 * shared pageGroups list from the section's data item, refreshes the inner NavFragmentPagerAdapter
 * and redraws the indicators. Selecting a page redraws them again. The inner adapter reads the
 * same pageGroups for its page count and page contents. setFragmentManager must be called before
 * the pager creates pages, because every page fragment is added through that manager.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.vlayout.BaseItemViewHolder;
import com.cloud.resources.vlayout.BaseViewHolder;
import com.cloud.resources.vlayout.OnSubViewListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutType;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.CategoryItem2;
import com.pelvivel.mibao.credit.HomeSectionType;
import com.pelvivel.mibao.fragments.HomeNavPagerFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页::nav
 */

public class HomeNavPagerAdapter {
    private Activity activity=null;
    private String subKey="";
    /**
     * Pages of at most five items each. They are rewritten on each non-empty bind and read by both
     * the pager adapter and selectIndicator, so every indicator redraw matches the current page
     * count.
     */
    private List<NavItemGroup> pageGroups=new ArrayList<>();
    private FragmentManager fragmentManager=null;

    public HomeNavPagerAdapter(Activity activity, String subKey){
        this.activity=activity;
        this.subKey=subKey;
    }

    public class HomeNavPagerItemViewHolder extends BaseItemViewHolder{
        @BindView(R.id.pager_indicator_vp)
        ViewPager pagerIndicatorVp;
        @BindView(R.id.pager_indicator_ll)
        LinearLayout pagerIndicatorLl;

        /**
         * Inflating and binding must come first so that the annotated fields are set before the
         * pager is wired up below.
         */
        public HomeNavPagerItemViewHolder(){
            View view=View.inflate(activity, R.layout.home_nav_pager_indicator_view,null);
            ButterKnife.bind(this,view);
            super.setContentView(view);

            //nav fragment pager
            NavFragmentPagerAdapter pagerAdapter=new NavFragmentPagerAdapter();
            pagerIndicatorVp.setAdapter(pagerAdapter);
            // Keeps up to three pages on each side of the current one, so neighbouring page
            // fragments are not torn down while swiping.
            pagerIndicatorVp.setOffscreenPageLimit(3);//最多缓存3页
            pagerIndicatorVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }
                @Override
                public void onPageSelected(int i) {
                    selectIndicator(pagerIndicatorLl,i);
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            pagerIndicatorVp.setCurrentItem(0);


        }
    }

    /**
     * nav fragment pager
     */
    private class NavFragmentPagerAdapter extends PagerAdapter {
        /**
         * Fragment cache indexed by page position. Entries are replaced rather than removed, so
         * the list only grows, up to the largest page count seen.
         */
        private List<Fragment> fragments=new ArrayList<>();

        @Override
        public int getCount() {
            return pageGroups.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Makes each notifyDataSetChanged destroy and recreate every page, which is how new
            // page groups reach the fragments.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the fragment's view as the page key, so the key is matched
            // to the page by identity.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                // Only detaches the view; the fragment stays in the cache and in the fragment
                // manager so it can be reattached later.
                if(fragments.size()>position) {
                    container.removeView(fragments.get(position).getView());
                }
            }catch (Exception e){
                Logger.L.error(e);

            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            HomeNavPagerFragment fragment=null;
            try {

                // A cached fragment keeps the items it was built with, so it is only reused
                // while its items still match the current page group.
                String itemsJson=JsonUtils.toStr(pageGroups.get(position).getCategoryItems());
                // For example, if page 0's items change from A–E to A–D plus F, the JSON strings
                // differ and a new fragment replaces the cached one.
                if(fragments.size()>position && TextUtils.equals(itemsJson, fragments.get(position).getArguments().getString("NAV_ITEMS_JSON"))){
                    fragment=(HomeNavPagerFragment)fragments.get(position);
                }else{
                    if(fragments.size()>position){
                        Fragment oldFragment=fragments.get(position);
                        if(oldFragment.getView()!=null){
                            container.removeView(oldFragment.getView());
                        }
                        // The stale fragment is removed and the removal executed at once, so it is
                        // gone before its replacement is added under the same "h_pager_nav_tab_"
                        // tag.
                        fragmentManager.beginTransaction().remove(oldFragment).commit();
                        fragmentManager.executePendingTransactions();
                    }
                    fragment=new HomeNavPagerFragment();
                    Bundle arges=new Bundle();
                    // This JSON string is the only way the fragment receives its items, and it is
                    // also the key compared on the next instantiation.
                    arges.putString("NAV_ITEMS_JSON", itemsJson);
                    fragment.setArguments(arges);

                    if(fragments.size()>position){
                        fragments.set(position,fragment);
                    }else{
                        fragments.add(fragment);
                    }
                }

                // Only new fragments go through the add. Executing the transaction immediately
                // makes the add take effect before getView() is read below.
                if(!fragment.isAdded()) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(fragment, String.format("h_pager_nav_tab_%s", position));
                    fragmentTransaction.commit();

                    fragmentManager.executePendingTransactions();
                }
                // A reused fragment's view may still be attached, so it is added to the container
                // only when it has no parent. Android throws if a view that already has a parent
                // is added again.
                if (fragment.getView().getParent() == null) {
                    container.addView(fragment.getView());
                }

            }catch (Exception e){
                Logger.L.error(e);
            }


            return fragment.getView();
        }
    }

    private OnSubViewListener<BaseViewHolder<HomeNavPagerItemViewHolder>, HomeNavPagerItemViewHolder, NavItemGroup> subViewListener = new OnSubViewListener<BaseViewHolder<HomeNavPagerItemViewHolder>, HomeNavPagerItemViewHolder, NavItemGroup>() {

        @Override
        public BaseViewHolder<HomeNavPagerItemViewHolder> onCreateHolder(String subKey) {
            HomeNavPagerItemViewHolder itemViewHolder=new HomeNavPagerItemViewHolder();
            BaseViewHolder<HomeNavPagerItemViewHolder> baseViewHolder=new BaseViewHolder<HomeNavPagerItemViewHolder>(itemViewHolder.getContentView());
            baseViewHolder.setVH(itemViewHolder);
            return baseViewHolder;
        }

        @Override
        public void onBindHolder(String subKey, HomeNavPagerItemViewHolder holder, NavItemGroup dataItem) {
            List<CategoryItem2> items=dataItem.getCategoryItems();
            // A null or empty item list leaves the previous pages and indicators as they were.
            if(!ObjectJudge.isNullOrEmpty(items)){
                pageGroups.clear();

                // Traced example with 12 items: the loop adds [0,5) and [5,10); at i=10,
                // pageEndIndex reaches 15, is rolled back to 10, and the loop breaks, so [10,12)
                // is added below. With exactly 10 items, the result is two full pages and nothing
                // extra.
                int itemSize=items.size(), pageStartIndex=0,pageEndIndex=0,maxPageItemCount=5;
                for(int i=pageStartIndex;i<itemSize;i+=maxPageItemCount){
                    pageEndIndex+=maxPageItemCount;
                    if(pageEndIndex>itemSize){//最后一个页面不足5条
                         pageEndIndex-=maxPageItemCount;
                         break;
                    }
                    NavItemGroup pageGroup=new NavItemGroup();
                    // subList gives a view backed by items, not a copy.
                    pageGroup.setCategoryItems(items.subList(i,pageEndIndex));
                    pageGroups.add(pageGroup);
                }
                //最后一页数据
                if(pageEndIndex<itemSize){//最后一页不足5条
                    NavItemGroup pageGroup=new NavItemGroup();
                    pageGroup.setCategoryItems(items.subList(pageEndIndex,itemSize));
                    pageGroups.add(pageGroup);
                }

                // Because getItemPosition returns POSITION_NONE, this rebuilds every page from the
                // new pageGroups.
                holder.pagerIndicatorVp.getAdapter().notifyDataSetChanged();
                selectIndicator(holder.pagerIndicatorLl,0);
            }
        }
    };

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Builds a single-object section whose data item starts as an empty NavItemGroup. Its group
     * position is the Nav constant's ordinal in HomeSectionType.
     */
    public SubAdapter<BaseViewHolder<HomeNavPagerItemViewHolder>, HomeNavPagerItemViewHolder, NavItemGroup> getSubAdapter(){
        SubAdapter<BaseViewHolder<HomeNavPagerItemViewHolder>, HomeNavPagerItemViewHolder, NavItemGroup> subAdapter=new SubAdapter<>();
        subAdapter.setSubKey(subKey);
        subAdapter.setDataItem(new NavItemGroup());
        subAdapter.setOnSubViewListener(subViewListener);
        subAdapter.setVLayoutType(VLayoutType.SingleObject);
        subAdapter.setGroupPosition(HomeSectionType.Nav.ordinal());
        return subAdapter;
    }

    /**
     * 创建指示器
     */
    private View createIndicatorView(boolean selected){
        // A selected indicator is a 10dp by 2dp bar and the others are 3dp by 2dp, each with 1dp
        // margins on the left and right.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(selected?PixelUtils.dip2px(activity,10): PixelUtils.dip2px(activity,3), PixelUtils.dip2px(activity,2));
        params.setMargins(PixelUtils.dip2px(activity,1),0,PixelUtils.dip2px(activity,1),0);

        View view=new View(activity);
        view.setLayoutParams(params);
        if(selected) {
            view.setBackgroundResource(R.drawable.home_nav_indicator_select_bg);
        }else{
            view.setBackgroundResource(R.drawable.home_nav_indicator_normal_bg);
        }
        return view;
    }

    /**
     * 选择指示器
     */
    private void selectIndicator(LinearLayout parent, int selectIndex){
        // Recreates every indicator on each call, so a change in page count is picked up as well
        // as a change in selection.
        parent.removeAllViews();
        for(int i=0,size=pageGroups.size(); i<size; i++){
            parent.addView(createIndicatorView(i==selectIndex));
        }
    }

    /**
     * Holds either the whole item list, as the section's data item, or a single page's slice of
     * it.
     */
    public static class NavItemGroup{
        private List<CategoryItem2> categoryItems=null;

        public List<CategoryItem2> getCategoryItems() {
            return categoryItems;
        }

        public void setCategoryItems(List<CategoryItem2> categoryItems) {
            this.categoryItems = categoryItems;
        }
    }
}
