/*
 * Keeps one list of after-sales applications that grows page by page. onRefresh resets the page to
 * 1 and tags its request with the refresh key, while onLoadMore bumps the page and sends an empty
 * tag. onApplyResults clears the list only when the returned tag is the refresh key, then appends
 * the page. The adapter is built over the same list object, so changes show once
 * notifyDataSetChanged runs. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.pelvivel.mibao.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.refresh.OnXListViewListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.SelledApplyListAdapter;
import com.pelvivel.mibao.api.AfterSalesApi;
import com.pelvivel.mibao.beans.ListHolder;
import com.pelvivel.mibao.databinding.SelledApplyListBinding;
import com.pelvivel.mibao.viewModels.SoldItemModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请记录: the after-sales applications made (repair, return, exchange) with their progress,
 * paged with pull-to-refresh; reloaded when a row's action posts "REFRESH_SELLED_LIST".
 */
public class SelledApplyListActivity extends BaseActivity {

    private SelledApplyListBinding binding;
    /**
     * Shared with the adapter by reference, so it must be changed in place and never replaced.
     */
    private List<SoldItemModel> applies = new ArrayList<>();
    /**
     * A 1-based page index; for example, after a refresh and two load-mores it is 3.
     */
    private int currPageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.selled_apply_list);
        EventBus.getDefault().register(this);
        binding.sellledApplyTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {
                RedirectUtils.finishActivity(getActivity());
            }
        });
        // Created before the first load, so the results have a list and an adapter to land in.
        binding.setAdapter(new SelledApplyListAdapter(getActivity(), applies, R.layout.selled_apply_item_layout, 6));
        binding.sellledApplyListSrlv.setPullLoadEnable(true);
        binding.sellledApplyListSrlv.setPullRefreshEnable(true);
        binding.sellledApplyListSrlv.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onRefresh() {
                currPageIndex = 1;
                applyRequest.requestApplyResultList(getActivity(), currPageIndex, ListStateEnum.Refresh.getValue());
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request is sent, and nothing here lowers it if that
                // request brings no rows.
                currPageIndex++;
                applyRequest.requestApplyResultList(getActivity(), currPageIndex, "");
            }
        });
        // Starts the first load with the same call the bus event uses to reload.
        binding.sellledApplyListSrlv.refresh();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate; without it the bus keeps this finished activity and
        // still calls onRefreshEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(String key) {
        if (TextUtils.equals(key, "REFRESH_SELLED_LIST")) {
            binding.sellledApplyListSrlv.refresh();
        }
    }

    private AfterSalesApi applyRequest = new AfterSalesApi() {
        @Override
        protected void onApplyResults(ListHolder response, String reqKey) {
            // Only a refresh response replaces the list; load-more responses carry the empty tag
            // and append.
            if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                applies.clear();
            }
            ListHolder page = response.getData();
            // A page with no data or no list adds nothing, but the adapter and the empty view are
            // still updated.
            if (page != null && page.getList() != null) {
                applies.addAll(page.getList());
            }
            binding.getAdapter().notifyDataSetChanged();
            // The empty view shows only when no rows remain, for example after a refresh that
            // returns zero items.
            binding.listEmpty.setVisibility(applies.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        protected void onRequestCompleted() {
            binding.sellledApplyListSrlv.initRL();
        }
    };
}
