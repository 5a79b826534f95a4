/*
 * Shows a rental order's return merchant details in three text views. Order data arrives by an
 * EventBus RentOrder event, a "REFRESH" call carrying "DETAIL_INFO", or a pull from the
 * DetailCallback once the view exists, and all three end in onEventMainThread. The viewCreated and
 * dataLoaded flags keep data off the views until they are bound and skip a needless pull.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.utils.BundleMap;
import com.cloud.core.logger.Logger;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.RentOrder;
import com.pelvivel.mibao.beans.ReturnMerchantInfo;
import com.pelvivel.mibao.callbacks.DetailCallback;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;

import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturningFragment extends BaseFragment  {

    private ReturningViewHolder viewHolder = null;

    private DetailCallback orderListener = null;

    /**
     * viewCreated guards every view access; dataLoaded marks that order data was already pushed,
     * so loadDetailInfo does not pull again.
     */
    private boolean viewCreated = false, dataLoaded = false;

    public static ReturningFragment newInstance() {
        return newInstance(new ReturningFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JoinPoint joinPoint = Factory.makeJP(executionPoint, this, this, new Object[]{inflater, container, savedInstanceState});
        // view creation runs through the analytics aspect, which calls inflateContent via the closure
        FragmentAspectj aspectj = FragmentAspectj.aspectOf();
        Object[] closureArgs = {this, inflater, container, savedInstanceState, joinPoint};
        // The aspect runs the closure, which ends in inflateContent, and the object it returns is
        // the holder's content view.
        return (View) aspectj.fragmentOnCreateViewMethod(new ReturningViewCreator(closureArgs).linkClosureAndJoinPoint(69648));
    }

    /**
     * Builds a fresh holder on each call, replacing any earlier one, and returns the view that
     * holder inflated and bound.
     */
    static final View inflateContent(ReturningFragment instances, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        instances.viewHolder = instances.new ReturningViewHolder();
        return instances.viewHolder.getContentView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RentOrder orderInfo) {
        try {
            // Null orders and events that come before onViewCreated are dropped, since the
            // holder's views may not exist yet.
            if (orderInfo == null || !viewCreated)
                return;
            ReturnMerchantInfo merchantInfo = orderInfo.getOrderReturnMerchantInfoBean();
            // Without merchant info the views keep their previous text and dataLoaded stays as it
            // was.
            if (merchantInfo != null) {
                dataLoaded = true;
                viewHolder.payeeTv.setText(merchantInfo.getMerchantName());
                viewHolder.paymentAccountTv.setText(merchantInfo.getReceiveAddress());
                viewHolder.refundAmountTv.setText(merchantInfo.getContact());
            }
        } catch (Exception e) {
            // Failures while filling the views are logged, not thrown to the caller or to
            // EventBus.
            Logger.L.error(e);
        }
    }

    @Override
    public void onFragmentCall(String action, BundleMap params) {
        // Ignored until the view exists; dataLoaded is set even if the passed order turns out null
        // or has no merchant info.
        if (Objects.equals(action, "REFRESH") && viewCreated) {
            dataLoaded = true;
            onEventMainThread((RentOrder) params.getObject("DETAIL_INFO"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checked first because the view can be created again while the fragment is still
        // registered, and registering twice makes EventBus throw.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        viewCreated = true;
        // Cleared on every view creation so that loadDetailInfo pulls data into the new views.
        dataLoaded = false;
        loadDetailInfo();
    }

    public void setOnOrderDataListener(DetailCallback orderListener) {
        this.orderListener = orderListener;
    }

    private void loadDetailInfo() {
        // If no listener is set yet, nothing is shown until an event or a REFRESH call arrives.
        if (!dataLoaded && orderListener != null) {
            onEventMainThread(orderListener.getDetailInfo());
        }
    }

    class ReturningViewHolder {

        @BindView(R.id.payee_tv)
        TextView payeeTv;
        @BindView(R.id.payment_account_tv)
        TextView paymentAccountTv;
        @BindView(R.id.refund_amount_tv)
        TextView refundAmountTv;

        private View contentView = null;

        ReturningViewHolder() {
            contentView = View.inflate(getActivity(), R.layout.returning_goods_info_view, null);
            ButterKnife.bind(this, contentView);
        }

        public View getContentView() {
            return contentView;
        }
    }

    /**
     * Must stay above the static block: static initializers run in text order, so moving this line
     * below would reset the value to null after initExecutionPoint.
     */
    private static JoinPoint.StaticPart executionPoint = null;

    static {
        initExecutionPoint();
    }

    private static void initExecutionPoint() {
        Factory factory = new Factory("ReturningFragment.java", ReturningFragment.class);
        // Describes the public onCreateView(LayoutInflater, ViewGroup, Bundle) returning View,
        // which onCreateView uses to build its join point.
        executionPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.pelvivel.mibao.fragments.ReturningFragment",
                "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 42);
    }


}
