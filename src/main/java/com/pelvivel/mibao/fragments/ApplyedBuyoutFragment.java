/*
 * Shows the list of applied buyout orders, with pull-to-refresh and load-more paging.
 * onViewCreated binds an adapter over the shared buyoutList, and loadFirstPage wires the list's
 * pull listener and then triggers a refresh. Each pull asks listCallback for "applied" orders, and
 * its onBuyoutList reply either clears the list on a refresh or appends to it on load-more, then
 * switches between the list and the empty view. A string posted on EventBus can force the same
 * refresh, and the bus registration lasts from view creation until onDestroy.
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
import com.pelvivel.mibao.adapters.RenewAppliedListAdapter;
import com.pelvivel.mibao.beans.ProductListResponse;
import com.pelvivel.mibao.databinding.RenewAppliedListLayoutBinding;
import com.pelvivel.mibao.api.BuyoutApi;
import com.pelvivel.mibao.viewModels.SelledOrderViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能描述:已申请的购买列表
 */
public class ApplyedBuyoutFragment extends BaseFragment {

    private RenewAppliedListLayoutBinding binding;

    private LoadingDialog loadingDialog;

    /**
     * The adapter is given this same list instance, so the field must not be reassigned; replies
     * change it in place and notifyDataSetChanged picks that up.
     */
    private List<SelledOrderViewModel> buyoutList = new ArrayList<>();

    /**
     * 通过购买的listener获取购买列表
     */
    private BuyoutApi listCallback = new BuyoutApi() {
        @Override
        protected void onBuyoutList(ProductListResponse response,String state) {
            // Only a refresh reply carries the Refresh state, and load-more sends an empty state,
            // so its page is appended. For example, a refresh returning 10 rows leaves 10, and a
            // following load-more returning 10 leaves 20.
            if (TextUtils.equals(ListStateEnum.Refresh.getValue(),state)){
                buyoutList.clear();
            }

            buyoutList.addAll(response.getData().getList());
            binding.getAdapter().notifyDataSetChanged();

            // Visibility is decided after merging, so an empty load-more page keeps the earlier
            // rows visible; listEmpty shows only when the whole list is empty.
            if (buyoutList.isEmpty()){
                binding.renewApplyListSrlv.setVisibility(View.GONE);
                binding.listEmpty.setVisibility(View.VISIBLE);
            }else {
                binding.renewApplyListSrlv.setVisibility(View.VISIBLE);
                binding.listEmpty.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onRequestCompleted() {
            // Runs after every request, not just the first one, and relies on loadFirstPage having
            // created the dialog before any request starts.
            loadingDialog.dismiss();
            binding.renewApplyListSrlv.initRL();
        }
    };

    public static ApplyedBuyoutFragment newInstance() {
        return newInstance(new ApplyedBuyoutFragment());
    }

    /** The body {@link ApplyedBuyoutViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(ApplyedBuyoutFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.renew_applied_list_layout,container,false);
        // onCreateView can run again for the same instance when its view is recreated, and this
        // guard prevents a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RenewAppliedListAdapter adapter = new RenewAppliedListAdapter(getActivity(), buyoutList,R.layout.renew_applied_item_layout, 6,true);
        binding.setAdapter(adapter);
        loadFirstPage();
    }

    private void loadFirstPage(){
        loadingDialog = new LoadingDialog();
        loadingDialog.showDialog(getActivity(), "加载中。。。", null);

        binding.renewApplyListSrlv.setPullLoadEnable(true);
        binding.renewApplyListSrlv.setPullRefreshEnable(true);
        binding.renewApplyListSrlv.setXListViewListener(new OnXListViewListener() {
            @Override
            public void onLoadMore() {
                // currPageIndex is inherited, and load-more advances it before requesting so that
                // the next page is fetched.
                currPageIndex++;
                listCallback.requestBuyoutList(getActivity(),"applied",currPageIndex, "");
            }

            @Override
            public void onRefresh() {
                // The refresh request sends whatever the inherited currPageIndex holds after this
                // call.
                getCurrPageIndex();
                listCallback.requestBuyoutList(getActivity(),"applied",currPageIndex, ListStateEnum.Refresh.getValue());
            }
        });
        // The initial load goes through onRefresh, so the listener has to be set before this call.
        binding.renewApplyListSrlv.refresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    //接收EVENTBUS事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String order) {
        // Any other string posted on the bus is ignored; a match starts the same onRefresh path,
        // which clears and reloads the list.
        if (TextUtils.equals(order,"REFRESH_BUYOUT_LIST")) //刷新列表
        {
            binding.renewApplyListSrlv.refresh();
        }
    }


}
