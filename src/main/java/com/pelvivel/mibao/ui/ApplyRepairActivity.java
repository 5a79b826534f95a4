/*
 * Lets the user describe a device fault for an order and submit a repair application. The order
 * arrives as a JSON string extra, and onCreate parses it into a view model. Its order id is shown
 * on screen and later sent with the description, and its create time is passed on to the success
 * page. The submit tap checks the text, then calls the after-sales API. The API's overridden
 * onRepairResult either toasts the server message or opens the success page and closes this
 * screen.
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
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.AfterSalesApi;
import com.pelvivel.mibao.beans.ApiResponse;
import com.pelvivel.mibao.viewModels.SelledOrderInfoViewModel;

/**
 * 申请维修 of an insured order (the order row as JSON): the fault description is sent, then the
 * application-success page opens.
 */
public class ApplyRepairActivity extends BaseActivity {

    /**
     * Set in onCreate before any listener is registered, so both the submit click and the result
     * callback can read it.
     */
    private SelledOrderInfoViewModel order;

    /**
     * Callers pass the order serialized as JSON; it is stored under ORDER_JSON, the same key
     * onCreate reads back.
     */
    public static void startApplyRepairActivity(Activity activity, String orderJson) {
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_JSON", orderJson);
        RedirectUtils.startActivity(activity, ApplyRepairActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale_apply);
        order = JsonUtils.parse(getStringBundle("ORDER_JSON"), SelledOrderInfoViewModel.class);
        HeadView titleHv = (HeadView) findViewById(R.id.apply_title_hv);
        titleHv.setSubjectText("申请维修");
        titleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode typeMode, View v) {
                RedirectUtils.finishActivity(getActivity());
            }
        });
        // The shared after-sale layout has a reason field that the repair request never sends, so
        // it is hidden.
        findViewById(R.id.apply_reason_et).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.apply_order_tv)).setText(String.format("订单号:%s", order.getOrderId()));
        findViewById(R.id.apply_submit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String explanation = ((EditText) findViewById(R.id.apply_explanation_et)).getText().toString();
                // Only an empty string stops here with a toast; the text is not trimmed, so input
                // of only spaces passes.
                if (TextUtils.isEmpty(explanation)) {
                    ToastUtils.showShort(getActivity(), "请描述设备问题");
                    return;
                }
                // The last argument is passed as the literal "[]" string.
                repairRequest.requestApplyRepair(getActivity(), order.getOrderId(), explanation, "[]");
            }
        });
    }

    /**
     * Created with the activity, but its callback only fires after a request started from the
     * submit button.
     */
    private AfterSalesApi repairRequest = new AfterSalesApi() {
        @Override
        protected void onRepairResult(ApiResponse response) {
            // Only code "200" counts as success; any other code shows the server message and
            // leaves the form open for another try.
            if (!TextUtils.equals(response.getCode(), "200")) {
                ToastUtils.showShort(getActivity(), response.getMessage());
                return;
            }
            ChangeGoodsApplySuccessActivity.startChangeApplySuccessActivity(getActivity(), "维修申请已提交，请等待商家审核",
                    order.getCreateTime(), "维修");
            // Closing after starting the success page takes this form off the back stack.
            RedirectUtils.finishActivity(getActivity());
        }
    };
}
