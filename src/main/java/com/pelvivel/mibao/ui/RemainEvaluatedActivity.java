/*
 * A screen with two tabs shows pending and finished evaluations, each on a ViewPager page with a
 * swipe-linked tab strip. The pager adapter and the tab adapter both read the same tagItems list,
 * so the page count and the tab count always match. Both adapters are attached while the list is
 * still empty. The two tags are then added and both adapters are notified, so the tabs and pages
 * show up together.
 */
package com.pelvivel.mibao.ui;

import android.content.Context;
import android.graphics.Color;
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
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.beans.TagsItem;
import com.cloud.resources.magicindicator.MagicIndicator;
import com.cloud.resources.magicindicator.ViewPagerHelper;
import com.cloud.resources.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.cloud.resources.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.cloud.resources.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.fragments.RemainEvaluatedFragment;

import java.util.ArrayList;
import java.util.List;

public class RemainEvaluatedActivity extends BaseFragmentActivity {

    @BindView(R.id.head_hv)
    HeadView headHv;
    @BindView(R.id.remain_evaluated_mic)
    MagicIndicator remainEvaluatedMic;
    @BindView(R.id.remain_evaluated_vp)
    ViewPager remainEvaluatedVp;

    /**
     * Each page gets a fragment built from its position; the count comes from tagItems.
     */
    public class EvaluatedPagerAdapter extends FragmentPagerAdapter {

        public EvaluatedPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The position passed in here also matches the tag ids 0 and 1 that initPager adds.
            return RemainEvaluatedFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return tagItems.size();
        }

        /**
         * The body is empty, so pages that scroll off screen are not detached by this adapter.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Filled in initPager; both adapters read their counts from this list.
     */
    private List<TagsItem> tagItems;

    public RemainEvaluatedActivity() {
        tagItems = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remain_evaluated);
        ButterKnife.bind(this);
        initHeadView();
        initPager();
    }

    private void initPager() {
        EvaluatedPagerAdapter evaluatedAdapter = new EvaluatedPagerAdapter(getSupportFragmentManager());
        remainEvaluatedVp.setAdapter(evaluatedAdapter);
        // A limit of 2 with only two pages keeps both fragments alive.
        remainEvaluatedVp.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setIndicatorOnTop(true);
        commonNavigator.setAdjustMode(true);
        // The navigator adapter is created when the field is initialised, before onCreate, so it
        // is ready when it is attached here.
        commonNavigator.setAdapter(navigatorAdapter);
        remainEvaluatedMic.setNavigator(commonNavigator);
        // Links the indicator to the pager, so swiping moves the tab highlight and the title
        // colours follow.
        ViewPagerHelper.bind(remainEvaluatedMic, remainEvaluatedVp);

        // The tags are added after both adapters are attached, so the notifications below are what
        // raise both counts from 0 to 2.
        tagItems.add(new TagsItem(0, "未评价"));
        tagItems.add(new TagsItem(1, "已评价"));

        evaluatedAdapter.notifyDataSetChanged();
        navigatorAdapter.notifyDataSetChanged();
    }

    private void initHeadView() {
        headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode backTypeMode, View v) {
                if (HeadView.HeadBackTypeMode.returnIcon == backTypeMode) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });
    }

    /**
     * Builds one coloured title per tag plus a line indicator; the count comes from tagItems, so
     * it matches the pages.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return tagItems.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#4C5B71"));
            // The title text comes from the tag at this index, in the same order as the pages.
            simplePagerTitleView.setText(tagItems.get(index).getName());
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a title jumps straight to its page, without the scroll animation.
                    remainEvaluatedVp.setCurrentItem(index, false);
                }
            });
            return simplePagerTitleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(Color.parseColor("#ef2e35"));
            indicator.setMode(1);
            indicator.setLineHeight(0);
            return indicator;
        }
    };
}
