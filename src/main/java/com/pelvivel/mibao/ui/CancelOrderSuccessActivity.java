/*
 * Shows the result of a cancellation using the title, description, button text and status passed
 * in the launch bundle. onCreate binds the views, and initViews fills them and parses
 * CANCEL_STATUS. Both the button and the header's return icon lead to onConfirmClick, so either
 * path ends on the same screen.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.credit.CancelStatus;

import org.greenrobot.eventbus.EventBus;

/*
*取消成功
* */
public class CancelOrderSuccessActivity extends BaseActivity {
    @BindView(R.id.head_hv)
    HeadView headHv;
    @BindView(R.id.des_tv)
    TextView desTv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    /**
     * Remains None unless CANCEL_STATUS parses to another value, and only OrderCancel changes what
     * onConfirmClick does.
     */
    private CancelStatus cancelStatus = CancelStatus.None;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_order_success_view);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        headHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode mode, View headBackView) {
                if (HeadView.HeadBackTypeMode.returnIcon == mode) {
                    onConfirmClick();
                }
            }
        });
        this.cancelStatus = CancelStatus.getCancelStatus(this.getStringBundle("CANCEL_STATUS"));
        headHv.setSubjectText(this.getStringBundle("TITLE"));
        desTv.setText(this.getStringBundle("DES_INFO"));
        confirmBtn.setText(this.getStringBundle("EVENT_NAME"));
    }

    @OnClick(R.id.confirm_btn)
    public void onConfirmClick() {
        if (cancelStatus == CancelStatus.OrderCancel) {
            // For an order cancel only, posts this fixed string over the default EventBus to any
            // subscriber before leaving.
            EventBus.getDefault().post("ORDER_CANCEL_SUCCESS_FOR_CLOSE");
        }
        // Opens the tenancy list with 0 and then finishes this page so that Back does not return
        // here.
        MineTenancyActivity.startActivity(this.getActivity(), 0);
        RedirectUtils.finishActivity(this);
    }
}
