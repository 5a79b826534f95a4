/*
 * Shows a category product screen made of a header, an image banner carousel, a row of tab titles
 * and a pager of product list pages, one page per tag. In onViewCreated, tags and banner items are
 * read from cached JSON. The tags list feeds the navigator adapter, the pager adapter and the
 * page-change listener, so its size sets both the tab count and the page count. Pages are created
 * on demand as child fragments and cached in fragments by position. Pull-to-refresh posts a
 * FlagEvent on the EventBus, and a matching String event stops the spinner.
 */
package com.pelvivel.mibao.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.shuffling.ShufflingBannerView;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.ObjectJudge;
import com.cloud.core.cache.RxCache;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.beans.TagsItem;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.hvlayout.HeaderTabsViewLayout;
import com.cloud.resources.magicindicator.MagicIndicator;
import com.cloud.resources.magicindicator.ViewPagerHelper;
import com.cloud.resources.magicindicator.buildins.commonnavigator.CommonNavigator;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.cloud.resources.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.cloud.resources.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import com.cloud.resources.refresh.SmartRefreshLayout;
import com.cloud.resources.refresh.api.RefreshLayout;
import com.cloud.resources.refresh.listener.OnRefreshListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.BannerItem2;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.GoNavigator;
import com.pelvivel.mibao.utils.ScaleInTransformer;
import com.pelvivel.mibao.viewModels.SimpleItemModel;
import com.pelvivel.mibao.widgets.NoScrollViewPager;
import com.youth.banner.listener.OnBannerListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CateProductsListFragment extends BaseFragment {

    @BindView(R.id.discover_mic)
    MagicIndicator discoverMic;
    @BindView(R.id.banner)
    ShufflingBannerView banner;
    @BindView(R.id.home_vp)
    NoScrollViewPager homeVp;
    @BindView(R.id.home_srl)
    SmartRefreshLayout homeSrl;
    @BindView(R.id.home_ll)
    LinearLayout homeLl;

    /**
     * Tabs in display order, where index i is also page i and fragments entry i; loadTags fills it
     * and leaves out one excluded name.
     */
    private List<TagsItem> tags = new ArrayList<>();
    private ProductPagerAdapter pagerAdapter;

    @BindView(R.id.cate_product_list_htvl)
    HeaderTabsViewLayout cateProductListHtvl;
    @BindView(R.id.head_hv)
    HeadView headHv;

    private int screenWidth = 0;

    private List<BannerItem2> bannerItems;

    /**
     * Page fragments cached by position; instantiateItem pads it with null slots up to the
     * requested position.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * Index into tags of the tag whose name equals the TAG_NAME argument; stays 0 when no tag
     * matches.
     */
    private int selectedTagIndex = 0;

    public static CateProductsListFragment newInstance() {
        CateProductsListFragment fragment = new CateProductsListFragment();
        return BaseFragment.newInstance(fragment);
    }

    private CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
        @Override
        public int getCount() {
            // Reads the same tags list as ProductPagerAdapter.getCount, so tab titles and pages
            // correspond one to one.
            return tags.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setColors(Color.parseColor("#4c5b71"));
            indicator.setMode(1);
            indicator.setLineHeight(3);
            return indicator;
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int position) {
            ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
            titleView.setNormalColor(Color.parseColor("#999999"));
            titleView.setSelectedColor(Color.parseColor("#4c5b71"));
            titleView.setText(tags.get(position).getName());
            // Each title is at least a sixth of the screen, e.g. 180 px on a 1080 px screen;
            // screenWidth is set in onViewCreated before this adapter is attached.
            titleView.setMinWidth(screenWidth / 6);
            titleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a title only moves the pager; onPageSelected then updates the header
                    // text and the scroll container.
                    homeVp.setCurrentItem(position);
                }
            });
            return titleView;
        }
    };

    /** The body {@link CateProductsListViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(CateProductsListFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cate_product_list_fragment_view, container, false);
        // Fills the @BindView fields from the inflated view; every view field used from
        // onViewCreated onwards depends on this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, so events stop reaching this fragment once
        // its views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHomeFinishRefresh(String key) {
        // Only this key stops the refresh spinner; any other String posted on the bus is ignored.
        // Delivery on the main thread allows the view call.
        if (TextUtils.equals(key, "b07f8a93bc9849febf082e52f727e5ce"))
            homeSrl.finishRefresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner auto-plays only while the fragment is resumed.
        banner.stopAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the slide interval to 4000 ms on each resume before restarting playback.
        banner.setDelayTime(4000);
        banner.startAutoPlay();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Any exception is logged, and every setup step after the failing one is skipped.
        try {
            screenWidth = GlobalUtils.getScreenWidth(getActivity());

            headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
                @Override
                public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {
                    if (typeMode == HeadView.HeadBackTypeMode.returnIcon) {
                        RedirectUtils.finishActivity(getActivity());
                    }
                }
            });
            // Tags are loaded before the adapter is set, so the pager's first getCount already
            // sees them.
            loadTags();
            pagerAdapter = new ProductPagerAdapter();
            homeVp.setAdapter(pagerAdapter);
            // Keeps three pages on each side alive, so their views are not removed through
            // destroyItem on every swipe.
            homeVp.setOffscreenPageLimit(3);
            homeVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int i) {
                    // Makes the selected page's scrollable view the one the header-tabs layout
                    // tracks, and resets that view to its top so each tab opens at the start of
                    // its list.
                    BaseFragment fragment = (BaseFragment) fragments.get(i);
                    cateProductListHtvl.setCurrentScrollableContainer(fragment);
                    if (fragment.getScrollableView() instanceof RecyclerView) {
                        ((RecyclerView) fragment.getScrollableView()).scrollToPosition(0);
                    } else {
                        fragment.getScrollableView().scrollTo(0, 0);
                    }
                    // The header title follows the selected tag's name.
                    TagsItem data = tags.get(i);
                    headHv.setSubjectText(data.getName());
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });
            CommonNavigator commonNavigator = new CommonNavigator(getActivity());
            commonNavigator.setSkimOver(true);
            commonNavigator.setIndicatorOnTop(true);
            commonNavigator.setAdjustMode(false);
            commonNavigator.setAdapter(navigatorAdapter);
            discoverMic.setNavigator(commonNavigator);
            // Links the indicator's highlight and scrolling to the pager's page changes.
            ViewPagerHelper.bind(discoverMic, homeVp);
            // Delayed by 50 ms so the pager and navigator have laid out before jumping to the
            // requested tag. If tags is empty, the runnable does nothing.
            CommonHelper.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // For example, if TAG_NAME matches the third kept tag, the index is 2: page 2
                    // opens and the header shows that tag's name.
                    if (selectedTagIndex >= tags.size()) {
                        return;
                    }
                    TagsItem data = tags.get(selectedTagIndex);
                    headHv.setSubjectText(data.getName());
                    homeVp.setCurrentItem(selectedTagIndex);
                }
            }, 50);

            banner.instance(2.0);
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int i) {
                    // Clicks do nothing until loadBanners has found cached items; i indexes
                    // bannerItems in the same order as the bound image URLs.
                    if (bannerItems != null) {
                        GoNavigator.getInstance().startActivity(getActivity(),
                                bannerItems.get(i));
                    }
                }
            });
            ViewPager viewPager = (ViewPager) banner.findViewById(R.id.bannerViewPager);
            // Sets a 12 dp gap between banner pages, converted to pixels for the device, e.g. 36
            // px at 3x density.
            viewPager.setPageMargin(PixelUtils.dip2px(getActivity(), 12.0F));
            banner.setOffscreenPageLimit(3);
            loadBanners();

            // Only pull-down refresh is offered.
            homeSrl.setEnableLoadmore(false);
            homeSrl.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // The refresh is handed off: the event carries the current page index, and the
                    // spinner keeps turning until the String key event arrives.
                    int current = homeVp.getCurrentItem();
                    FlagEvent event = new FlagEvent();
                    event.setKey("f95334951dab47a08aead4a338cde033");
                    event.setDataPosition(current);
                    EventBus.getDefault().post(event);
                }
            });
        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }

    private void loadBanners() {
        // Reads the cached banner list as a JSON array; a null or empty result binds nothing and
        // leaves bannerItems unchanged.
        String cacheBannerHotZone = RxCache.getCacheData(getContext(), "a9aa4fa9c6fa40da97fe44d99e437577");
        List<BannerItem2> items = JsonUtils.parseArray(cacheBannerHotZone, BannerItem2.class);
        if (!ObjectJudge.isNullOrEmpty(items)) {
            bannerItems = items;
            List<String> ss = new ArrayList<>();
            int screenWidth = GlobalUtils.getScreenWidth(getContext());
            for (BannerItem2 item : items) {
                // The helper returns a MessageFormat pattern built from the image URL and a width
                // rule; its first placeholder then gets the screen width.
                String bannerReg = CommonHelper.getImgUrlFormat(item.getImgUrl(), ImgRuleType.GeometricForWidth.getRule(getContext()));
                MessageFormat messageFormat = new MessageFormat(bannerReg);
                // The width is passed as a String so that MessageFormat inserts "1080" as-is
                // rather than formatting it as a grouped number like "1,080".
                String imgUrl = messageFormat.format(new Object[]{String.valueOf(screenWidth)});
                ss.add(imgUrl);
            }
            banner.bind(ss);
            banner.setPageTransformer(true, new ScaleInTransformer());
        }
    }

    private void loadTags() {
        try {
            // A null or empty cached list leaves tags as it was, which on first load is empty: no
            // tabs and no pages.
            String json = RxCache.getCacheData(getContext(), "3df32594a4cd40e09b937bbfb0f9df2f");
            List<SimpleItemModel> shopItemTypes = JsonUtils.parseArray(json, SimpleItemModel.class);
            if (!ObjectJudge.isNullOrEmpty(shopItemTypes)) {
                tags.clear();
                String tagName = getStringBundle("TAG_NAME");
                for (SimpleItemModel s : shopItemTypes) {
                    // Items with this name are dropped, so indices count only the kept items.
                    if (!TextUtils.equals(s.getName(), "推荐")) {
                        if (TextUtils.equals(tagName, s.getName()))
                            selectedTagIndex = tags.size();
                        tags.add(new TagsItem(s.getId(), s.getName()));
                    }
                }
                // the pager adapter is created after the tags are first loaded
                if (pagerAdapter != null)
                    pagerAdapter.notifyDataSetChanged();
                // Redraws the tab titles for the new tag list.
                navigatorAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }


    class ProductPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the fragments' root views, the same objects instantiateItem returns.
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page; instantiateItem then
            // reuses cached fragments, because destroyItem only detached their views.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            try {
                if (fragments.size() > position) {
                    // Only detaches the view; the fragment stays in fragments and in the child
                    // fragment manager for later reuse.
                    container.removeView(fragments.get(position).getView());
                }
            } catch (Exception e) {
                Logger.L.error(e);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = null;
            try {
                if (fragments.size() > position) {
                    fragment = fragments.get(position);
                    if (fragment != null) {
                        // The view is added only when it has no parent, because adding a view that
                        // already has a parent throws IllegalStateException.
                        if (fragment.getView().getParent() == null) {
                            container.addView(fragment.getView());
                        }
                        return fragment.getView();
                    }
                }
                // Pads with nulls so set(position) works when pages are requested out of order,
                // e.g. position 3 on an empty list adds four nulls.
                while (position >= fragments.size())
                    fragments.add(null);

                TagsItem item = tags.get(position);

                Bundle kolBundle = new Bundle();
                kolBundle.putInt("TAG_TYPE", item.getId());
                kolBundle.putInt("POSITION", position);

                fragment = ProductShowFragment.newInstance();
                fragment.setArguments(kolBundle);
                fragments.set(position, fragment);

                // The first page is made the scroll container when it is created, since
                // onPageSelected is not called for the initial page 0.
                if (position == 0)
                    cateProductListHtvl.setCurrentScrollableContainer((BaseFragment) fragment);

                if (!fragment.isAdded()) {
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    // Added without a container id, so the manager creates the fragment's view but
                    // the pager decides where the view goes.
                    ft.add(fragment, String.format("koltab_%s", position));
                    ft.commit();
                    // Runs the add at once, so that fragment.getView() below already returns the
                    // created view.
                    getChildFragmentManager().executePendingTransactions();
                }
                if (fragment.getView().getParent() == null)
                    container.addView(fragment.getView());
            } catch (Exception e) {
                Logger.L.error(e);
            }
            return fragment.getView();
        }

        @Override
        public int getCount() {
            return tags.size();
        }

        /**
         * 清除所有缓存的fragment
         */
        public void removeAllView() {
            // Removes every cached fragment from the child manager in one transaction and empties
            // the cache. commitAllowingStateLoss lets this run even after state has been saved.
            if (fragments.isEmpty()) {
                return;
            }
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            int size = fragments.size();
            if (fragments != null && fragments.size() > 0) {
                for (int i = 0; i < size; i++) {
                    ft.remove(fragments.get(i));
                }
            }
            fragments.clear();
            ft.commitAllowingStateLoss();
        }
    }

}
