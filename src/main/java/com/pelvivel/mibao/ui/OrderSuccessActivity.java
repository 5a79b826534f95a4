package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.themes.HeadView;
import com.cloud.basicfun.themes.OnHeadBackClickListener;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after an order is placed (and its freeze authorised): opens the rental orders or the home page.
 */
public class OrderSuccessActivity extends BaseActivity implements View.OnClickListener {
    /** The event that SelfSupportGoodsDetailsActivity and AuthorizationTureActivity close on. */
    public static final String CLOSE_ORDER_FLOW = "966939a9f81841558a4e0e52d6388590";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_notice);
        HeadView titleHv = (HeadView) findViewById(R.id.result_title_hv);
        titleHv.setSubjectText("下单成功");
        ((TextView) findViewById(R.id.result_content_tv)).setText("订单已提交，商家发货后会及时通知您");
        titleHv.setOnHeadBackClickListener(new OnHeadBackClickListener() {
            @Override
            public void onBackClick(HeadView.HeadBackTypeMode mode, View headBackView) {
                RedirectUtils.finishActivity(getActivity());
            }
        });
        findViewById(R.id.check_order_tv).setOnClickListener(this);
        findViewById(R.id.return_home_tv).setOnClickListener(this);
        // the order is placed: the goods detail, the confirmation and the authorisation behind this close
        EventBus.getDefault().post(CLOSE_ORDER_FLOW);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.check_order_tv) {
            MineTenancyActivity.startActivity(getActivity(), 0);
        } else {
            RedirectUtils.startActivity(getActivity(), Main.class);
        }
        RedirectUtils.finishActivity(getActivity());
    }
}
