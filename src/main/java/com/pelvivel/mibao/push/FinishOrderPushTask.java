/*
 * Push task for silent messages. It parses the bundle into a PushMessage. When the key is
 * alsoMachine and the content is a successful PayResult, it posts a FlagEvent keyed FINISH_ORDER
 * with the order id on the default EventBus for subscribers to act on.
 */
package com.pelvivel.mibao.push;

import android.content.Context;
import android.os.Bundle;

import com.cloud.basicfun.beans.FlagEvent;
import com.pelvivel.mibao.beans.PayResult;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理订单完成的推送任务
 */
public class FinishOrderPushTask extends BasePushTask {
    private Context context = null;
    private Bundle extras = null;

    public FinishOrderPushTask(Context context, Bundle extras) {
        this.context = context;
        this.extras = extras;
    }

    /**
     * 在订单完成的时候，推送订单完成的消息
     */
    private void postFinishOrder(PayResult payResult) {
        if (payResult != null && payResult.isSuccess()) { //支付成功
            FlagEvent<String> flagEvent = new FlagEvent<>();
            flagEvent.setKey("FINISH_ORDER");
            flagEvent.setData(payResult.getOrderId());
            EventBus.getDefault().post(flagEvent); //事件推送
        }
    }

    @Override
    public void run() {
        PushMessage pushMessage = getAndValidPushContent(extras);
        if (pushMessage != null) {
            switch (pushMessage.getMsgKey()) {
                case "alsoMachine":
                    // The content field is a plain Object, so this check keeps any other content
                    // type away from the cast.
                    if (pushMessage.getContent() instanceof PayResult) {
                        postFinishOrder((PayResult) pushMessage.getContent());
                    }
                    break;
            }
        }
    }
}
