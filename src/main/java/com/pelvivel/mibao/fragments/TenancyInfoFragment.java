/*
 * Shows the lease details of one rental order in this fragment's text views and opens its lease
 * service agreement in a web view. The order arrives as a RentOrder by three routes: an EventBus
 * post delivered on the main thread, a "REFRESH" fragment call carrying it under "DETAIL_INFO",
 * and the DetailCallback given to setOnOrderDataListener, which is read once the view exists. All
 * three end in onEventMainThread, which writes to views only while viewCreated is true.
 * onDestroyView resets viewCreated and dataLoaded, so a recreated view is filled again from the
 * listener.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.utils.BundleMap;
import com.cloud.core.enums.DateFormatEnum;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.DateUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.beans.LeaseInfo;
import com.pelvivel.mibao.beans.RentOrder;
import com.pelvivel.mibao.callbacks.DetailCallback;
import com.pelvivel.mibao.ui.H5WebViewActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TenancyInfoFragment extends BaseFragment {


    @BindView(R.id.tenancy_merchant_tv)
    TextView tenancyMerchantTv;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.order_lease_tv)
    TextView orderLeaseTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.start_tenancy_time_tv)
    TextView startTenancyTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.contact_personal_tv)
    TextView contactPersonalTv;
    @BindView(R.id.contact_tel_tv)
    TextView contactTelTv;
    @BindView(R.id.contact_address_tv)
    TextView contactAddressTv;
    @BindView(R.id.tanancy_look)
    TextView tanancyLook;
    @BindView(R.id.tanancy_look_space)
    Space tanancyLookSpace;
    @BindView(R.id.tanancy_look_layout)
    LinearLayout tanancyLookLayout;
    @BindView(R.id.deliver_type_tv)
    TextView deliverTypeTv;
    @BindView(R.id.shop_info_tv)
    TextView shopInfoTv;
    @BindView(R.id.shop_info_layout)
    LinearLayout shopInfoLayout;
    /**
     * Source of the detail read by loadDetailIfNeeded; while it is null, the view is filled only
     * by events or fragment calls.
     */
    private DetailCallback orderListener = null;
    /**
     * True from onViewCreated to onDestroyView, so an order arriving while no view is bound is
     * dropped instead of written to views.
     */
    private boolean viewCreated = false;
    /**
     * Set once details are shown, so loadDetailIfNeeded does not fill the same view a second time.
     */
    private boolean dataLoaded = false;
    /**
     * Shown by the agreement click handler and dismissed by requestCallback when the request
     * finishes, so both must use this one instance.
     */
    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * Request object for the agreement HTML; its completion hook runs the inherited behaviour
     * first and then closes the loading dialog.
     */
    private ServiceRequests requestCallback =
            new ServiceRequests() {
                @Override
                protected void onRequestCompleted() {
                    super.onRequestCompleted();
                    loadingDialog.dismiss();
                }
            };

    public TenancyInfoFragment() {
    }

    public static TenancyInfoFragment newInstance() {
        return newInstance(new TenancyInfoFragment());
    }

    /** The body {@link TenancyInfoViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View createView(TenancyInfoFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view; passing
        // container still lets its layout params apply.
        View rootView = inflater.inflate(R.layout.tenancy_info_view, container,
                false);
        // Binding here, before returning, means every field is set by the time onViewCreated fills
        // them.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView keeps the subscription across a
        // view rebuild; events in between are ignored because viewCreated is false.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags drops events while no view exists and lets the next onViewCreated
        // reload from the listener.
        viewCreated = false;
        dataLoaded = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RentOrder rentOrder) {
        // Any exception while filling is logged, and views after the failing line keep their
        // previous text.
        try {
            if (rentOrder != null && viewCreated) {
                LeaseInfo leaseInfo = rentOrder.getOrderLeaseInfo();
                if (leaseInfo != null) {
                    dataLoaded = true;
                    tenancyMerchantTv.setText(leaseInfo.getMerchantName());
                    orderNumberTv.setText(leaseInfo.getOrderNumber());
                    // String.valueOf is needed because setText(int) would treat the number as a
                    // string resource id.
                    orderLeaseTv.setText(String.valueOf(leaseInfo.getPayNum()));
                    orderTimeTv.setText(DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, leaseInfo.getCreateTime()));

                    // A start time of 0 is treated as unset and shown as "-"; the expiry time
                    // below follows the same rule.
                    startTenancyTimeTv.setText(leaseInfo.getLeaseStartTime() == 0 ? "-" : DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, leaseInfo.getLeaseStartTime()));

                    endTimeTv.setText(leaseInfo.getLeaseExpireTime() == 0 ? "-" : DateUtils.getDate(DateFormatEnum.YYYYMMDDHHMMSS, leaseInfo.getLeaseExpireTime()));

                    contactPersonalTv.setText(leaseInfo.getContact());
                    contactTelTv.setText(leaseInfo.getPhone());
                    contactAddressTv.setText(leaseInfo.getReceiveAddress());
                    deliverTypeTv.setText(leaseInfo.getDeliveryWayStr());
                    //取消租赁订单没有租赁服务协议
                    if (rentOrder.getState().contains("cancel")) {
                        tanancyLookLayout.setVisibility(View.GONE);
                        tanancyLookSpace.setVisibility(View.VISIBLE);
                    } else {
                        tanancyLookLayout.setVisibility(View.VISIBLE);
                        tanancyLookSpace.setVisibility(View.GONE);
                    }
                    // The click listener is replaced on each event and captures this rentOrder, so
                    // a click uses the latest order shown.
                    tanancyLook.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the sign state is "waiting", the agreement HTML is fetched by
                            // order id and shown as HTML; otherwise the stored agreement URL is
                            // opened directly.
                            if (TextUtils.equals(rentOrder.getOrderLeaseInfo().getSignState(), "waiting")) {
                                loadingDialog.showDialog(getActivity(), "请稍候", null);
                                requestCallback.orderIsmtAgmtToView(getActivity(), rentOrder.getId(), new OnSuccessfulListener<String>() {
                                    @Override
                                    public void onSuccessful(String data, String originalCode, Object extra) {
                                        H5WebViewActivity.startActivityForHtml(getActivity(), H5WebViewActivity.class, data, "用户租赁及服务协议", true, "", false);
                                    }
                                });
                            } else {
                                H5WebViewActivity.startActivityForUrl(getActivity(), H5WebViewActivity.class, rentOrder.getOrderLeaseInfo().getIsmtAgmtUrl(), "用户租赁及服务协议");
                            }
                        }
                    });
                    // The shop row is visible only for shop orders, but its text is set either
                    // way, for example "Main St 1 / 5550100".
                    shopInfoLayout.setVisibility(leaseInfo.isShop() ? View.VISIBLE : View.GONE);
                    shopInfoTv.setText(String.format("%s / %s", rentOrder.getShopAddress(), rentOrder.getShopPhone()));
                }

            }

        } catch (Exception ex) {
            Logger.L.error(ex);
        }
    }

    @Override
    public void onFragmentCall(String action, BundleMap data) {
        // Any other action is ignored, as is a refresh while no view exists.
        if (TextUtils.equals(action, "REFRESH")) {
            if (viewCreated) {
                dataLoaded = true;
                // The bundle must hold a RentOrder under "DETAIL_INFO"; any other type throws
                // here, outside the try in onEventMainThread.
                onEventMainThread((RentOrder) data.getObject("DETAIL_INFO"));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws when the same subscriber registers twice, and this fragment stays
        // registered across view rebuilds until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // viewCreated must be set before loadDetailIfNeeded, or onEventMainThread would drop the
        // listener's order.
        viewCreated = true;
        loadDetailIfNeeded();
    }

    // Shows the detail already held by the listener if nothing has been displayed yet
    private void loadDetailIfNeeded() {
        if (!dataLoaded && orderListener != null) {
            onEventMainThread(orderListener.getDetailInfo());
        }
    }

    /**
     * The listener is read only from onViewCreated, so it must be set before the view is created
     * to fill the first view.
     */
    public void setOnOrderDataListener(DetailCallback listener) {
        this.orderListener = listener;
    }
}
