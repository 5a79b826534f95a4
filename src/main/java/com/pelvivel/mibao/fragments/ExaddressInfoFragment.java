/*
 * Shows logistics details for a rental order: the order number, the express number and a vertical
 * timeline of tracking steps. After the view is created, the fragment registers on EventBus and
 * pulls a RentOrder from the DetailCallback. A RentOrder posted on EventBus or passed with a
 * REFRESH call takes the same path. Each order starts a "user" logistics request, using the
 * service order variant when the arguments carry SERVICE_ORDER_ID. When the user reply has no
 * trace list, one "merchant" request follows, and every reply writes into the shared view holder.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.utils.BundleMap;
import com.cloud.core.ObjectJudge;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.resources.flowtrack.FlowTrackOneItem;
import com.cloud.resources.flowtrack.VerticalFlowTrackOneView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.RentOrder;
import com.pelvivel.mibao.beans.ExpressInfoResponse;
import com.pelvivel.mibao.beans.ExpressTrace;
import com.pelvivel.mibao.callbacks.DetailCallback;
import com.pelvivel.mibao.api.AfterSalesApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExaddressInfoFragment extends BaseFragment {
    private DetailCallback orderDataListener = null;//用于页面之间数据回调
    private long detailId;//详情id
    private long serviceOrderId;//服务订单id

    /**
     * Set in onViewCreated; REFRESH calls that arrive before it are ignored.
     */
    private boolean viewCreated = false;
    private boolean refreshing = false;
    /**
     * Stays null until loadOrderInfo runs, so an order handled before then takes the request
     * without a service order id.
     */
    private Bundle arguments;

    private AfterSalesApi logisticsRequester = new AfterSalesApi() {

        @Override
        protected void onSelledLogisticsInfo(ExpressInfoResponse response, String userOrMerchant) {
            // Only a user reply can start the merchant request, and a merchant reply never starts
            // another, so each order leads to at most two requests.
            if (TextUtils.equals(userOrMerchant, "user")) {
                // A null trace list in the user reply starts the merchant request, which reuses
                // detailId and, when the arguments carry one, serviceOrderId.
                if (!(response.getData().getInfo() != null)) {
                    if (!(arguments != null &&
                            !TextUtils.isEmpty(arguments.getString("SERVICE_ORDER_ID")))) {
                        logisticsRequester.requestSelledLogisticsInfo(getActivity(), detailId, "merchant");
                    } else {
                        logisticsRequester.requestTwoSelledLogisticsInfo(getActivity(), detailId, "merchant", serviceOrderId);
                    }
                }
            }

            // Both user and merchant replies set these texts, so a later merchant reply overwrites
            // what the user reply showed.
            viewHolder.orderNumTv.setText(String.format("%s%s", "订单编号：", response.getData().getOrderNumber()));
            viewHolder.logisticsNumTv.setText(String.format("%s%s", "物流编号：", response.getData().getExpressNo()));
            // With a null trace list the timeline is left as it was; an empty list binds an empty
            // timeline.
            if (response.getData().getInfo() != null) {
                List<FlowTrackOneItem> flowTrackOneItems = new ArrayList<>();
                if (!ObjectJudge.isNullOrEmpty(response.getData().getInfo())) {
                    // Each trace maps ftime to time, status to title and context to description,
                    // keeping the reply's order.
                    for (ExpressTrace expressTrace : response.getData().getInfo()) {
                        FlowTrackOneItem flowTrackOneItem = new FlowTrackOneItem();
                        flowTrackOneItem.setTime(expressTrace.getFtime());
                        flowTrackOneItem.setTitle(expressTrace.getStatus());
                        flowTrackOneItem.setDes(expressTrace.getContext());
                        flowTrackOneItems.add(flowTrackOneItem);
                    }
                }
                viewHolder.verticalCftv.bind(flowTrackOneItems);
            }
        }
    };

    public static ExaddressInfoFragment newInstance() {
        ExaddressInfoFragment fragment = new ExaddressInfoFragment();
        return newInstance(fragment);
    }

    /** The body {@link ExaddressInfoViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View createViewHolder(ExaddressInfoFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Each call inflates a new layout and replaces the holder that the request callbacks write
        // to.
        viewHolder = new ExaddressViewHolder();
        refreshing = false;
        return viewHolder.getContentView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The registration made in onViewCreated lasts until the fragment itself is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RentOrder mRentOrder) {
        // A null order, such as a callback with no detail yet, is ignored, and detailId keeps its
        // old value.
        if (mRentOrder != null) {
            detailId = mRentOrder.getId();
            // For example, a SERVICE_ORDER_ID of "57" was turned into serviceOrderId 57 by
            // loadOrderInfo, so this request carries both detailId and 57.
            if (arguments != null &&
                    !TextUtils.isEmpty(arguments.getString("SERVICE_ORDER_ID"))) {
                logisticsRequester.requestTwoSelledLogisticsInfo(getActivity(), detailId, "user", serviceOrderId);
            } else {
                logisticsRequester.requestSelledLogisticsInfo(getActivity(), detailId, "user");
            }
        }
    }

    private void loadOrderInfo() {
        // The arguments are read again on every view creation, and the field then serves the
        // request branches.
        arguments = getArguments();
        if (arguments != null &&
                !TextUtils.isEmpty(arguments.getString("SERVICE_ORDER_ID"))) {
            // An empty or absent SERVICE_ORDER_ID leaves serviceOrderId at its previous value,
            // which is 0 on a new fragment.
            serviceOrderId = ConvertUtils.toLong(arguments.getString("SERVICE_ORDER_ID"));
        }

        // Once a REFRESH call has run, the callback is not asked again while this view lives; a
        // new view is filled from the callback again.
        if (!refreshing) {
            if (orderDataListener != null) {
                onEventMainThread(orderDataListener.getDetailInfo());
            }
        }
    }

    @Override
    public void onFragmentCall(String key, BundleMap callParams) {
        // A refresh is accepted only after the view exists, because the replies write into the
        // view holder.
        if (Objects.equals(key, "REFRESH") && viewCreated) {
            refreshing = true;
            // The caller must put a RentOrder under DETAIL_INFO. Another type fails the cast, and
            // onEventMainThread skips null.
            RentOrder detailInfo = (RentOrder) callParams.getObject("DETAIL_INFO");
            onEventMainThread(detailInfo);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check keeps a recreated view from registering the same fragment twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        viewCreated = true;
        loadOrderInfo();
    }

    /**
     * 设置订单信息监听器
     */
    public void setOnOrderDataListener(DetailCallback dataListener) {
        // loadOrderInfo reads this listener, so it must be set before the view is created to
        // supply the first order.
        orderDataListener = dataListener;
    }

    /**
     * Holds one inflated layout and its four bound views; onCreateView makes a new holder each
     * time.
     */
    class ExaddressViewHolder {
        @BindView(R.id.express_name_tv)
        TextView expressNameTv;

        @BindView(R.id.order_num_tv)
        TextView orderNumTv;

        @BindView(R.id.logistics_num_tv)
        TextView logisticsNumTv;

        @BindView(R.id.vertical_cftv)
        VerticalFlowTrackOneView verticalCftv;

        private final View contentView;

        public ExaddressViewHolder() {
            // getActivity supplies the inflation context, so the holder can be built only while
            // the fragment is attached.
            contentView = View.inflate(getActivity(), R.layout.exaddress_info_layout, null);
            // Binding fills the four annotated fields through the generated ViewBinding class for
            // this holder.
            ButterKnife.bind(this, contentView);
        }

        public View getContentView() {
            return contentView;
        }
    }

    /**
     * Null until onCreateView. Each view creation writes it, and the logistics reply callback
     * reads it.
     */
    private ExaddressViewHolder viewHolder;
}
