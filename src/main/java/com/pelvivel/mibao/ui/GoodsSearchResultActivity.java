/*
 * Lists products that match a search word, either across all goods or within one merchant's shop,
 * sorted by newest or by price, with paged pull-to-refresh. The two static start methods supply
 * SEARCH_KEY and optionally FROM_SHOP and MERCHANT_ID, and initViews reads them, picks the default
 * sort field and starts the first load. Both search modes send their requests through
 * shopGoodsRequest, whose data callbacks go to onGoodsLoaded, which replaces or extends goodsList
 * and switches between the list and the empty view. sortField and sortAscending are shared state:
 * the click handlers change them, and the next request reads them.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.refresh.OnXListViewListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.CommonProductAdapter;
import com.pelvivel.mibao.api.MibaoApi;
import com.pelvivel.mibao.beans.GoodsSearchResult;
import com.pelvivel.mibao.databinding.ActivityGoodsSearchResultBinding;
import com.pelvivel.mibao.icons.MibaoIcon;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.SearchHistoryUtils;
import com.pelvivel.mibao.viewModels.GoodsViewModel;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 商品搜索结果列表
 */

public class GoodsSearchResultActivity extends BaseActivity {

    /**
     * Rows shown by the adapter. onGoodsLoaded clears and extends this list in place and then
     * notifies the adapter.
     */
    private List<GoodsViewModel> goodsList = new ArrayList<>();
    private CommonProductAdapter productAdapter;
    private LoadingDialog loadingDialog = new LoadingDialog();
    private ActivityGoodsSearchResultBinding binding;
    private String searchKey = "";
    private boolean sortAscending = true;//排序方向，true正序ASC或false倒序DESC;
    private String sortField = "create_time";//排序字段，create_time/putaway_time/display_rent
    private boolean fromShop;//是否来自店铺
    @BindView(R.id.search_sbv)
    TextView searchSbv;

    /**
     * A single request object serves both search modes. The list state string passed with each
     * request comes back as "from", so onGoodsLoaded can tell a refresh from a load-more.
     */
    private MibaoApi shopGoodsRequest = new MibaoApi() {
        @Override
        protected void handleSearchedShopGoods(GoodsSearchResult data, String from) {
            onGoodsLoaded(data, from);
        }

        @Override
        protected void handleShopGoods(GoodsSearchResult data, String from) {
            onGoodsLoaded(data, from);
        }

        // Closes the loading dialog that initViews, a sort click or the create-time tab opened
        // before the request, whichever search mode ran.
        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
            binding.shopGoodsListXr.initRL();
        }
    };
    /**
     * Static description of onViewClicked, built once in the static block and handed to the click
     * analytics aspect on every click.
     */
    private static JoinPoint.StaticPart joinPoint = null;


    static {
        createJoinPoints();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout and also returns the binding object used for every
        // view below.
        binding = DataBindingUtil.setContentView(getActivity(), R.layout.activity_goods_search_result);
        binding.topBar.setTitle("搜索");
        //设置列表
        productAdapter = new CommonProductAdapter(getActivity(), goodsList, R.layout.item_common_product, 6);
        binding.shopGoodsListXr.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // An 8dp top padding with clipToPadding turned off lets rows scroll up under the padding
        // instead of being cut off at it.
        binding.shopGoodsListXr.getRecyclerView().setPadding(0, PixelUtils.dip2px(this, 8.0F), 0, 0);
        binding.shopGoodsListXr.getRecyclerView().setClipToPadding(false);
        binding.shopGoodsListXr.getRecyclerView().setClipChildren(false);
        binding.setAdapter(productAdapter);

        // Binding has to follow setContentView so that searchSbv can be found, and has to precede
        // initViews, which uses it.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        try {
            // startActivity puts only SEARCH_KEY, so FROM_SHOP and MERCHANT_ID are present only
            // when startGoodsSearchResultActivity launched the screen. Shop listings default to
            // sorting by putaway_time instead of create_time.
            fromShop = getBooleanBundle("FROM_SHOP");
            searchKey = getStringBundle("SEARCH_KEY");
            if (fromShop)
                sortField = "putaway_time";
            // The key is saved to search history when the screen opens, and again on each new
            // search from the search button.
            SearchHistoryUtils.save(getActivity(), searchKey);
            searchSbv.setText(searchKey);
            // Tapping the search text closes this screen instead of editing the text in place.
            searchSbv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RedirectUtils.finishActivity(getActivity());
                }
            });

            binding.shopGoodsListXr.setXListViewListener(new OnXListViewListener() {

                // On pull-down, calls the inherited getCurrPageIndex() before reading
                // currPageIndex, then sends the Refresh state so that onGoodsLoaded clears the old
                // rows first.
                @Override
                public void onRefresh() {
                    getCurrPageIndex();
                    if (fromShop)
                        refreshShopGoods(currPageIndex);
                    else
                        refreshGoods(currPageIndex);
                }

                @Override
                public void onLoadMore() {
                    currPageIndex++;
                    if (fromShop)
                        requestShopGoods(currPageIndex, "");
                    else
                        requestGoods(currPageIndex, "");
                }
            });

            // The dialog opens before the first refresh and is closed in onRequestCompleted, or in
            // a request method that throws. The create-time tab starts selected to match the
            // default time sort.
            loadingDialog.showDialog(this, R.string.loading_just, null);
            binding.shopGoodsListXr.refresh();
            binding.createTimeTv.setSelected(true);
            // The empty-state view gets a gray search icon, drawn from the icon font, above its
            // text.
            binding.searchEmptyLl.setCompoundDrawablesWithIntrinsicBounds(null, CommonHelper.getFontDrawable(getActivity(),
                    MibaoIcon.ico_search, ContextCompat.getColor(getActivity(), R.color.color_D6D6D6), 117),
                    null, null);
        } catch (Exception exp) {
            Logger.L.error(exp);
        }

    }

    /**
     * 下拉刷新商品列表
     *
     * @param pageIndex
     */
    private void refreshGoods(int pageIndex) {
        requestGoods(pageIndex, ListStateEnum.Refresh.getValue());
    }

    /**
     * 请求商品列表
     *
     * @param pageIndex
     * @param state
     */
    private void requestGoods(int pageIndex, String state) {
        try {
            // sortField, sortAscending and searchKey are read when the call is made, so callers
            // set them before calling.
            shopGoodsRequest.requestSearchShopGoods(getActivity(), 0, searchKey, sortField, sortAscending, pageIndex, state);
        } catch (Exception exp) {
            // If the call throws, the loading dialog is closed here so it does not stay on screen.
            Logger.L.error(exp);
            loadingDialog.dismiss();
        }
    }

    /**
     * 搜索结果
     *
     * @param goods
     * @param from  列表状态
     */
    private void onGoodsLoaded(GoodsSearchResult goods, String from) {
        // The payload comes from getData(). If it is null, nothing changes, and the list, the
        // empty view and the load-more flag keep their last values.
        goods = goods.getData();
        if (goods != null) {
            // A refresh clears the earlier items even when it returns nothing.
            if (TextUtils.equals(ListStateEnum.Refresh.getValue(), from)) {
                goodsList.clear();
            }
            // A null or empty page adds no rows but still refreshes the adapter and the empty
            // view.
            if (!ObjectJudge.isNullOrEmpty(goods.getList())) {
                goodsList.addAll(goods.getList());
            }
            productAdapter.notifyDataSetChanged();
            updateEmptyView();
            // Load-more stays enabled only while the result's hasNextPage flag is set.
            binding.shopGoodsListXr.setPullLoadEnable(goods.isHasNextPage());
        }
    }

    /**
     * Shows the empty-state view in place of the list whenever goodsList has no rows, for example
     * when a refresh clears the list and then returns an empty page.
     */
    private void updateEmptyView() {
        if (ObjectJudge.isNullOrEmpty(goodsList)) {
            binding.searchEmptyLl.setVisibility(View.VISIBLE);
            binding.shopGoodsListXr.setVisibility(View.GONE);
        } else {
            binding.searchEmptyLl.setVisibility(View.GONE);
            binding.shopGoodsListXr.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 排序名称按钮点击事件
     *
     * @param view
     */
    private void onSortChanged(View view) {
        // The clicked view's tag holds its sort direction. Tag 0 switches to 1 and sorts
        // descending with the home_search_up icon. Any other tag, including the 2 set by the
        // create-time tab, switches to 0 and sorts ascending with home_search_down. Repeated
        // clicks on one tab therefore alternate the direction.
        try {
            int id = view.getId();
            Drawable tempDrawable;
            TextView tempTv = (TextView) view;
            if (ConvertUtils.toInt(view.getTag()) == 0) {
                view.setTag(1);
                sortAscending = false;
                tempDrawable = CommonHelper.getDrawable(R.mipmap.home_search_up);
            } else {
                view.setTag(0);
                sortAscending = true;
                tempDrawable = CommonHelper.getDrawable(R.mipmap.home_search_down);
            }
            // setCompoundDrawables draws with the drawable's current bounds, unlike the
            // IntrinsicBounds variant, so the bounds must be set first or the icon has no size.
            tempDrawable.setBounds(0, 0, tempDrawable.getMinimumWidth(), tempDrawable.getMinimumHeight());
            // New-product sorts by the current mode's time field and price sorts by display_rent.
            // Only the clicked tab keeps an arrow; the other tab's icon is cleared.
            if (id == R.id.new_product_tv) {
                if (fromShop)
                    sortField = "putaway_time";
                else
                    sortField = "create_time";
                binding.priceUpDownTv.setCompoundDrawables(null, null, null, null);
                binding.newProductTv.setCompoundDrawables(null, null, tempDrawable, null);
            } else if (id == R.id.price_up_down_tv) {
                sortField = "display_rent";
                binding.newProductTv.setCompoundDrawables(null, null, null, null);
                binding.priceUpDownTv.setCompoundDrawables(null, null, tempDrawable, null);
            }
            // Each sort change reloads as a refresh, so the list is rebuilt in the new order
            // rather than appended to.
            loadingDialog.showDialog(this, R.string.loading_just, null);
            getCurrPageIndex();
            if (fromShop)
                refreshShopGoods(currPageIndex);
            else
                refreshGoods(currPageIndex);
        } catch (Exception exp) {
            Logger.L.error(exp);
            loadingDialog.dismiss();
        }
    }

    /**
     * 下拉刷新店铺商品列表
     *
     * @param pageIndex
     */
    private void refreshShopGoods(int pageIndex) {
        requestShopGoods(pageIndex, ListStateEnum.Refresh.getValue());
    }

    /**
     * 请求店铺商品列表
     *
     * @param pageIndex
     * @param state
     */
    private void requestShopGoods(int pageIndex, String state) {
        try {
            shopGoodsRequest.requestShopGoods(getActivity(), getIntBundle("MERCHANT_ID"), sortField, sortAscending,
                    searchKey, currPageIndex, state, false);
        } catch (Exception exp) {
            Logger.L.error(exp);
            loadingDialog.dismiss();
        }
    }

    private static void createJoinPoints() {
        Factory factory = new Factory("GoodsSearchResultActivity.java", GoodsSearchResultActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked",
                "com.pelvivel.mibao.ui.GoodsSearchResultActivity", "android.view.View",
                "view", "", "void"), 229);
    }

    @OnClick({R.id.create_time_tv, R.id.price_up_down_tv, R.id.new_product_tv, R.id.search_tv})
    public void onViewClicked(View view) {
        // Each click builds a join point from the static description, and the finally block hands
        // it to the analytics aspect even if handling throws.
        JoinPoint joinPoint = Factory.makeJP(GoodsSearchResultActivity.joinPoint, this, this, view);
        try {
            switch (view.getId()) {
                // A click on either price or new-product marks priceUpDownTv as selected and
                // unselects the create-time tab before the sort is applied.
                case R.id.price_up_down_tv:
                case R.id.new_product_tv:
                    binding.createTimeTv.setSelected(false);
                    binding.priceUpDownTv.setSelected(true);
                    onSortChanged(view);
                    break;
                case R.id.create_time_tv:
                    // Clicking the create-time tab while it is already selected does nothing.
                    // Otherwise it resets the price tab to tag 2 with the neutral icon, sorts
                    // ascending, and reloads by the mode's time field.
                    if (!view.isSelected()) {
                        binding.createTimeTv.setSelected(true);
                        binding.priceUpDownTv.setSelected(false);
                        binding.priceUpDownTv.setTag(2);
                        sortAscending = true;
                        Drawable tempDrawable = CommonHelper.getDrawable(R.mipmap.home_search_def);
                        tempDrawable.setBounds(0, 0, tempDrawable.getMinimumWidth(), tempDrawable.getMinimumHeight());
                        binding.priceUpDownTv.setCompoundDrawables(null, null, tempDrawable, null);
                        loadingDialog.showDialog(this, R.string.loading_just, null);
                        getCurrPageIndex();
                        if (fromShop) {
                            sortField = "putaway_time";
                            refreshShopGoods(currPageIndex);
                        } else {
                            sortField = "create_time";
                            refreshGoods(currPageIndex);
                        }
                    }
                    break;
                case R.id.search_tv:
                    // Takes the text now in searchSbv. An empty value is ignored, and a non-empty
                    // one reloads through refreshGoods and is added to search history.
                    searchKey = String.valueOf(searchSbv.getText().toString());
                    if (!TextUtils.isEmpty(searchKey)){
                        getCurrPageIndex();
                        refreshGoods(currPageIndex);
                        SearchHistoryUtils.save(getActivity(), searchKey);
                    }
                    break;
            }
        } catch (Exception exp) {
            Logger.L.error(exp);
        } finally {
            ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
        }
    }

    /**
     * 跳转搜索结果列表页面
     *
     * @param context
     * @param searchKey 搜索关键词
     */
    public static void startActivity(Activity context, String searchKey) {
        // Launches without FROM_SHOP or MERCHANT_ID, so the screen runs an all-goods search.
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_KEY", searchKey);
        RedirectUtils.startActivity(context, GoodsSearchResultActivity.class, bundle);
    }

    /**
     * 跳转搜索结果列表页面
     *
     * @param context
     *
     *  @param searchKey 搜索关键词
     * @param fromShop  是否来自店铺
     * @param merchantId 所属店铺Id
     */
    public static void startGoodsSearchResultActivity(Activity context, String searchKey, boolean fromShop, int merchantId) {
        Bundle bundle = new Bundle();
        bundle.putString("SEARCH_KEY", searchKey);
        bundle.putBoolean("FROM_SHOP", fromShop);
        bundle.putInt("MERCHANT_ID", merchantId);
        RedirectUtils.startActivity(context, GoodsSearchResultActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // Closing the dialog here keeps it from staying on screen if the user leaves while a load
        // is running.
        super.onBackPressed();
        loadingDialog.dismiss();
    }
}
