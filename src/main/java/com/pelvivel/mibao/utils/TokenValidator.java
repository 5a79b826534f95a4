/*
 * Builds the OkRxValidParam for a service call through BaseOkgoValidParsing, supplying an action
 * that copies the cached user's token onto the service instance.
 */
package com.pelvivel.mibao.utils;

import android.content.Context;

import com.cloud.core.Action;
import com.cloud.core.okrx.BaseOkgoValidParsing;
import com.cloud.core.okrx.BaseService;
import com.cloud.core.okrx.OkRxValidParam;
import com.pelvivel.mibao.cache.UserCacheManager;

/**
 * Description : token或者用户登录验证的的验证器
 */
public class TokenValidator {
    /**
     * 检测登录验证
     */
    public static <T extends BaseService> OkRxValidParam check(final Context context, T baseService) {
        return BaseOkgoValidParsing.getInstance().check(context, baseService, new Action<T>() {
            @Override
            public void call(T arg) {
                // The token is read from the user cache when the action runs, not when check is
                // called.
                arg.setToken(UserCacheManager.getDefault().getCacheUserInfo(context).getToken());
            }
        });
    }
}
