/*
 * Builds a two-tab screen of saved goods and saved shops on a view pager. onCreate sets the
 * header's back action and gives the tab indicator the fragment manager and pager. It then
 * registers a builder that maps tab index 0 to the goods fragment and any other index to the shop
 * fragment, adds the two tab items and calls build.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.beans.TabItem;
import com.cloud.resources.tabindicator.OnTablayoutIndicatorListener;
import com.cloud.resources.tabindicator.TabLayoutIndicator;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.fragments.FavoritesGoodsFragment;
import com.pelvivel.mibao.fragments.FavoritesShopFragment;

/**
 * 我的收藏: the collected goods and the collected shops, one tab each.
 */
public class FavoritesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorites);
        HeadView headView = (HeadView) findViewById(R.id.favorites_hv);
        headView.setSubjectText("我的收藏");
        headView.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {
                RedirectUtils.finishActivity(FavoritesActivity.this);
            }
        });
        TabLayoutIndicator tabs = (TabLayoutIndicator) findViewById(R.id.favorites_tli);
        tabs.setFragmentManager(getSupportFragmentManager());
        tabs.setViewPager((ViewPager) findViewById(R.id.favorites_vp));
        tabs.setOnTablayoutIndicatorListener(new OnTablayoutIndicatorListener() {
            @Override
            public Fragment onBuildFragment(int index, TabItem item, Bundle data) {
                // Only index 0 gets the goods fragment; index 1, and any tab added later, gets the
                // shop fragment.
                return index == 0 ? FavoritesGoodsFragment.newInstance() : FavoritesShopFragment.newInstance();
            }
        });
        tabs.getTabItems().add(new TabItem("1", "商品"));
        tabs.getTabItems().add(new TabItem("2", "店铺"));
        // Called last, after the manager, pager, builder listener and both tab items have been
        // set.
        tabs.build();
    }
}
