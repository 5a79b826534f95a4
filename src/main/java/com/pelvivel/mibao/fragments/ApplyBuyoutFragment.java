/*
 * Lists orders that can apply for buyout in a pull-to-refresh list built with data binding.
 * onViewCreated gives the binding an adapter over the buyoutList field. initViews then shows a
 * loading dialog and triggers a refresh. Pull-down requests page one with the Refresh marker, and
 * pull-up requests the next page. The buyoutListRequest callbacks replace or extend buyoutList,
 * notify the adapter and toggle the empty view. On completion they close the dialog and reset the
 * list's pull state.
 */
package com.pelvivel.mibao.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.resources.dialog.LoadingDialog;
import com.cloud.resources.refresh.OnXListViewListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.RenewApplyListAdapter;
import com.pelvivel.mibao.api.BuyoutApi;
import com.pelvivel.mibao.beans.ProductListResponse;
import com.pelvivel.mibao.databinding.RenewApplyListLayoutBinding;
import com.pelvivel.mibao.viewModels.SelledOrderViewModel;

import java.util.ArrayList;
import java.util.List;

public class ApplyBuyoutFragment extends BaseFragment {

    private LoadingDialog loadingDialog;
    private RenewApplyListLayoutBinding binding;
    private List<SelledOrderViewModel> buyoutList;

    public static ApplyBuyoutFragment newInstance() {
        ApplyBuyoutFragment fragment = new ApplyBuyoutFragment();
        return newInstance(fragment);
    }

    public ApplyBuyoutFragment() {
        // The list is created once per instance and handed to each adapter, so the callbacks
        // change what the adapter shows by mutating it in place.
        buyoutList = new ArrayList<>();
    }

    /** The body {@link ApplyBuyoutViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(ApplyBuyoutFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.renew_apply_list_layout, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RenewApplyListAdapter adapter = new RenewApplyListAdapter(getActivity(), buyoutList, R.layout.renew_apply_item_layout, 6, true);
        binding.setAdapter(adapter);

        initViews();
    }

    private void initViews() {
        // The dialog is created here, before any request can be sent, because onRequestCompleted
        // dismisses it and the field is otherwise null.
        loadingDialog = new LoadingDialog();
        loadingDialog.showDialog(getActivity(), "加载中。。。", null);

        binding.renewApplyListSrlv.setPullLoadEnable(true);
        binding.renewApplyListSrlv.setPullRefreshEnable(true);
        binding.renewApplyListSrlv.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onRefresh() {
                // Both directions request the appliable status; only the page index and the
                // Refresh marker differ. getCurrPageIndex is called before the Refresh request.
                getCurrPageIndex();
                // 发送请求
                buyoutListRequest.requestBuyoutList(getActivity(), "appliable", currPageIndex, ListStateEnum.Refresh.getValue());
            }

            @Override
            public void onLoadMore() {
                // Load-more advances the page before sending and passes an empty marker instead of
                // the Refresh value, so onBuyoutList appends rather than clears.
                currPageIndex++;
                buyoutListRequest.requestBuyoutList(getActivity(), "appliable", currPageIndex, "");
            }
        });

        binding.renewApplyListSrlv.refresh();
    }

    private BuyoutApi buyoutListRequest = new BuyoutApi() {
        /**
         * 网络请求完成
         */
        @Override
        protected void onRequestCompleted() {
            // Runs after each request, dismissing the dialog and resetting the list through initRL
            // for both refresh and load-more.
            loadingDialog.dismiss();
            binding.renewApplyListSrlv.initRL();
        }

        @Override
        protected void onBuyoutList(ProductListResponse response, String status) {
            // The list is cleared only when the status matches the Refresh value; a load-more page
            // is appended after the rows already shown.
            if (TextUtils.equals(ListStateEnum.Refresh.getValue(), status)) {
                buyoutList.clear();
            }
            ProductListResponse pagedList = response.getData();
            buyoutList.addAll(pagedList.getList());
            binding.getAdapter().notifyDataSetChanged();
            // The empty view is judged on the whole accumulated list. An empty later page keeps
            // the existing rows visible, and only a list with no items at all shows it.
            if (buyoutList.isEmpty()) {
                binding.listEmpty.setVisibility(View.VISIBLE);
            } else {
                binding.listEmpty.setVisibility(View.GONE);
            }
        }
    };
}
