/*
 * Shows the buyout applications in two tabs, "可申请" and "已申请", using a TabLayoutIndicator that is
 * tied to a ViewPager. The starting tab comes from the POSTION bundle entry and defaults to 0. The
 * tab list feeds both the indicator's fragment builder and MyFragmentAdapter: the builder picks a
 * fragment by position, while the adapter picks one by tab id. Going back opens Main and posts
 * "MINE_TENANCY_SKIP" on the default EventBus.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragmentActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.beans.TabItem;
import com.cloud.resources.tabindicator.OnTablayoutIndicatorListener;
import com.cloud.resources.tabindicator.TabLayoutIndicator;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.fragments.ApplyBuyoutFragment;
import com.pelvivel.mibao.fragments.ApplyedBuyoutFragment;

import org.greenrobot.eventbus.EventBus;

public class BuyoutApplyListActivity extends BaseFragmentActivity {

    @BindView(R.id.buyout_apply_hv)
    HeadView buyoutApplyHv;
    @BindView(R.id.buyout_apply_tli)
    TabLayoutIndicator buyoutApplyTli;
    @BindView(R.id.buyout_apply_vp)
    ViewPager buyoutApplyVp;

    private void initViews() {
        int pos = getIntBundle("POSTION", 0);
        buyoutApplyHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {

                // Ignores typeMode, so every back type goes to Main and posts the event.
                RedirectUtils.startActivity(getActivity(), Main.class);
                EventBus.getDefault().post("MINE_TENANCY_SKIP");

            }
        });
        // The indicator needs its fragment manager, pager and listener before build() is called.
        buyoutApplyTli.setFragmentManager(getSupportFragmentManager());
        buyoutApplyTli.setViewPager(buyoutApplyVp);
        buyoutApplyTli.setOnTablayoutIndicatorListener(tabIndicatorListener);
        // The tab ids "0" and "1" are what MyFragmentAdapter.getItem reads to pick each page.
        buyoutApplyTli.getTabItems().add(new TabItem("0", "可申请"));
        buyoutApplyTli.getTabItems().add(new TabItem("1", "已申请"));
        buyoutApplyVp.setCurrentItem(pos);
        buyoutApplyTli.build();
        MyFragmentAdapter myFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        buyoutApplyVp.setAdapter(myFragmentAdapter);
        // The page is selected again after setAdapter, once the pager has pages to select.
        buyoutApplyVp.setCurrentItem(pos);

        myFragmentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buyout_apply_list);
        ButterKnife.bind(this);
        initViews();
    }


    private OnTablayoutIndicatorListener tabIndicatorListener = new OnTablayoutIndicatorListener() {
        @Override
        public Fragment onBuildFragment(int position, TabItem tabItem, Bundle bundle) {
            Fragment fragment;
            // Position 0 gets ApplyBuyoutFragment, and any other position gets
            // ApplyedBuyoutFragment.
            if (position == 0) {
                fragment = new ApplyBuyoutFragment();
            } else {
                fragment = new ApplyedBuyoutFragment();
            }
            return fragment;
        }
    };

    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A tab id that converts to 1 gives ApplyedBuyoutFragment, and any other id, such as
            // "0", gives ApplyBuyoutFragment.
            return ConvertUtils.toInt(buyoutApplyTli.getTabItems().get(position).getId()) == 1 ?
                    ApplyedBuyoutFragment.newInstance() : ApplyBuyoutFragment.newInstance();
        }

        /**
         * super is not called, so FragmentPagerAdapter never detaches a page's fragment.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //pages are kept, nothing is destroyed
        }

        @Override
        public int getCount() {
            // The page count follows the tab list, which is two after initViews.
            return buyoutApplyTli.getTabItems().size();
        }
    }

}
