/*
 * Shows the user's lease orders in five status tabs, each a MineTenancyListFragment given an API
 * status tag and its tab index. MineTenancyPagerAdapter adds each fragment to the fragment manager
 * itself, runs the transaction at once, and puts the fragment's view into the pager, caching
 * fragments by position in the fragments list. The activity registers with EventBus in onCreate
 * and unregisters in onDestroy. When the first list reports that it has loaded, the pager jumps to
 * the POSITION extra. Leaving by the back icon or the back key opens Main and posts a skip event.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragmentActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.PixelUtils;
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
import com.pelvivel.mibao.credit.OrderStatus;
import com.pelvivel.mibao.fragments.MineTenancyListFragment;
import com.pelvivel.mibao.utils.CommonHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineTenancyActivity extends BaseFragmentActivity {

    @BindView(R.id.head_hv)
    HeadView headHv;
    @BindView(R.id.mine_tenancy_mic)
    MagicIndicator mineTenancyMic;
    @BindView(R.id.mine_tenancy_vp)
    ViewPager mineTenancyVp;

    private MineTenancyPagerAdapter pagerAdapter = null;
    private List<TagsItem> tagsItems = new ArrayList<>();
    /**
     * Reuse is decided by fragments.size() > position, and new fragments are appended at the end.
     * Entry n therefore matches tab n while tabs are first created in the order 0, 1, 2 and so on.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab strip for the five statuses. Titles are 14 sp (unit 2 is TypedValue.COMPLEX_UNIT_SP)
     * with a fixed width, and a click jumps to the page without animation.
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
            indicator.setMode(2);
            indicator.setLineHeight(0);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
            simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
            simplePagerTitleView.setSelectedColor(Color.parseColor("#4C5B71"));

            simplePagerTitleView.setText(tagsItems.get(position).getName());
            simplePagerTitleView.setTextSize(2, 14);
            // 70 dp is converted to pixels for the current screen density.
            simplePagerTitleView.setWidth(PixelUtils.dip2px(context, 70.0F));
            simplePagerTitleView.setPadding(0, 0, 0, 0);

            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // false switches tabs without the scroll animation.
                    mineTenancyVp.setCurrentItem(position, false);
                }
            });
            return simplePagerTitleView;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_tenancy_view);
        ButterKnife.bind(this);

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initViews();
    }

    private void initViews() {
        headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode headBackTypeMode, View view) {
                if (HeadView.HeadBackTypeMode.returnIcon == headBackTypeMode) {
                    // Opens Main instead of only finishing, then posts MINE_TENANCY_SKIP for
                    // whichever subscribers handle it.
                    RedirectUtils.startActivity(getActivity(), Main.class);
                    EventBus.getDefault().post("MINE_TENANCY_SKIP");
                }
            }
        });

        pagerAdapter = new MineTenancyPagerAdapter();
        mineTenancyVp.setAdapter(pagerAdapter);
        // With five tabs, a limit of 3 keeps up to three pages on each side of the current one.
        mineTenancyVp.setOffscreenPageLimit(3);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        commonNavigator.setIndicatorOnTop(true);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(navigatorAdapter);
        mineTenancyMic.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mineTenancyMic, mineTenancyVp);

        // Each tag id is an OrderStatus value. instantiateItem turns it back into an OrderStatus
        // to get the API tag.
        tagsItems.add(new TagsItem(OrderStatus.All.getValue(), "全部"));
        tagsItems.add(new TagsItem(OrderStatus.Appointed.getValue(), "预约租赁"));
        tagsItems.add(new TagsItem(OrderStatus.Leasing.getValue(), "租赁中"));
        tagsItems.add(new TagsItem(OrderStatus.Due.getValue(), "到期退还"));
        tagsItems.add(new TagsItem(OrderStatus.Finished.getValue(), "已完成"));

        // Both adapters were attached while tagsItems was empty, so each is refreshed to pick up
        // the five tags. No tab is selected here; that waits for the first-load event.
        pagerAdapter.notifyDataSetChanged();
        navigatorAdapter.notifyDataSetChanged();
    }

    /**
     * Plain PagerAdapter whose page objects are the fragments' root views, which is why
     * isViewFromObject compares by identity.
     */
    public class MineTenancyPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return tagsItems.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                if (fragments.size() > position) {
                    container.removeView(fragments.get(position).getView());
                }
            } catch (Exception ex) {
                Logger.L.error(ex);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = null;

            try {
                // Reuses the cached fragment for a position that has already been built.
                if (fragments.size() > position) {

                    fragment = fragments.get(position);
                } else {
                    TagsItem tagsItem = tagsItems.get(position);
                    // The tag id is mapped to an OrderStatus whose tag becomes the
                    // API_ORDER_STATUS argument. POSITION tells the fragment which tab it is.
                    OrderStatus apiPedding = OrderStatus.getApiOrderStatus(tagsItem.getId());

                    Bundle bundle = new Bundle();
                    bundle.putString("API_ORDER_STATUS", apiPedding.getTag());
                    bundle.putInt("POSITION", position);
                    fragment = MineTenancyListFragment.newInstance();
                    fragment.setArguments(bundle);

                    fragments.add(fragment);
                }


                // The fragment is added without a container under the tag koltab_<position>, for
                // example koltab_2. executePendingTransactions runs the commit immediately, so the
                // fragment's view exists before getView() is read below.
                if (!fragment.isAdded()) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(fragment, String.format("koltab_%s", position));
                    transaction.commit();

                    getSupportFragmentManager().executePendingTransactions();
                }

                // A view already in the pager is not added again, since adding a child that
                // already has a parent throws.
                if (fragment.getView().getParent() == null) {
                    container.addView(fragment.getView());
                }
            } catch (Exception ex) {
                // Failures in the lookup, the transaction or addView are logged instead of
                // propagating.
                Logger.L.error(ex);
            }


            return fragment.getView();
        }
    }

    /**
     * Launches this screen with POSITION as the tab to show once the first list finishes loading
     * (see onEventMainThread).
     */
    public static void startActivity(Activity activity, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", position);
        RedirectUtils.startActivity(activity, MineTenancyActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String eventBusTag) {
        // The tab is selected only after the first list reports it has loaded, and then after a
        // further 30 ms delay.
        if (TextUtils.equals(eventBusTag, "MINE_FIRST_TENANCY_LIST_LOAD_FINISHED")) {
            CommonHelper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // POSITION defaults to 0, the first tab.
                    int position = getIntBundle("POSITION", 0);
                    mineTenancyVp.setCurrentItem(position, false);
                }
            }, 30);

        } else if (TextUtils.equals("65deee0987b14026b56e57d05dc73064", eventBusTag)) {
            // Closes this screen when that event string is posted.
            RedirectUtils.finishActivity(this);
        }
    }

    @Override
    public void onBackPressed() {
        // super handles the back key first. Main is then opened and MINE_TENANCY_SKIP is posted,
        // matching the back icon.
        super.onBackPressed();
        RedirectUtils.startActivity(getActivity(), Main.class);
        EventBus.getDefault().post("MINE_TENANCY_SKIP");
    }
}
