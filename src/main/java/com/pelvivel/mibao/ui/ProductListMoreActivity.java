/*
 * Shows a paged list of goods for a keyword, under a title; both come from the launch Bundle.
 * onCreate sets up the recycler list and its pull listener, shows a loading dialog and triggers a
 * refresh. Refresh and load-more both call goodsSearchList with a page index and a tag.
 * goodsRequester's callbacks merge the results into the products list, switch load-more on or off
 * and reset the list's pull state. The adapter shares the products list by reference, so the list
 * is changed in place and then the adapter is notified.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.core.ObjectJudge;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.refresh.OnXListViewListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.CommonProductAdapter;
import com.pelvivel.mibao.api.GoodsApi;
import com.pelvivel.mibao.beans.GoodsPageBean;
import com.pelvivel.mibao.databinding.ActivityProductListMoreBinding;
import com.pelvivel.mibao.viewModels.ProductItemModel;

import java.util.ArrayList;
import java.util.List;

public class ProductListMoreActivity extends BaseActivity {

    /**
     * Bundle keys used only in this class: startProductListMoreActivity writes them and onCreate
     * reads them.
     */
    private static final String KEY_KEYWORD = "ProductListMoreActivity.1";
    private static final String KEY_TITLE = "ProductListMoreActivity.2";
    private ActivityProductListMoreBinding binding;

    /**
     * Backing list for the adapter; it is cleared and appended in place, never replaced, so the
     * adapter always sees the same list.
     */
    private List<ProductItemModel> products = new ArrayList<>();
    private CommonProductAdapter adapter;

    private LoadingDialog loadingDialog = new LoadingDialog();

    private String keyword;

    private GoodsApi goodsRequester = new GoodsApi() {

        @Override
        protected void onRequestFailed(GoodsPageBean response, String method) {
            super.onRequestFailed(response, method);
        }

        @Override
        protected void onDataReceived(GoodsPageBean response, String method) {
            GoodsPageBean pageInfo = response.getData();

            if (pageInfo != null) {
                // A missing or empty item list leaves the current items as they are, but the
                // has-next-page flag below is still applied.
                if (!ObjectJudge.isNullOrEmpty(pageInfo.getList())) {
                    // Only a response tagged with the Refresh value drops the old items; load-more
                    // passes an empty tag and appends. Example: a refresh returning 10 items
                    // leaves 10, and a following load-more returning 10 leaves 20.
                    if (TextUtils.equals(ListStateEnum.Refresh.getValue(), method))
                        products.clear();
                    products.addAll(pageInfo.getList());
                    adapter.notifyDataSetChanged();
                }
                // Turns off pull-to-load-more when the page info reports no next page.
                binding.shopGoodsListXr.setPullLoadEnable(pageInfo.isHasNextPage());
            }
        }

        @Override
        protected void onRequestCompleted() {
            // Dismisses the loading dialog opened in onCreate and calls initRL on the list when a
            // request completes.
            loadingDialog.dismiss();
            binding.shopGoodsListXr.initRL();
        }
    };

    private void setupList() {
        adapter = new CommonProductAdapter(getActivity(), products, R.layout.item_common_product, 6);

        binding.shopGoodsListXr.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        // An 8dp top padding with clipToPadding off lets items scroll up into the padding instead
        // of being cut off at its edge.
        binding.shopGoodsListXr.getRecyclerView().setPadding(0, PixelUtils.dip2px(this, 8f), 0, 0);
        binding.shopGoodsListXr.getRecyclerView().setClipToPadding(false);
        binding.shopGoodsListXr.getRecyclerView().setClipChildren(false);
        binding.setAdapter(adapter);

        binding.shopGoodsListXr.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onRefresh() {
                getCurrPageIndex();

                refreshProducts(currPageIndex);
            }

            @Override
            public void onLoadMore() {
                // Increments the index before the request, so successive load-more calls ask for
                // successive pages after the one last refreshed.
                ++currPageIndex;

                loadProducts(currPageIndex, "");
            }
        });
    }

    private void refreshProducts(int pagerIdx) {
        loadProducts(pagerIdx, ListStateEnum.Refresh.getValue());
    }

    private void loadProducts(int pagerIdx, String refreshType) {
        goodsRequester.goodsSearchList(getActivity(), keyword, pagerIdx, refreshType);
    }

    public static void startProductListMoreActivity(Activity sender, String orderSign, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_KEYWORD, orderSign);
        bundle.putString(KEY_TITLE, title);
        RedirectUtils.startActivity(sender, ProductListMoreActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_list_more);

        // The title and keyword are the extras written by startProductListMoreActivity.
        binding.topBar.setTitle(getStringBundle(KEY_TITLE));
        keyword = getStringBundle(KEY_KEYWORD);

        setupList();

        loadingDialog.showDialog(this, "请稍候", null);
        // The dialog shown just before this is dismissed in goodsRequester's onRequestCompleted.
        binding.shopGoodsListXr.refresh();
    }
}
