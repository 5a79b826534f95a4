/*
 * Shows the after-sales orders for one apply type at a time, paged in the pull-to-refresh list.
 * Checking a radio button sets applyType, builds a new adapter over the same shared orders list
 * and refreshes. A refresh resets currPageIndex to 1 and tags the request with the Refresh key,
 * while load more moves to the next page and sends an empty key. The AfterSalesApi callback clears
 * orders only for the Refresh key, appends the page, updates the adapter and the empty view, and
 * then resets the list's refresh and load state.
 */
package com.pelvivel.mibao.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.basicfun.themes.OnHeadConfirmClickListener;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.refresh.OnXListViewListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.RepairApplyListAdapter;
import com.pelvivel.mibao.api.AfterSalesApi;
import com.pelvivel.mibao.beans.ServiceOrderList;
import com.pelvivel.mibao.databinding.ApplyRepairListBinding;
import com.pelvivel.mibao.viewModels.SelledOrderInfoViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后维权: the orders that can apply for repair, return or exchange (one tab each, the apply type
 * the adapter's row button follows), paged with pull-to-refresh; the head's confirm button opens the
 * list of applications made.
 */
public class SelledRigntsActivity extends BaseActivity {

    private ApplyRepairListBinding binding;
    /**
     * Every adapter is built over this one list, and the callback changes it in place so the
     * current adapter sees the new rows.
     */
    private List<SelledOrderInfoViewModel> orders = new ArrayList<>();
    /**
     * This is also the value the checked-change handler falls back to for any id other than the
     * return and exchange buttons.
     */
    private String applyType = "repair";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.apply_repair_list);
        binding.repairApplyTitleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {
                RedirectUtils.finishActivity(getActivity());
            }
        });
        binding.repairApplyTitleHv.setOnHeadConfirmClickListener(new OnHeadConfirmClickListener() {
            @Override
            public void onConfirmClick(HeadView.HeadConfirmTypeMode typeMode, View v) {
                RedirectUtils.startActivity(getActivity(), SelledApplyListActivity.class);
            }
        });
        ((RadioGroup) findViewById(R.id.apply_type_rg)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                applyType = checkedId == R.id.apply_return_rb ? "return" : checkedId == R.id.apply_exchange_rb ? "exchange" : "repair";
                // A new adapter is needed so that the row button follows the new type. Until the
                // refresh callback clears it, orders still holds the previous type's rows.
                binding.setAdapter(new RepairApplyListAdapter(getActivity(), orders, applyType, R.layout.change_goods_item_layout, 6));
                // This reloads page 1 for the new type, and its Refresh key makes the callback
                // replace the old rows.
                binding.repairApplyListSrlv.refresh();
            }
        });
        binding.setAdapter(new RepairApplyListAdapter(getActivity(), orders, applyType, R.layout.change_goods_item_layout, 6));
        binding.repairApplyListSrlv.setPullLoadEnable(true);
        binding.repairApplyListSrlv.setPullRefreshEnable(true);
        binding.repairApplyListSrlv.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again at page 1.
                currPageIndex = 1;
                ordersRequest.requestServiceOrders(getActivity(), applyType, currPageIndex, ListStateEnum.Refresh.getValue());
            }

            @Override
            public void onLoadMore() {
                currPageIndex++;
                // The empty key makes the callback append this page instead of clearing the list.
                ordersRequest.requestServiceOrders(getActivity(), applyType, currPageIndex, "");
            }
        });
        binding.repairApplyListSrlv.refresh();
    }

    /**
     * The field initializer runs at construction, so the page index is already 1 when onCreate
     * starts the first refresh.
     */
    private int currPageIndex = 1;

    private AfterSalesApi ordersRequest = new AfterSalesApi() {
        @Override
        protected void onServiceOrders(ServiceOrderList response, String reqKey) {
            // Only a refresh replaces the list, and any other key appends.
            if (TextUtils.equals(reqKey, ListStateEnum.Refresh.getValue())) {
                orders.clear();
            }
            // An empty or missing page adds nothing but still updates the adapter and the empty
            // view.
            ServiceOrderList page = response.getData();
            if (page != null && page.getList() != null) {
                orders.addAll(page.getList());
            }
            binding.getAdapter().notifyDataSetChanged();
            // The empty view is shown only when no row at all is held after this response.
            binding.listEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        protected void onRequestCompleted() {
            // This resets the list's refresh and load-more state once the request is done, so the
            // next pull can start.
            binding.repairApplyListSrlv.initRL();
        }
    };
}
