/*
 * Sets up the renewal list screen: a back button that closes it, then a ViewPager tied to a
 * two-tab indicator. The pager's pages are the can-apply and applied fragments. Last, it moves the
 * pager to the page index read from the extra, or 0 when the extra is absent.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cloud.basicfun.BaseFragmentActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.beans.TabItem;
import com.cloud.resources.tabindicator.OnTablayoutIndicatorListener;
import com.cloud.resources.tabindicator.TabLayoutIndicator;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.fragments.RenewAppliedListFragment;
import com.pelvivel.mibao.fragments.RenewApplyListFragment;

/**
 * Two-tab list of renewals, "可申请" (orders that can be renewed) and "已申请" (applied renewals),
 * opening on the tab given in the "POSTION" extra like the buyout list.
 */
public class RenewApplyListActivity extends BaseFragmentActivity {

    /**
     * Kept as a field because the pager adapter's getCount reads its tab list after onCreate
     * returns.
     */
    private TabLayoutIndicator renewApplyTli;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renew_apply_list);
        // Read first but applied only after the adapter is set; ViewPager clamps an out-of-range
        // index to its pages.
        int pos = getIntBundle("POSTION", 0);
        ((HeadView) findViewById(R.id.renew_apply_hv)).setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {
                RedirectUtils.finishActivity(getActivity());
            }
        });
        ViewPager renewApplyVp = (ViewPager) findViewById(R.id.renew_apply_vp);
        renewApplyTli = (TabLayoutIndicator) findViewById(R.id.renew_apply_tli);
        renewApplyTli.setFragmentManager(getSupportFragmentManager());
        renewApplyTli.setViewPager(renewApplyVp);
        renewApplyTli.setOnTablayoutIndicatorListener(new OnTablayoutIndicatorListener() {
            @Override
            public Fragment onBuildFragment(int position, TabItem tabItem, Bundle bundle) {
                // Position 0 builds the can-apply list and any other position the applied list.
                // The adapter below tests 1 instead, which agrees for the two tabs present.
                return position == 0 ? RenewApplyListFragment.newInstance() : RenewAppliedListFragment.newInstance();
            }
        });
        // These two items fix the tab count, so getCount returns 2.
        renewApplyTli.getTabItems().add(new TabItem("0", "可申请"));
        renewApplyTli.getTabItems().add(new TabItem("1", "已申请"));
        renewApplyTli.build();
        renewApplyVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 1 ? RenewAppliedListFragment.newInstance() : RenewApplyListFragment.newInstance();
            }

            @Override
            public int getCount() {
                return renewApplyTli.getTabItems().size();
            }
        });
        // Runs after setAdapter so the pager has pages to move to; for example,
        // RenewApplySuccessActivity passes 1 to open the applied tab.
        renewApplyVp.setCurrentItem(pos);
    }
}
