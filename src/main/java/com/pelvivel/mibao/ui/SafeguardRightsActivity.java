/*
 * Runs one after-sales application. The static starter packs the title, order id and creation time
 * into extras. onCreate shows the title and order number and wires the submit button, and
 * submitting picks exchange or return by the title and calls the matching AfterSalesApi request.
 * The API answers through onReturnResult or onExchangeResult. Both go into applied, which either
 * shows the server message or opens the success page and closes this one.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.AfterSalesApi;
import com.pelvivel.mibao.beans.ApiResponse;

/**
 * The return ("申请退货") or exchange ("申请换货") application of an order, told apart by its title:
 * reason and description are sent, then the application-success page opens.
 */
public class SafeguardRightsActivity extends BaseActivity {

    /**
     * These keys must match the getStringBundle, getIntBundle and getLongBundle reads below; the
     * title both labels the page and chooses the request.
     */
    public static void startSafeguardRightsActivity(Activity activity, String title, int orderId, long createTime) {
        Bundle bundle = new Bundle();
        bundle.putString("TITLE", title);
        bundle.putInt("ORDER_ID", orderId);
        bundle.putLong("CREATE_TIME", createTime);
        RedirectUtils.startActivity(activity, SafeguardRightsActivity.class, bundle);
    }

    private boolean isExchange() {
        // Only the exact title 申请换货 means exchange; any other title, including a missing one,
        // sends a return.
        return TextUtils.equals(getStringBundle("TITLE"), "申请换货");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_apply);
        HeadView titleHv = (HeadView) findViewById(R.id.apply_title_hv);
        titleHv.setSubjectText(getStringBundle("TITLE"));
        titleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {
                RedirectUtils.finishActivity(getActivity());
            }
        });
        ((TextView) findViewById(R.id.apply_order_tv)).setText(String.format("订单号:%s", getIntBundle("ORDER_ID")));
        findViewById(R.id.apply_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are read fresh on each tap, so edits made after a failed submit are
                // picked up.
                String reason = ((EditText) findViewById(R.id.apply_reason_et)).getText().toString();
                String explanation = ((EditText) findViewById(R.id.apply_explanation_et)).getText().toString();
                // Only the reason is required; an empty explanation is sent as it is. The fourth
                // argument is always the literal empty JSON array.
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.showShort(getActivity(), "请填写申请原因");
                    return;
                }
                if (isExchange()) {
                    applyRequest.requesApplyExchange(getActivity(), getIntBundle("ORDER_ID"), explanation, "[]", reason);
                } else {
                    applyRequest.requestApplyReturn(getActivity(), getIntBundle("ORDER_ID"), explanation, "[]", reason);
                }
            }
        });
    }

    private void applied(ApiResponse response, String serviceType) {
        // Success means the code string is exactly 200; any other code shows the server's message
        // and leaves the form open for another try.
        if (!TextUtils.equals(response.getCode(), "200")) {
            ToastUtils.showShort(getActivity(), response.getMessage());
            return;
        }
        // The service type, 退货 or 换货, comes from which callback fired, not from the title; the
        // creation time is the extra passed to the starter.
        ChangeGoodsApplySuccessActivity.startChangeApplySuccessActivity(getActivity(), "申请已提交，请等待商家审核",
                getLongBundle("CREATE_TIME"), serviceType);
        // Closed after starting the success page, so going back from that page skips this form.
        RedirectUtils.finishActivity(getActivity());
    }

    /**
     * As a field initialiser it exists before onCreate, so the submit listener can always use it.
     */
    private AfterSalesApi applyRequest = new AfterSalesApi() {
        @Override
        protected void onReturnResult(ApiResponse response) {
            applied(response, "退货");
        }

        @Override
        protected void onExchangeResult(ApiResponse response) {
            applied(response, "换货");
        }
    };
}
