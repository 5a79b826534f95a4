/*
 * Lists products for one goods id page by page, under a header that shows data from each response.
 * A pull-to-refresh list drives both refresh and load-more requests through a HomeRequester. Its
 * handler fills one shared list that the adapter reads from, and tapping a row opens the goods
 * detail screen. onCreate sets up the views and starts the first load before it registers the
 * item-click listener.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.refresh.OnXListViewItemClickListener;
import com.cloud.resources.refresh.OnXListViewListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.ProductMoreListAdapter;
import com.pelvivel.mibao.api.HomeRequester;
import com.pelvivel.mibao.beans.ImageDetail;
import com.pelvivel.mibao.databinding.ActivityMoreGoodsBinding;
import com.pelvivel.mibao.databinding.MoreGoodsItemHeaderBinding;
import com.pelvivel.mibao.viewModels.FindActiveViewModel;
import com.pelvivel.mibao.viewModels.MoreProductViewModel;

import java.util.ArrayList;
import java.util.List;

public class MoreGoodsActivity extends BaseActivity {

    private ActivityMoreGoodsBinding binding;
    private MoreGoodsItemHeaderBinding headerBinding;
    private ProductMoreListAdapter adapter;

    private List<MoreProductViewModel> goodsList = new ArrayList<MoreProductViewModel>();

    private LoadingDialog loadingDialog = new LoadingDialog();

    /**
     * Rows hold MoreProductViewModel items; a row's id is converted to int and passed as GOODS_ID.
     */
    private void initItemClick() {
        binding.moreGoodsRefresh.setOnXListViewItemClickListener(new OnXListViewItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // Ignores taps while nothing is loaded, so getItem is never asked for a row that
                // does not exist.
                if (goodsList == null || goodsList.isEmpty()) {
                    return;
                }
                MoreProductViewModel model = (MoreProductViewModel) binding.moreGoodsRefresh.getItem(pos);
                Bundle extras = new Bundle();
                extras.putInt("GOODS_ID", ConvertUtils.toInt(model.getId()));
                RedirectUtils.startActivity(getActivity(), SelfSupportGoodsDetailsActivity.class, extras);
            }
        });
    }

    private void initView() {
        String title = getStringBundle("TITLE");
        if (!TextUtils.isEmpty(title)) {
            binding.headHv.setSubjectText(title);
        }

        // Only the return-icon back type finishes the activity.
        binding.headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode type, View v) {
                if (HeadView.HeadBackTypeMode.returnIcon == type) {
                    RedirectUtils.finishActivity(MoreGoodsActivity.this);
                }
            }
        });
        // The adapter gets the same goodsList instance that the request handler later clears and
        // fills, so notifyDataSetChanged is enough to update the list.
        adapter = new ProductMoreListAdapter(this, goodsList, R.layout.product_more_lv_item_view, 10);

        // The header is inflated without a parent and added as non-selectable. It is added before
        // the adapter is set, which older ListView versions require.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.more_goods_item_header, null, false);
        binding.moreGoodsRefresh.getListView().addHeaderView(headerBinding.getRoot(), null, false);
        binding.setAdapter(adapter);
        loadGoods();
    }

    private void loadGoods() {
        // The id is read once and captured, so every page request uses the id the screen was
        // opened with.
        final int goodsId = getIntBundle("GOODS_ID");
        binding.moreGoodsRefresh.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onLoadMore() {
                // Advances the shared page index before the request. A load-more passes an empty
                // state, so the handler appends instead of clearing.
                int currPageIndex = ++MoreGoodsActivity.this.currPageIndex;
                goodsRequest.requestMoreProduct(MoreGoodsActivity.this, goodsId, currPageIndex, "");
            }

            @Override
            public void onRefresh() {
                // A refresh passes the Refresh state, which makes the handler clear the list
                // before adding the new page.
                getCurrPageIndex();
                goodsRequest.requestMoreProduct(MoreGoodsActivity.this, goodsId, currPageIndex, ListStateEnum.Refresh.getValue());
            }
        });
        binding.moreGoodsRefresh.setPullRefreshEnable(true);
        binding.moreGoodsRefresh.setPullLoadEnable(true);
        // The loading dialog opened here is dismissed in onRequestCompleted.
        loadingDialog.showDialog(this, R.string.loading_just, null);
        binding.moreGoodsRefresh.refresh();
    }

    private HomeRequester goodsRequest = new HomeRequester() {

        @Override
        protected void handleMoreProduct(ImageDetail data, String refreshState) {
            FindActiveViewModel model = data.getData();
            headerBinding.setHead(model);
            List<MoreProductViewModel> models = model.getPageInfo().getList();
            if (TextUtils.equals(refreshState, ListStateEnum.Refresh.getValue())) {
                goodsList.clear();
            }
            goodsList.addAll(models);
            adapter.notifyDataSetChanged();
            // The response model is given to the list so it can update its load status.
            binding.moreGoodsRefresh.checkViewLoadStatus(model);
        }

        @Override
        protected void onRequestCompleted() {
            binding.moreGoodsRefresh.initRL();
            loadingDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_goods);
        initView();
        initItemClick();
    }

    /**
     * Writes the same GOODS_ID and TITLE keys that this screen reads back when it starts.
     */
    public static void startActivity(Activity from, int goods_id, String title) {
        Bundle extras = new Bundle();
        extras.putInt("GOODS_ID", goods_id);
        extras.putString("TITLE", title);
        RedirectUtils.startActivity(from, MoreGoodsActivity.class, extras);
    }
}
