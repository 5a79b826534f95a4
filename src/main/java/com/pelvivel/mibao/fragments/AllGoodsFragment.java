/*
 * Shows a merchant's goods in a two-column grid with paging, sorted by listing time or by price.
 * Clicking a sort tab restyles both tabs and records the choice in sortField and priceDescending.
 * It then reloads the first page. Pulling up in the refresh layout asks for the next page in the
 * same order, and refreshStoreGoods lets outside code reload page one. Every request goes through
 * loadGoods to the shopGoodsRequest API object. Its callbacks fill the shared goods list that the
 * adapter renders, switch between grid and empty view, and close the loading dialog and the
 * load-more spinner.
 */
package com.pelvivel.mibao.fragments;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.core.ObjectJudge;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.refresh.SmartRefreshLayout;
import com.cloud.resources.refresh.api.RefreshLayout;
import com.cloud.resources.refresh.listener.OnLoadmoreListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.ShopGoodsAdapter;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.beans.GoodsSearchResult;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.viewModels.GoodsViewModel;
import com.pelvivel.mibao.widgets.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsFragment extends BaseFragment {

    @BindView(R.id.putaway_time_tv)
    TextView putawayTimeTv;
    @BindView(R.id.price_sort_tv)
    TextView priceSortTv;
    @BindView(R.id.store_goods_rv)
    RecyclerView storeGoodsRv;
    @BindView(R.id.store_goods_srl)
    SmartRefreshLayout storeGoodsSrl;
    @BindView(R.id.empty_goods_ll)
    LinearLayout emptyGoodsLl;

    private ShopGoodsAdapter goodsAdapter;
    private List<GoodsViewModel> goods = new ArrayList<>();
    private LoadingDialog loadingDialog = new LoadingDialog();

    Unbinder unbinder;

    /**
     * The merchant id is stored under MERCHANT_ID, the key loadGoods reads back, so a fragment
     * built without it requests merchant 0.
     */
    public static AllGoodsFragment newInstance(int merchantId) {
        Bundle args = new Bundle();
        args.putInt("MERCHANT_ID", merchantId); // 设置fragment的一些参数

        AllGoodsFragment fragment = new AllGoodsFragment();
        return newInstance(fragment, args);
    }

    /** The body {@link AllGoodsViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(AllGoodsFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_allgoods, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views back to null. This is why onRequestCompleted checks
        // storeGoodsSrl before use when a response arrives after the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @OnClick(R.id.putaway_time_tv)
    public void onPutawayTimeTvClicked() {
        putawayTimeTv.setTextColor(Color.parseColor("#2395FF"));
        putawayTimeTv.setBackgroundResource(R.drawable.shape_store_goods_selected_bg);
        priceSortTv.setTextColor(Color.parseColor("#9B9B9B"));
        priceSortTv.setBackgroundResource(R.drawable.shape_store_goods_normal_bg);

        // Switching to listing-time order puts the neutral icon back on the price tab but leaves
        // priceDescending as it was, so the next price click carries on the toggle from where it
        // stopped.
        Drawable drawable = CommonHelper.getDrawable(R.mipmap.home_search_def);
        priceSortTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        sortField = "putaway_time";
        // getCurrPageIndex is called before every Refresh load, here and in refreshStoreGoods,
        // whereas load-more only increments currPageIndex. Listing-time order is always requested
        // ascending.
        getCurrPageIndex();
        loadingDialog.showDialog(getActivity(), R.string.loading_just, null);
        loadGoods(sortField, true, ListStateEnum.Refresh.getValue());
    }

    @OnClick(R.id.price_sort_tv)
    public void onPriceSortTvClicked() {
        priceSortTv.setTextColor(Color.parseColor("#2395FF"));
        priceSortTv.setBackgroundResource(R.drawable.shape_store_goods_selected_bg);
        putawayTimeTv.setTextColor(Color.parseColor("#9B9B9B"));
        putawayTimeTv.setBackgroundResource(R.drawable.shape_store_goods_normal_bg);

        Drawable drawable;
        // Each click flips the direction. Starting from false, the first click shows the down
        // icon, sets priceDescending to true and requests asc=false. The next click shows the up
        // icon and requests asc=true.
        if (priceDescending) {
            drawable = CommonHelper.getDrawable(R.mipmap.home_search_up);
            priceDescending = false;
        } else {
            drawable = CommonHelper.getDrawable(R.mipmap.home_search_down);
            priceDescending = true;
        }
        priceSortTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        sortField = "display_rent";
        getCurrPageIndex();
        loadingDialog.showDialog(getActivity(), R.string.loading_just, null);
        loadGoods(sortField, !priceDescending, ListStateEnum.Refresh.getValue());
    }

    private void initViews() {
        GridLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 2);
        storeGoodsRv.setLayoutManager(linearLayoutManager);
        // The adapter holds this same goods list instance, so the callbacks only mutate the list
        // and call notifyDataSetChanged; assigning a new list to the field would leave the adapter
        // showing the old one.
        goodsAdapter = new ShopGoodsAdapter(getActivity(), goods, R.layout.shop_goods_item_layout, 6);
        // 13dp is converted to pixels for the gap between grid cells.
        storeGoodsRv.addItemDecoration(new GridSpacingItemDecoration(PixelUtils.dip2px(getActivity(), 13), false));
        storeGoodsRv.setAdapter(goodsAdapter);

        storeGoodsSrl.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page index is advanced before the request. The sort arguments are rebuilt
                // from sortField and priceDescending so the next page follows the order on screen.
                // Load-more passes an empty string where refreshes pass the Refresh value, and
                // handleShopGoods clears the list only when queryType equals Refresh.
                currPageIndex++;
                if (sortField.equals("putaway_time")) {
                    loadGoods(sortField, true, "");
                } else {
                    if (!priceDescending) {
                        loadGoods("display_rent", true, "");
                    } else {
                        loadGoods("display_rent", false, "");
                    }
                }
            }
        });

        // The first page loads in listing-time ascending order, matching the initial sortField,
        // and without showing the loading dialog.
        loadGoods("putaway_time", true, ListStateEnum.Refresh.getValue());
    }

    private boolean priceDescending = false;
    private String sortField = "putaway_time";

    private void loadGoods(String sortKey, boolean asc, String refresh) {
        // Read on every request, so all pages come from the merchant given to newInstance.
        int merchantId = getIntBundle("MERCHANT_ID", 0);
        shopGoodsRequest.requestShopGoods(getActivity(), merchantId, sortKey, asc, "", currPageIndex, refresh, false);
    }

    MibaoApi shopGoodsRequest = new MibaoApi() {
        /**
         * 网络请求完成
         */
        @Override
        protected void onRequestCompleted() {
            // Runs after each request, including ones that never showed the dialog. Load-more is
            // finished only while the layout is in its loading state.
            loadingDialog.dismiss();
            if (storeGoodsSrl != null && storeGoodsSrl.isLoading()) {
                storeGoodsSrl.finishLoadmore();
            }
        }

        @Override
        protected void handleShopGoods(GoodsSearchResult response, String queryType) {
            GoodsSearchResult searchResult = response.getData();
            if (searchResult != null) {
                // A refresh empties the list and re-enables load-more before the hasNextPage check
                // below. That way a result with a single page still ends up with load-more marked
                // finished.
                if (TextUtils.equals(queryType, ListStateEnum.Refresh.getValue())) {
                    goods.clear();
                    storeGoodsSrl.resetNoMoreData();
                }

                if (!searchResult.isHasNextPage()) {
                    storeGoodsSrl.setLoadmoreFinished(true);
                }

                // An empty page with no goods loaded hides the grid and shows the empty view instead.
                if(ObjectJudge.isNullOrEmpty(searchResult.getList())) {
                    if (goods.isEmpty()) {
                        storeGoodsSrl.setVisibility(View.GONE);
                        emptyGoodsLl.setVisibility(View.VISIBLE);
                    }
                } else {
                    storeGoodsSrl.setVisibility(View.VISIBLE);
                    emptyGoodsLl.setVisibility(View.GONE);
                    goods.addAll(searchResult.getList());
                    goodsAdapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Reloads page one in whichever order is active: listing time ascending, or price ascending
     * unless priceDescending is set, the same mapping load-more uses. Unlike the tab clicks, it
     * shows no loading dialog.
     */
    public void refreshStoreGoods() {
        getCurrPageIndex();
        if (sortField.equals("putaway_time")) {
            loadGoods(sortField, true, ListStateEnum.Refresh.getValue());
        } else {
            if (!priceDescending) {
                loadGoods("display_rent", true, ListStateEnum.Refresh.getValue());
            } else {
                loadGoods("display_rent", false, ListStateEnum.Refresh.getValue());
            }
        }
    }
}
