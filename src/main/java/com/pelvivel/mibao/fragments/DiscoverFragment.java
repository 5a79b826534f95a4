/*
 * Builds the discover screen: a banner carousel filled from a DiscoverApi request, a four-tab
 * ViewPager whose pages are the views of child ThematicFragment instances, a MagicIndicator tab
 * strip tied to that pager, and pull-to-refresh. onCreateView inflates and binds the views, then
 * onViewCreated registers with EventBus and calls initView, which wires every widget and fires the
 * first request. Each response goes through showBanners, which stores the banner list that
 * jumpToBanner later indexes by carousel position. tabItems drives the page count of both
 * adapters, and the fragments list is filled lazily by instantiateItem and read back by position.
 * A refresh re-requests the banners and posts a FlagEvent, and the spinner stops only when a
 * String event with the matching key arrives.
 */
package com.pelvivel.mibao.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.jumps.BaseGoBean;
import com.cloud.basicfun.shuffling.OnShufflingBanner;
import com.cloud.basicfun.shuffling.ShufflingBannerView;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.beans.TabItem;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.hvlayout.HeaderTabsViewLayout;
import com.cloud.resources.magicindicator.MagicIndicator;
import com.cloud.resources.magicindicator.ViewPagerHelper;
import com.cloud.resources.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.cloud.resources.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.cloud.resources.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import com.cloud.resources.refresh.SmartRefreshLayout;
import com.cloud.resources.refresh.api.RefreshLayout;
import com.cloud.resources.refresh.listener.OnRefreshListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.DiscoverApi;
import com.pelvivel.mibao.beans.BannerItem;
import com.pelvivel.mibao.beans.DiscoverBean;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.GoNavigator;
import com.pelvivel.mibao.widgets.TopBarView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoverFragment extends BaseFragment {
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.discover_banner)
    ShufflingBannerView discoverBanner;
    @BindView(R.id.discover_vp)
    ViewPager discoverVp;
    @BindView(R.id.discover_srl)
    SmartRefreshLayout discoverSrl;
    @BindView(R.id.discover_htvl)
    HeaderTabsViewLayout discoverHtvl;
    @BindView(R.id.indicator)
    MagicIndicator indicator;

    /**
     * Single source of the tab count for both the pager adapter and the navigator adapter; its
     * order sets page order and the id and name handed to each page.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    /**
     * Indexed by page position and may hold null placeholders for pages not yet built;
     * onPageSelected reads it by position, so the page at that position must already have been
     * instantiated.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    /**
     * Dismissed whenever a discover request completes.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * Replaced by each response in showBanners; jumpToBanner reads it by carousel index, which
     * lines up because the image list is built in the same order.
     */
    private List<BannerItem> banners = new ArrayList<>();

    /**
     * Sent as the data position of every refresh FlagEvent.
     */
    private int dataPosition = 0;

    /**
     * Indexed by tab position in getTitleView, so its length must be at least tabItems.size().
     */
    private int[] indicatorIcons = new int[] {
            R.mipmap.icon_discover_indicator_1,
            R.mipmap.icon_discover_indicator_2,
            R.mipmap.icon_discover_indicator_3,
            R.mipmap.icon_discover_indicator_4
    };

    /**
     * Shared by the first load and every pull-to-refresh: results go to showBanners, and
     * completion dismisses the loading dialog.
     */
    private DiscoverApi discoverCallback = new DiscoverApi() {
        @Override
        protected void onDiscover(DiscoverBean discoverBean) {
            showBanners(discoverBean);
        }

        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again on the same instance when the view is rebuilt, and EventBus
        // throws when a subscriber registers twice, so registration is checked first.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initView();

        // This finds the same view bound to topBar; the back control is hidden and the title set.
        TopBarView topBarView = (TopBarView) view.findViewById(R.id.top_bar);
        topBarView.hideBack();
        topBarView.setTitle("发现");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onViewCreated so events stop reaching a torn-down view;
        // the check skips unregistering when nothing was registered.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /** The body {@link DiscoverViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(DiscoverFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.discover_view, container, false);
        // The bound fields must be set here, before onViewCreated runs initView, which uses them
        // all.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs on every onViewCreated, so tabItems is cleared and refilled each time the view is
     * rebuilt. Adding a tab means adding an icon as well.
     */
    private void initView() {
        try {
            tabItems.clear();
            tabItems.add(new TabItem("BEST", "蜜里挑优"));
            tabItems.add(new TabItem("PREFERRED", "苹果优选"));
            tabItems.add(new TabItem("CALENDAR", "新品日历"));
            tabItems.add(new TabItem("TOPIC", "蜜友头条"));

            pagerAdapter = new TabPagerAdapter();
            // With a limit of 4 and four tabs, every page stays alive, so each child fragment
            // keeps its view while the user swipes. Set before the adapter, so the pages are
            // first built at layout, once the child fragments can have views.
            discoverVp.setOffscreenPageLimit(4);
            discoverVp.setAdapter(pagerAdapter);
            discoverVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Every page is created by instantiateItem as a ThematicFragment, so the cast
                    // holds; the header layout is pointed at the selected page's scrollable
                    // content.
                    final BaseFragment baseFragment = (BaseFragment) fragments.get(position);
                    discoverHtvl.setCurrentScrollableContainer(baseFragment);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Adjust mode spreads the titles across the strip; the indicator line is drawn above
            // them.
            CommonNavigator navigator = new CommonNavigator(getActivity());
            navigator.setIndicatorOnTop(true);
            navigator.setAdjustMode(true);
            navigator.setAdapter(navigatorAdapter);
            indicator.setNavigator(navigator);
            // Pager scrolling and selection now drive the indicator, while title clicks drive the
            // pager, so the two stay in step both ways.
            ViewPagerHelper.bind(indicator, discoverVp);

            discoverBanner.setBackgroundResource(R.drawable.find_actice_place);
            discoverBanner.setOnShufflingBanner(new OnShufflingBanner() {
                @Override
                public void onShufflingClick(int position) {
                    // The carousel index is the same index into banners.
                    jumpToBanner(position);
                }
            });

            discoverSrl.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // The new response replaces banners through showBanners.
                    discoverCallback.requestDiscover(getContext());

                    // ask the child pages to refresh as well
                    FlagEvent flagEvent = new FlagEvent();
                    // Subscribers pick this event out by this exact key, so it must match the
                    // value they compare against.
                    flagEvent.setKey("400f8271a10b49bf951e01574efd1ff5");
                    flagEvent.setDataPosition(dataPosition);
                    EventBus.getDefault().post(flagEvent);
                }
            });

            // First load of the banners when the view is created.
            discoverCallback.requestDiscover(getContext());
        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }

    private void jumpToBanner(int position) {
        try {
            // Clicks past the end of the current list do nothing: with 3 banners, position 3 fails
            // size() > 3 and no jump happens. Each item is cast to BaseGoBean; a failing cast is
            // caught and logged.
            if(!ObjectJudge.isNullOrEmpty(banners) && banners.size() > position) {
                GoNavigator.getInstance().startActivity(getActivity(), (BaseGoBean) banners.get(position));
            }
        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }

    private void showBanners(DiscoverBean discoverBean) {
        try {
            // The list is replaced before the empty check, so an empty response empties the click
            // targets while the carousel keeps the images it already shows.
            banners = discoverBean.getData();
            if(!ObjectJudge.isNullOrEmpty(banners)) {
                List<String> resources = new ArrayList<>();
                final int screenWidth = GlobalUtils.getScreenWidth(getContext());
                for (BannerItem banner : banners) {
                    final String format = CommonHelper.getImgUrlFormat(banner.getImg(), ImgRuleType.GeometricForWidth.getRule(getContext()));
                    // The image rule gives a pattern whose argument is the screen width;
                    // String.valueOf keeps MessageFormat from grouping digits, so 1080 goes in as
                    // "1080" rather than "1,080".
                    resources.add(MessageFormat.format(format, String.valueOf(screenWidth)));
                }
                // Images are bound in the same order as banners, which keeps carousel positions
                // and list indexes equal.
                discoverBanner.bind(resources);
            }
        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }

    private class TabPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return tabItems.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object viewObject) {
            try {
                // Only the view is detached; the fragment stays in the list and in the child
                // fragment manager, so instantiateItem can reuse it.
                if(fragments.size() > position) {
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
                // Reuse path: a view that still has a parent is not added again, since adding a
                // view that already has a parent throws.
                if(fragments.size() > position) {
                    fragment = fragments.get(position);
                    if (fragment != null) {
                        if (fragment.getView().getParent() == null) {
                            container.addView(fragment.getView());
                        }
                        return fragment.getView();
                    }
                }

                // Pads with nulls so set(position) works when pages are built out of order: size 0
                // and position 2 adds three nulls.
                while (position >= fragments.size()) {
                    fragments.add(null);
                }

                TabItem item = tabItems.get(position);
                Bundle bundle = new Bundle();
                // The page receives its tab id, its display name and its position through these
                // argument keys.
                bundle.putString("ThematicFragment.1", item.getId());
                bundle.putString("ThematicFragment.2", item.getName().toString());
                bundle.putInt("POSITION", position);
                fragment = ThematicFragment.newInstance();
                fragment.setArguments(bundle);

                fragments.set(position, fragment);

                // onPageSelected does not fire for the page shown first, so page 0 is made the
                // scroll container here.
                if (position == 0) {
                    discoverHtvl.setCurrentScrollableContainer((BaseFragment)fragment);
                }

                // Committed under the tag "koltab_<position>" and run at once with
                // executePendingTransactions, so that the fragment's view exists for the getView
                // calls below.
                if(!fragment.isAdded()) {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.add(fragment, String.format("koltab_%s", position));
                    transaction.commit();
                    getChildFragmentManager().executePendingTransactions();
                }
                if (fragment.getView().getParent() == null) {
                    container.addView(fragment.getView());
                }
            } catch (Exception ex) {
                Logger.L.error(ex);
            }
            // The page view itself is the key object the pager keeps, which isViewFromObject then
            // compares by identity.
            return fragment.getView();
        }

        // always let the pager rebuild its pages on data changes
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Identity works because instantiateItem returns the page view itself.
            return arg0 == arg1;
        }
    }

    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            return tabItems.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(ContextCompat.getColor(getActivity(), R.color.color_2395ff));
            indicator.setMode(2);
            // The line is 2dp high and 20dp wide, converted to pixels for this context.
            indicator.setLineHeight(PixelUtils.dip2px(context, 2));
            indicator.setLineWidth(PixelUtils.dip2px(context, 20));
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            // Each title inflates its own layout and takes its text from tabItems and its icon
            // from indicatorIcons at the same position.
            CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(getActivity());
            pagerTitleView.setContentView(R.layout.item_discorver_indicator);
            final TextView textView = (TextView)pagerTitleView.findViewById(R.id.tv);
            final ImageView imageView = (ImageView)pagerTitleView.findViewById(R.id.iv);

            textView.setText(tabItems.get(position).getName().toString());
            imageView.setImageResource(indicatorIcons[position]);

            pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                @Override
                public void onSelected(int index, int totalCount) {
                    // Selected and deselected titles swap between two text colours; the other
                    // callbacks leave the title as it is.
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_011d29));
                }

                @Override
                public void onDeselected(int index, int totalCount) {
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.color_9b9b9b));
                }

                @Override
                public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                }

                @Override
                public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                }
            });
            pagerTitleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting the page here also moves the indicator through the ViewPagerHelper
                    // binding.
                    discoverVp.setCurrentItem(position);
                }
            });
            return pagerTitleView;
        }
    };

    /**
     * Delivered on the main thread because it touches the refresh layout; every posted String
     * reaches this method, and only the matching key stops the refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomeFinishRefresh(String key) {
        if(TextUtils.equals(key, "80a5faf899954fd6b6aa9e5452cabe97")) {
            discoverSrl.finishRefresh();
        }
    }
}
