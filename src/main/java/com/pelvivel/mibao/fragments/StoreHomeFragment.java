/*
 * Shows a merchant's store home page as one RecyclerView that stacks several sections with a
 * vlayout DelegateAdapter: a banner, recommended goods, a column title, a two-column grid of new
 * goods, and a load-more row. onViewCreated builds all the section adapters over three lists the
 * fragment owns, then requests the home data for the merchant id stored in the arguments. The
 * success listener refills those lists and picks which sections to include, or shows the empty
 * layout when banner, hot and new lists are all empty. The host activity must implement
 * StoreFragmentInteractionListener, which receives load-more taps. refreshHome repeats the
 * request.
 */
package com.pelvivel.mibao.fragments;

import static com.cloud.core.ObjectJudge.isNullOrEmpty;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.cloud.basicfun.BaseFragment;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.StoreBannerVlAdapter;
import com.pelvivel.mibao.adapters.StoreColumnAdapter;
import com.pelvivel.mibao.adapters.StoreLoadMoreAdapter;
import com.pelvivel.mibao.adapters.StoreNewProductAdapter;
import com.pelvivel.mibao.adapters.StoreRecommendProductVlAdapter;
import com.pelvivel.mibao.beans.BannerGoods;
import com.pelvivel.mibao.beans.HomeData;
import com.pelvivel.mibao.beans.NewGoodsSection;
import com.pelvivel.mibao.beans.HotGoodsSection;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.viewModels.GoodsItemViewModel;
import com.pelvivel.mibao.viewModels.GoodsPriceModel;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A simple {@link BaseFragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link StoreHomeFragment.StoreFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link StoreHomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StoreHomeFragment extends BaseFragment {

    /**
     * Bound in onCreateView and set to null by unbind in onDestroyView, so it is null whenever the
     * fragment has no view.
     */
    @BindView(R.id.store_home_rv)
    RecyclerView storeHomeRv;
    @BindView(R.id.empty_goods_ll)
    LinearLayout emptyGoodsLl;

    /**
     * These lists are handed to the section adapters in initAdapters. From then on they are only
     * cleared and refilled in place, never reassigned.
     */
    private List<BannerGoods> bannerList = new ArrayList<>();
    private List<GoodsPriceModel> recommendGoods = new ArrayList<>();
    private List<GoodsItemViewModel> newGoods = new ArrayList<>();

    /**
     * Rebuilt on every non-empty response in display order. It holds only the sections whose data
     * is present.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private StoreBannerVlAdapter bannerAdapter;
    private StoreRecommendProductVlAdapter recommendAdapter;
    private StoreColumnAdapter columnAdapter;
    private StoreNewProductAdapter newProductAdapter;
    private StoreLoadMoreAdapter loadMoreAdapter;

    /**
     * Set in onCreateView and unbound in onDestroyView. Unbinding the same binding twice throws.
     */
    Unbinder binding;

    /**
     * 请求首页数据的进度条状态
     */
    private LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * 主页请求
     */
    private MibaoApi homeRequest = new MibaoApi() {
        // Closes the dialog that requestHome opened when the request completes. homeListener
        // itself never dismisses it, including when it returns early.
        @Override protected void onRequestCompleted() {
            super.onRequestCompleted();
            loadingDialog.dismiss();
        }
    };
    /**
     * 主页成功监听
     */
    private OnSuccessfulListener<HomeData> homeListener = new OnSuccessfulListener<HomeData>() {
        @Override public void onSuccessful(HomeData body, String tag) {
            // If the body carries no data, nothing changes and whatever sections were shown before
            // stay on screen.
            HomeData data = body.getData();
            if (data == null) { return; }
            // Once onDestroyView has unbound the views there is nothing to update.
            if (storeHomeRv == null || emptyGoodsLl == null) { return; }
            // The empty layout appears only when all three lists are null or empty. For example,
            // no banners, three hot goods and no new goods still shows the list, with the
            // recommended section alone.
            if (isNullOrEmpty(data.getBannerList()) && isNullOrEmpty(data.getHot().getGoodsList()) &&
                isNullOrEmpty(data.getNewly().getGoodsList())) {
                storeHomeRv.setVisibility(View.GONE);
                emptyGoodsLl.setVisibility(View.VISIBLE);
                return;
            }
            storeHomeRv.setVisibility(View.VISIBLE);
            emptyGoodsLl.setVisibility(View.GONE);
            // Sections from the previous response are dropped here, so a section whose list is now
            // empty disappears.
            adapters.clear();

            List<BannerGoods> bannerList = data.getBannerList();
            if (!isNullOrEmpty(bannerList)) {
                // The qualified name is needed because the local bannerList shadows the field.
                StoreHomeFragment.this.bannerList.clear();
                StoreHomeFragment.this.bannerList.addAll(bannerList);
                adapters.add(bannerAdapter);
            }

            HotGoodsSection hot = data.getHot();
            List<GoodsPriceModel> hotGoodsList = hot.getGoodsList();
            if (!isNullOrEmpty(hotGoodsList)) {
                recommendGoods.clear();
                recommendGoods.addAll(hotGoodsList);
                // Replaces the default title given in initAdapters with the title from the
                // response.
                recommendAdapter.setTitle(hot.getTitle());
                adapters.add(recommendAdapter);
            }

            NewGoodsSection newly = data.getNewly();
            List<GoodsItemViewModel> newGoodsList = newly.getGoodsList();
            // The title, grid and load-more adapters are added together in that order, so the
            // load-more row shows only when there are new goods. The list is refilled before
            // notifyDataSetChanged below, so adding it last here is fine.
            if (!isNullOrEmpty(newGoodsList)) {
                newGoods.clear();
                columnAdapter.setTitle(newly.getTitle());
                adapters.add(columnAdapter);
                adapters.add(newProductAdapter);
                adapters.add(loadMoreAdapter);
                // Set again on every response. This is harmless, since it is always the same
                // listener.
                loadMoreAdapter.setOnStoreMoreClickListener(moreClickListener);
                newGoods.addAll(newGoodsList);
            }
            // setAdapters replaces all sections with the current list. Setting the adapter again
            // and notifying redraws the whole page.
            delegateAdapter.setAdapters(adapters);
            storeHomeRv.setAdapter(delegateAdapter);
            delegateAdapter.notifyDataSetChanged();
        }
    };

    /**
     *  加载更多点击监听
     */
    private StoreLoadMoreAdapter.OnMoreClickListener moreClickListener = new StoreLoadMoreAdapter.OnMoreClickListener() {
        @Override public void onMoreClick() {
            // listener is null after onDetach, and a tap at that point is ignored.
            if (listener != null) { listener.onStoreFragmentInteraction(); }
        }
    };

    public StoreHomeFragment() {
        // Required empty public constructor
    }

    /**
     *
     * 初始化适配器
     */
    private void initAdapters() {
        // Needs storeHomeRv to be bound, which is why this runs from onViewCreated after
        // onCreateView has bound the views. The DelegateAdapter created at the end must use this
        // same layout manager.
        layoutManager = new VirtualLayoutManager(getActivity());
        storeHomeRv.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        storeHomeRv.setRecycledViewPool(viewPool);
        // Caps pooled views of view type 0 at 10.
        viewPool.setMaxRecycledViews(0, 10);

        //首页banner
        SingleLayoutHelper bannerLayoutHelper = new SingleLayoutHelper();
        bannerLayoutHelper.setPadding(0, 0, 0, 0);
        bannerAdapter = new StoreBannerVlAdapter(getActivity(), bannerLayoutHelper, bannerList);

        //店长推荐
        SingleLayoutHelper recommendLayoutHelper = new SingleLayoutHelper();
        recommendLayoutHelper.setPadding(0, 0, 0, 0);
        // The default title shown until a response supplies one through setTitle.
        recommendAdapter = new StoreRecommendProductVlAdapter(getActivity(),recommendLayoutHelper,
                "店长推荐",recommendGoods);

        //新品上架文字，第一行
        SingleLayoutHelper columnLayoutHelper = new SingleLayoutHelper();
        columnLayoutHelper.setBgColor(Color.parseColor("#F9FAFB"));
        columnAdapter = new StoreColumnAdapter(getActivity(),columnLayoutHelper,"新品上架");

        //新品上架商品显示
        GridLayoutHelper newProductLayoutHelper = new GridLayoutHelper(2);
        newProductLayoutHelper.setPaddingLeft(PixelUtils.dip2px(getActivity(), 15f));
        newProductLayoutHelper.setPaddingRight(PixelUtils.dip2px(getActivity(), 15f));
        newProductLayoutHelper.setPaddingBottom(PixelUtils.dip2px(getActivity(), 15f));
        newProductLayoutHelper.setBgColor(Color.parseColor("#F9FAFB"));
        newProductLayoutHelper.setVGap(PixelUtils.dip2px(getActivity(), 11f));
        newProductLayoutHelper.setHGap(PixelUtils.dip2px(getActivity(), 11f));
        newProductLayoutHelper.setAutoExpand(false);
        newProductAdapter = new StoreNewProductAdapter(getActivity(),newProductLayoutHelper,newGoods);

        //加载更多
        SingleLayoutHelper loadMoreLayoutHelper = new SingleLayoutHelper();
        loadMoreLayoutHelper.setBgColor(Color.parseColor("#F9FAFB"));
        // Adds 44dp of space below the load-more row at the end of the list.
        loadMoreLayoutHelper.setPaddingBottom(PixelUtils.dip2px(getActivity(), 44f));
        loadMoreAdapter = new StoreLoadMoreAdapter(getActivity(),loadMoreLayoutHelper);

        // Created empty. Sections are added only in homeListener, so nothing shows until a
        // response arrives.
        adapters = new LinkedList<>();
        delegateAdapter = new DelegateAdapter(layoutManager);
    }

    /**
     * 加载数据
     */
    private void requestHome() {
        // The dialog stays up until homeRequest reports that the request has completed.
        loadingDialog.showDialog(getActivity(), R.string.loading, null);
        // Reads the key written by newInstance. Without that argument, the request goes out with
        // merchant id 0.
        int merchantId = getIntBundle("MERCHANT_ID", 0);
        homeRequest.requestStoreHome(getActivity(), merchantId, homeListener);
    }

    private StoreFragmentInteractionListener listener;

    public static StoreHomeFragment newInstance(int merchantId) {
        StoreHomeFragment fragment = new StoreHomeFragment();
        Bundle args = new Bundle();
        // Stores the id under the same key that requestHome reads.
        args.putInt("MERCHANT_ID", merchantId);
        return newInstance(fragment, args);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the interface fails right away, instead
        // of failing later on a load-more tap.
        if (context instanceof StoreFragmentInteractionListener) {
            listener = (StoreFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() +
                " must implement OnFragmentInteractionListener");
        }
    }

    /** The body {@link StoreHomeViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateAndBind(StoreHomeFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        // Returns exactly what onCreateView returns, including its side effect of binding the
        // fragment's view fields.
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_store_home, container, false);
        // Each new view replaces the previous binding. onDestroyView must have unbound the old one
        // first.
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        // After this, storeHomeRv and emptyGoodsLl are null. homeListener checks for that when a
        // response arrives after the view is gone.
        binding.unbind();
    }

    @Override public void onDetach() {
        super.onDetach();
        // Cleared so moreClickListener does not call back into an activity the fragment has left.
        listener = null;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before requestHome, because homeListener adds and configures the adapters built
        // here. Each new view gets fresh adapters.
        initAdapters();

        requestHome();
    }

    /**
     * 刷新首页数据
     */
    public void refreshHome() { requestHome(); }

    /**
     * Must be implemented by activities that contain this fragment.
     */
    public interface StoreFragmentInteractionListener {
        /**
         * Called on a tap of the load-more row, through moreClickListener.
         */
        void onStoreFragmentInteraction();
    }

}
