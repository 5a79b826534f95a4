package com.pelvivel.mibao.ui;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after an order is placed (and its freeze authorised): opens the rental orders or the home page.
 */
public class OrderSuccessActivity extends ResultNoticeActivity {
    /** The event that SelfSupportGoodsDetailsActivity and AuthorizationTureActivity close on. */
    public static final String CLOSE_ORDER_FLOW = "966939a9f81841558a4e0e52d6388590";

    /**
     * The notice page is built in super.onCreate before the order flow behind it is told to close.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the order is placed: the goods detail, the confirmation and the authorisation behind this close
        EventBus.getDefault().post(CLOSE_ORDER_FLOW);
    }

    @Override
    protected String getNoticeTitle() {
        return "下单成功";
    }

    @Override
    protected String getNoticeContent() {
        return "订单已提交，商家发货后会及时通知您";
    }

    @Override
    protected void onCheckClicked() {
        // Opens the rental order list on its first tab (index 0); ResultNoticeActivity.onClick
        // then closes this page.
        MineTenancyActivity.startActivity(getActivity(), 0);
    }
}
