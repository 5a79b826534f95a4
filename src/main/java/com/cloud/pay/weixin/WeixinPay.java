package com.cloud.pay.weixin;

import android.content.Context;

import com.cloud.pay.request.PayRequest;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: hands the signed order to WeChat; WeChat answers through the app's wxapi entry activity.
 */
public class WeixinPay {
    private final IWXAPI api;

    public WeixinPay(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId);
        // The app id is registered with WeChat before any request is sent. It should match the
        // appid the order was signed for.
        api.registerApp(appId);
    }

    /**
     * @return false when WeChat did not take the request (e.g. not installed)
     */
    public boolean payOrder(PayRequest request) {
        PayReq req = new PayReq();
        req.appId = request.getAppid();
        req.partnerId = request.getPartnerid();
        req.prepayId = request.getPrepayid();
        req.packageValue = request.getPackageValue();
        req.nonceStr = request.getNoncestr();
        req.timeStamp = request.getTimestamp();
        req.sign = request.getSign();
        // True only means WeChat took the request. The payment result arrives later, through the
        // wxapi entry activity.
        return api.sendReq(req);
    }
}
