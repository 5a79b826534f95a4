/*
 * Adds a requestObject overload to BaseService that fills in what every call shares. It supplies a
 * token-validation parameter from TokenValidator, a resolver that maps command strings to base
 * URLs read from ServerConfigManager, and a handler that posts an event when a call reports the
 * user is not logged in.
 */
package com.pelvivel.mibao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.core.Func1;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.beans.UnLoginCallInfo;
import com.cloud.core.okrx.BaseService;
import com.cloud.core.okrx.BaseSubscriber;
import com.cloud.core.okrx.OnUnLoginCallInfoListener;
import com.pelvivel.mibao.config.ServerConfigManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Description : 直接返回对象的OkGo请求服务类
 */
public class ObjectRequestService extends BaseService {

    /**
     * 使用当前OkGo请求的方式
     */
    public <I, S extends BaseService> void requestObject(Context context, Class<I> clasz, S baseService, BaseSubscriber subscriber, Func1<I, RetrofitParams> callback) {
        // The caller's subscriber and parameter builder are passed through unchanged.
        requestObject(context, clasz, baseService, subscriber, TokenValidator.check(context, baseService), new Func1<String, String>() {
            @Override
            public String call(String cmd) {
                // The server config is set up again before each lookup, and unmatched commands
                // resolve to an empty string.
                ServerConfigManager.getInstance().configInstance(null);
                if (TextUtils.equals(cmd, "1197243083")) {
                    return ServerConfigManager.getInstance().getBasicConfigBean().getApiUrl();
                } else if (TextUtils.equals(cmd, "187761878")) {
                    return ServerConfigManager.getInstance().getBasicConfigBean().getH5Url();
                }
                return "";
            }
        }, callback, new OnUnLoginCallInfoListener() {
            @Override
            public void onCallInfo(UnLoginCallInfo callInfo) {
                // The call info is ignored; only a fixed string event is posted.
                EventBus.getDefault().post("b98824ef033f41799bc9b894cf00d157");
            }
        });
    }
}
