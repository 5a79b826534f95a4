/*
 * Lets the user choose one reason for cancelling a lease order and submits it. onCreate sets the
 * data-binding layout and binds the submit click through ButterKnife. initViews then hands a fixed
 * list of seven reason models to CancelOrderReasonAdapter, and the same list is later scanned for
 * the checked item. onSubmitClick sends the order id from the launch bundle and the chosen reason
 * through cancelCallback. On success, the callback opens the success screen, requests list and
 * detail refreshes, and finishes this page.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.beans.BaseBean;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.LoadingDialog;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.CancelOrderReasonAdapter;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.credit.CancelStatus;
import com.pelvivel.mibao.databinding.CancelOrderViewBinding;
import com.pelvivel.mibao.utils.RefreshEvents;
import com.pelvivel.mibao.viewModels.ReasonItemModel;

import java.util.ArrayList;
import java.util.List;

/*
*租赁订单取消原因
* */
public class CancelOrderActivity extends BaseActivity {

    private LoadingDialog loadingDialog = new LoadingDialog();
    /**
     * The adapter receives this list by reference, and initReasons fills it in place after the
     * adapter is built.
     */
    private List<ReasonItemModel> reasons = new ArrayList<>();
    private CancelOrderViewBinding binding = null;
    private CancelOrderReasonAdapter reasonAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.cancel_order_view);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        reasonAdapter = new CancelOrderReasonAdapter(this, reasons, R.layout.cancel_order_list_item_view, 6);
        binding.setAdapter(reasonAdapter);

        binding.headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode mode, View headBackView) {
                if (HeadView.HeadBackTypeMode.returnIcon == mode) {
                    RedirectUtils.finishActivity(getActivity());
                }
            }
        });

        loadingDialog.showDialog(this, R.string.loading_just,null);
        initReasons();
        // The list was empty when the adapter was created, so the adapter must be told that its
        // items changed.
        reasonAdapter.notifyDataSetChanged();
        loadingDialog.dismiss();
    }

    private void initReasons() {
        reasons.add(new ReasonItemModel(1, "我不想租了", "", false, false));
        reasons.add(new ReasonItemModel(2, "商品规格选错了", "", false, false));
        reasons.add(new ReasonItemModel(3, "收货地址写错了", "", false, false));
        reasons.add(new ReasonItemModel(4, "支付有问题", "", false, false));
        reasons.add(new ReasonItemModel(5, "我要重新下单", "", false, false));
        reasons.add(new ReasonItemModel(6, "测试下单/误下单", "", false, false));
        // The seventh entry differs from the others only in its last argument. onSubmitClick
        // treats an item whose isOtherReason is true as needing typed text from the adapter.
        reasons.add(new ReasonItemModel(7, "其它原因", "", false, true));
    }

    @OnClick(R.id.submit_btn)
    public void onSubmitClick(View view) {
        try {
            // Only the first checked item counts, and any later checked items are ignored.
            ReasonItemModel selected = null;
            for (ReasonItemModel item : reasons) {
                if (item.isChk()) {
                    selected = item;
                    break;
                }
            }
            // Submission stops with a toast asking for a reason in two cases: nothing is checked,
            // or the free-text choice is checked while the adapter's text is empty. For example,
            // checking item 7 without typing shows the toast and sends nothing.
            if (selected == null || (selected.isOtherReason() && TextUtils.isEmpty(reasonAdapter.getOtherReason()))) {
                ToastUtils.showLong(this, "请选择取消原因");
                return;
            }

            if (selected.isOtherReason()) {
                // Stores the typed text on the model so that getReason below returns what the user
                // wrote.
                selected.setReason(reasonAdapter.getOtherReason());
            }
            loadingDialog.showDialog(this, R.string.submiting_just, null);
            // The order id is read under the same key that the static startActivity writes.
            long orderId = this.getLongBundle("ORDER_ID");
            cancelCallback.cancelLeaseOrder(this, orderId, selected.getReason());
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    /**
     * On success, the callback passes the texts and the OrderCancel status as a string, which
     * CancelOrderSuccessActivity parses back. It then asks the order list, at the POSITION saved
     * at launch, and the order detail to refresh before this page finishes.
     */
    private ServiceRequests cancelCallback = new ServiceRequests() {
        @Override
        protected void handleResult(BaseBean baseBean) {
            Bundle params = new Bundle();
            params.putString("TITLE", "取消订单");
            params.putString("DES_INFO", "订单取消成功");
            params.putString("EVENT_NAME", "返回我的订单");
            params.putString("CANCEL_STATUS", String.valueOf(CancelStatus.OrderCancel));
            RedirectUtils.startActivity(getActivity(), CancelOrderSuccessActivity.class, params);
            RefreshEvents.refreshOrderList(getIntBundle("POSITION"));
            RefreshEvents.refreshOrderDetail();
            RedirectUtils.finishActivity(getActivity());
        }

        @Override
        protected void onRequestCompleted() {
            loadingDialog.dismiss();
        }
    };

    /**
     * Entry point that stores the order id and list position under the keys this screen reads
     * back.
     */
    public static void startActivity(Activity activity, long orderId, int position) {
        Bundle params = new Bundle();
        params.putLong("ORDER_ID", orderId);
        params.putInt("POSITION", position);
        RedirectUtils.startActivity(activity, CancelOrderActivity.class, params);
    }
}
