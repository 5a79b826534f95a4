/*
 * Builds the home page as a single RecyclerView driven by a vlayout DelegateAdapter, with one
 * sub-adapter per section. onViewCreated first creates and registers every section and then fires
 * two requests. The category list fills the navigation pager. The home index fills the banner,
 * hot, recommend and trend sections. Each callback only touches sections whose part of the
 * response is non-empty, so a missing part leaves that section as it was. The banner adapter also
 * follows the fragment's resume and pause.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.cloud.basicfun.BaseFragment;
import com.cloud.core.ObjectJudge;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.HomeNavPagerAdapter;
import com.pelvivel.mibao.adapters.HomeShuffingBannerAdapter;
import com.pelvivel.mibao.adapters.HomeSubjectAdapter;
import com.pelvivel.mibao.adapters.HotAdapter;
import com.pelvivel.mibao.adapters.PersonalRecommendAdapter;
import com.pelvivel.mibao.adapters.TrendAdapter;
import com.pelvivel.mibao.api.HomeRequester;
import com.pelvivel.mibao.beans.CategoryItem2;
import com.pelvivel.mibao.beans.HomeIndexData;
import com.pelvivel.mibao.beans.RecommendSection;
import com.pelvivel.mibao.beans.TodayShopGroup;
import com.pelvivel.mibao.beans.ViewItem;
import com.pelvivel.mibao.credit.HomeSectionType;

import org.aspectj.lang.JoinPoint;

import java.util.List;

/**
 * Home tab: one vlayout list of sections in HomeSectionType order: the banner, the category
 * navigation pager, the hot images, the recommended goods and the new shops, each filled from
 * the home index and category requests.
 */
public class HomeFragment extends BaseFragment {

    private RecyclerView homeRv;
    private VLayoutUtils vLayoutUtils;
    private HomeShuffingBannerAdapter bannerAdapter;
    private HotAdapter hotAdapter;
    private TrendAdapter trendAdapter;
    /**
     * Kept so the later responses can fill them. bannerSub, navSub, hotSub and the two title subs
     * each hold a single data item, set through show.
     */
    private SubAdapter bannerSub, navSub, hotSub, recommendTitleSub, recommendSub, trendTitleSub;

    private HomeRequester homeRequester = new HomeRequester();

    /** Woven-out body of onCreateView, run by HomeViewCreator for the analytics aspect. */
    static View inflateView(HomeFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        View view = inflater.inflate(R.layout.home_view, container, false);
        fragment.homeRv = (RecyclerView) view.findViewById(R.id.home_rv);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(this, inflater, container, savedInstanceState, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initSections must run before requestHome. The response callbacks write into the
        // sub-adapters and into vLayoutUtils, which are created there.
        initSections();
        requestHome();
    }

    private void initSections() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        homeRv.setLayoutManager(layoutManager);
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager);
        homeRv.setAdapter(delegateAdapter);
        // Sections are registered through this wrapper. notifyChanged later addresses the
        // recommend list by the PersonalRecommend type name.
        vLayoutUtils = new VLayoutUtils(delegateAdapter);

        bannerAdapter = new HomeShuffingBannerAdapter(getActivity(), HomeSectionType.Banner.name());
        bannerSub = bannerAdapter.getSubAdapter();
        HomeNavPagerAdapter navAdapter = new HomeNavPagerAdapter(getActivity(), HomeSectionType.Nav.name());
        // The nav pager hosts child fragments, so it is given this fragment's child manager rather
        // than the activity's.
        navAdapter.setFragmentManager(getChildFragmentManager());
        navSub = navAdapter.getSubAdapter();
        hotAdapter = new HotAdapter(getActivity());
        hotSub = hotAdapter.getSubAdapter();
        // Both title sections come from HomeSubjectAdapter. They are told apart by the section
        // name and the ordinal passed in.
        recommendTitleSub = new HomeSubjectAdapter(getActivity(), HomeSectionType.PersonalRecommendTitle.name())
                .getSubAdapter(HomeSectionType.PersonalRecommendTitle.ordinal());
        recommendSub = new PersonalRecommendAdapter(getActivity()).getSubAdapter();
        trendTitleSub = new HomeSubjectAdapter(getActivity(), HomeSectionType.TrendTitle.name())
                .getSubAdapter(HomeSectionType.TrendTitle.ordinal());
        trendAdapter = new TrendAdapter(getActivity());
        // Single sections show nothing until their data item arrives.
        for (SubAdapter sub : new SubAdapter[]{bannerSub, navSub, hotSub, recommendTitleSub, trendTitleSub}) {
            sub.setDataItem(null);
            vLayoutUtils.addSubAdapter(sub);
        }
        // The recommend and trend sections are lists. They get no preset null item and receive
        // their rows later through vLayoutUtils.notifyChanged and
        // trendAdapter.notifyDataSetChanged.
        vLayoutUtils.addSubAdapter(recommendSub);
        vLayoutUtils.addSubAdapter(trendAdapter.getSubAdapter(vLayoutUtils));
    }

    private void requestHome() {
        homeRequester.requestCategoryList(getActivity(), new OnSuccessfulListener<List<CategoryItem2>>() {
            @Override
            public void onSuccessful(List<CategoryItem2> data, String reqKey) {
                // An empty or null category list leaves the nav section with its null item, so it
                // shows nothing.
                if (ObjectJudge.isNullOrEmpty(data)) {
                    return;
                }
                // The nav section holds one data item, so the whole category list is wrapped in a
                // single group.
                HomeNavPagerAdapter.NavItemGroup group = new HomeNavPagerAdapter.NavItemGroup();
                group.setCategoryItems(data);
                show(navSub, group);
            }
        });
        homeRequester.requestRecommendData2(getActivity(), new OnSuccessfulListener<HomeIndexData>() {
            @Override
            public void onSuccessful(HomeIndexData data, String reqKey) {
                showIndex(data);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void show(SubAdapter sub, Object item) {
        sub.setDataItem(item);
        sub.notifyDataSetChanged();
    }

    private void showIndex(HomeIndexData data) {
        // Each section is checked on its own. For example, a response with banners but an empty
        // popularize list updates the banner and leaves the hot section as it was.
        if (!ObjectJudge.isNullOrEmpty(data.getBannerList())) {
            HomeShuffingBannerAdapter.BannerGroup group = new HomeShuffingBannerAdapter.BannerGroup();
            group.setBannerItems(data.getBannerList());
            show(bannerSub, group);
        }
        if (!ObjectJudge.isNullOrEmpty(data.getPopularizeList())) {
            show(hotSub, hotAdapter.getHotItem(data.getPopularizeList()));
        }
        RecommendSection recommend = data.getIndexRecommend();
        // The title is set only together with non-empty goods, so a recommend title never appears
        // over an empty list. The trend block below follows the same rule.
        if (recommend != null && !ObjectJudge.isNullOrEmpty(recommend.getGoodList())) {
            show(recommendTitleSub, titleItem(recommend.getTitle(), recommend.getSubTitle()));
            vLayoutUtils.notifyChanged(recommend.getGoodList(), HomeSectionType.PersonalRecommend.name(), false);
        }
        TodayShopGroup shops = data.getTodayNewShopBean();
        if (shops != null && !ObjectJudge.isNullOrEmpty(shops.getTodayNewShopListBeanList())) {
            show(trendTitleSub, titleItem(shops.getTitle(), shops.getSubTitle()));
            trendAdapter.notifyDataSetChanged(shops.getTodayNewShopListBeanList());
        }
    }

    /**
     * Shared by the recommend and trend title sections, which differ only in the title and
     * subtitle passed in.
     */
    private static ViewItem titleItem(String title, String subTitle) {
        ViewItem item = new ViewItem();
        item.setTitle(title);
        item.setSubTitle(subTitle);
        return item;
    }

    @Override
    public void onResume() {
        super.onResume();
        // bannerAdapter is created in initSections, which runs from onViewCreated before the
        // fragment is first resumed.
        bannerAdapter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerAdapter.onPause();
    }
}
