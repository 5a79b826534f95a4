/*
 * Shows a paged, pull-to-refresh list of orders filtered by a status read from the fragment's
 * "API_ORDER_STATUS" argument. onViewCreated registers with EventBus and calls initList, which
 * connects the list's refresh and load-more callbacks to orderRequester. handleOrderList then
 * merges each returned page into the shared orderList that the adapter displays, and switches
 * between the list and the empty view. A refresh calls getCurrPageIndex() before requesting, while
 * load-more increments currPageIndex first. A FlagEvent with the matching key can start a new
 * refresh until onDestroyView removes the subscription.
 */
package com.pelvivel.mibao.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.enums.ListStateEnum;
import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.cloud.resources.refresh.OnXListViewListener;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.MineTenancyListAdapter;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.beans.OrderList;
import com.pelvivel.mibao.credit.OrderStatus;
import com.pelvivel.mibao.databinding.MineTenancyListViewBinding;
import com.pelvivel.mibao.viewModels.OrderViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：租赁信息列表显示
 */

public class MineTenancyListFragment extends BaseFragment {

    /**
     * The same list instance is handed to the adapter in onCreateView; handleOrderList clears and
     * fills it in place rather than replacing it, then notifies the adapter.
     */
    private List<OrderViewModel> orderList = new ArrayList<>();

    private MineTenancyListViewBinding mBinding = null;

    private MineTenancyListAdapter adapter = null;

    public static MineTenancyListFragment newInstance() {
        MineTenancyListFragment fragment = new MineTenancyListFragment();
        return newInstance(fragment);
    }

    /** The body {@link MineTenancyListFragmentViewFactory} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(MineTenancyListFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.mine_tenancy_list_view, container, false);
        // The adapter gets this fragment's "POSITION" argument and the shared orderList, so both
        // must be ready before the first response arrives.
        adapter = new MineTenancyListAdapter(getActivity(), getIntBundle("POSITION"), orderList, R.layout.mine_tenancy_list_item_view, 6);
        mBinding.setAdapter(adapter);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Registration happens in onViewCreated, so this pairs with it for each view lifetime; the
        // check skips unregistering when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The guard avoids a second register call, which EventBus rejects with an exception when
        // the subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initList();
    }

    /**
     * 初始化订单列表
     */
    private void initList() {
        try {
            // 设置监听器
            mBinding.orderListSrlv.setXListViewListener(new OnXListViewListener() {
                @Override
                public void onRefresh() {
                    // 列表刷新回调
                    getCurrPageIndex();
                    // Passing the Refresh state makes handleOrderList clear orderList before
                    // adding the page, so a pull replaces the whole list.
                    orderRequester.requestOrderList(getActivity(), OrderStatus.getApiOrderStatus(getStringBundle("API_ORDER_STATUS")), currPageIndex, ListStateEnum.Refresh.getValue());
                }

                @Override
                public void onLoadMore() {
                    // 列表加载更多回调
                    currPageIndex++;
                    // The empty state means the page is appended: for example, after page 1 is
                    // shown, scrolling to the end requests page 2 and adds its rows below.
                    orderRequester.requestOrderList(getActivity(), OrderStatus.getApiOrderStatus(getStringBundle("API_ORDER_STATUS")), currPageIndex, "");
                }
            });

            // 开启刷新/加载功能
            mBinding.orderListSrlv.setPullRefreshEnable(true);
            mBinding.orderListSrlv.setPullLoadEnable(true);
            // The listener and the enabled flags are set first, so any callback this refresh fires
            // already reaches orderRequester.
            mBinding.orderListSrlv.refresh();

            //通知重新加载我的页面
            if (getIntBundle("POSITION") == 1)
                EventBus.getDefault().post("MINE_FIRST_TENANCY_LIST_LOAD_FINISHED");

        } catch (Exception ex) {
            // Any exception during setup is only logged, so the view is still returned to the
            // user.
            Logger.L.error(ex);
        }
    }

    private ServiceRequests orderRequester = new ServiceRequests() {
        @Override
        protected void handleOrderList(OrderList response, String state) {

            // A response without data leaves orderList untouched, but the visibility check below
            // still runs, so a failed first load shows the empty view.
            if (response.getData() != null) {

                if (TextUtils.equals(state, ListStateEnum.Refresh.getValue()))
                    orderList.clear();

                List<OrderViewModel> displayList = response.getData().getList();
                if (!ObjectJudge.isNullOrEmpty(displayList))
                    orderList.addAll(displayList);

                adapter.notifyDataSetChanged();

                mBinding.orderListSrlv.checkViewLoadStatus(response.getData());
            }

            // Example: a refresh returning no orders clears orderList and adds nothing, so the
            // list is hidden and listEmpty is shown.
            if (orderList.isEmpty()) {
                mBinding.orderListSrlv.setVisibility(View.GONE);
                mBinding.listEmpty.setVisibility(View.VISIBLE);
            } else {
                mBinding.orderListSrlv.setVisibility(View.VISIBLE);
                mBinding.listEmpty.setVisibility(View.GONE);
            }
        }

        @Override
        protected void onRequestCompleted() {
            mBinding.orderListSrlv.initRL();
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshOrderList(FlagEvent event) {
        // The fragment at position 0 refreshes for every matching event, other positions only for
        // their own dataPosition: an event with dataPosition 2 refreshes positions 0 and 2 but not
        // 1.
        if (TextUtils.equals(event.getKey(), "4fc0f85ed53c459da0e5d5ae3a837874")) {
            int currentPosition = getIntBundle("POSITION");
            if (currentPosition == 0 || event.getDataPosition() == currentPosition) {
                mBinding.orderListSrlv.refresh();
            }
        }
    }
}
