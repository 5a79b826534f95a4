/*
 * Shows the user's gift certificates in three tabs, each backed by a list fragment that receives a
 * status string in its arguments. initViews wires up the back button, the ViewPager with its
 * FragmentPagerAdapter, and a MagicIndicator whose CommonNavigator draws one title per tag.
 * ViewPagerHelper keeps the indicator and the pager in step. Both adapters read the shared
 * tagsItems list, so the three tags are added after the adapters are attached, each adapter is
 * told to refresh, and only then is the page from the POSITION extra selected. Tapping the
 * usage-description text fetches notice content through a MibaoApi subclass and opens it in an
 * in-app web page.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.beans.NoticeContent;
import com.pelvivel.mibao.fragments.MineGiftCertificatesListFragment;

import java.util.ArrayList;
import java.util.List;

public class MineGiftCertificatesActivity extends BaseFragmentActivity {

    @BindView(R.id.head_hv)
    HeadView headHv;
    @BindView(R.id.gift_certificates_mic)
    MagicIndicator giftCertificatesMic;
    @BindView(R.id.use_des_tv)
    TextView useDesTv;
    @BindView(R.id.gift_certificates_vp)
    ViewPager giftCertificatesVp;

    /**
     * Created in initViews and null until then.
     */
    private GiftCertificatesPagerAdapter pagerAdapter = null;
    /**
     * Single source of tab data for both adapters. Their counts and titles come from it, so it
     * must be filled before either adapter is refreshed.
     */
    private List<TagsItem> tagsItems = new ArrayList<>();
    /**
     * Builds the tab strip from tagsItems: one colour-transition title per tag and a single line
     * indicator. Clicking a title moves the pager to that tag's index.
     */
    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return tagsItems.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(Color.parseColor("#ef2e35"));
            indicator.setMode(1);
            indicator.setLineHeight(0);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setNormalColor(Color.parseColor("#262626"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#f24949"));
            // position indexes tagsItems, so it is valid only while the list holds at least
            // position + 1 items.
            simplePagerTitleView.setText(tagsItems.get(position).getName());
            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is final so the listener keeps the index this title was built for.
                    giftCertificatesVp.setCurrentItem(position);
                }
            });
            return simplePagerTitleView;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_gift_certificates);
        // Fills the @BindView fields. initViews dereferences them, so it must run after this call.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View view) {
                // Only the return-icon back type closes the screen; other head back types are
                // ignored here.
                if (HeadView.HeadBackTypeMode.returnIcon == headBackTypeMode) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });

        pagerAdapter = new GiftCertificatesPagerAdapter(getSupportFragmentManager());
        giftCertificatesVp.setAdapter(pagerAdapter);
        // With only three tabs, a limit of 3 keeps every page retained whichever tab is shown.
        giftCertificatesVp.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setIndicatorOnTop(true);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(navigatorAdapter);
        giftCertificatesMic.setNavigator(commonNavigator);
        // Links the indicator to the pager so swipes move the highlighted title and its colour
        // transition.
        ViewPagerHelper.bind(giftCertificatesMic, giftCertificatesVp);

        // Ids 0, 1 and 2 are the values getItem switches on to choose the status argument.
        tagsItems.add(new TagsItem(0, "未使用"));
        tagsItems.add(new TagsItem(1, "已使用"));
        tagsItems.add(new TagsItem(2, "已过期"));

        // Both adapters were attached while tagsItems was empty, so each must be told the count is
        // now three.
        pagerAdapter.notifyDataSetChanged();
        navigatorAdapter.notifyDataSetChanged();

        // Falls back to the first tab when the launching bundle has no POSITION. ViewPager clamps
        // an index past the last tab to the last page.
        int position = getIntBundle("POSITION", 0);
        giftCertificatesVp.setCurrentItem(position);
    }

    @OnClick(R.id.use_des_tv)
    public void onUseDesClick(View view) {
        // The reply arrives in noticeCallback.handleNoticeContent.
        noticeCallback.requestGetNoticeContent(getActivity());
    }

    /**
     * Handles the notice-content reply by opening its HTML content in H5WebViewActivity with a
     * fixed page title. A null reply does nothing.
     */
    private MibaoApi noticeCallback = new MibaoApi() {
        @Override
        protected void handleNoticeContent(NoticeContent noticeContent) {
            if (noticeContent != null) {
                H5WebViewActivity.startActivityForHtml(MineGiftCertificatesActivity.this.getActivity(), H5WebViewActivity.class, noticeContent.getData().getContent(), "使用说明", true, "", false);
            }
        }
    };

    /**
     * Supplies one MineGiftCertificatesListFragment per tag through the activity's support
     * fragment manager, and its page count mirrors tagsItems.
     */
    public class GiftCertificatesPagerAdapter extends FragmentPagerAdapter {

        public GiftCertificatesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Pages are kept; nothing is detached.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public int getCount() {
            return tagsItems.size();
        }

        /**
         * Maps the tag id to the STATUS argument. Id 1 gives "used", id 2 gives "invalid", and id
         * 0 or any other id falls to the default "unused". For example, position 2 holds id 2 and
         * so yields "invalid".
         */
        @Override
        public Fragment getItem(int position) {
            TagsItem tagsItem = tagsItems.get(position);

            MineGiftCertificatesListFragment listFragment = MineGiftCertificatesListFragment.newInstance();
            Bundle bundle = new Bundle();
            String status = "";

            switch (tagsItem.getId()) {
                default:
                    status = "unused";
                    break;
                case 1:
                    status = "used";
                    break;
                case 2:
                    status = "invalid";
                    break;
            }

            bundle.putString("STATUS", status);
            listFragment.setArguments(bundle);
            return listFragment;
        }
    }

}
