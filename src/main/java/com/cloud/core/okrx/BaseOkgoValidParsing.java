package com.cloud.core.okrx;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.cloud.core.Action;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.logger.Logger;

import java.lang.reflect.Method;

/**
 * Runs the checks that the requesting service method asks for with @ApiCheckAnnotation: a network
 * connection (IsNetworkValid) and a login token (IsTokenValid). The method is the nearest caller
 * on the stack that the service's class (or a superclass) declares with the annotation.
 */
public class BaseOkgoValidParsing {
    private static final BaseOkgoValidParsing INSTANCE = new BaseOkgoValidParsing();

    public static BaseOkgoValidParsing getInstance() {
        return INSTANCE;
    }

    /**
     * @param tokenAction puts the current login token into the service
     */
    public <T extends BaseService> OkRxValidParam check(Context context, T service, Action<T> tokenAction) {
        // Must be called directly from the annotated service method on the same thread, because
        // findCheck looks for that method on this call's stack.
        OkRxValidParam param = new OkRxValidParam();
        if (context == null || service == null) {
            // Returned untouched: no annotation, no login prompt, and flag never set true.
            return param;
        }
        ApiCheckAnnotation check = findCheck(service.getClass());
        param.setApiCheckAnnotation(check);
        if (tokenAction != null) {
            try {
                // The token is set before the checks, so the IsTokenValid test sees it.
                tokenAction.call(service);
            } catch (Exception ex) {
                // no cached user: no token
                service.setToken("");
            }
        }
        if (check != null && check.IsNetworkValid() && !isConnected(context)) {
            // With no network, flag stays unset and needLogin stays false, so no login callback
            // follows.
            return param;
        }
        if (check != null && check.IsTokenValid() && TextUtils.isEmpty(service.getToken())) {
            param.setNeedLogin(true);
            return param;
        }
        param.setFlag(true);
        return param;
    }

    private ApiCheckAnnotation findCheck(Class<?> serviceClass) {
        // Frames run from innermost outwards, so the nearest matching caller wins.
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            // Stops at BaseService, so its own methods are never matched.
            for (Class<?> c = serviceClass; c != null && c != BaseService.class; c = c.getSuperclass()) {
                if (!c.getName().equals(frame.getClassName())) {
                    continue;
                }
                for (Method m : c.getDeclaredMethods()) {
                    ApiCheckAnnotation a = m.getAnnotation(ApiCheckAnnotation.class);
                    // Matching is by name only, so overloads share the first annotated one found.
                    if (a != null && m.getName().equals(frame.getMethodName())) {
                        return a;
                    }
                }
            }
        }
        return null;
    }

    private boolean isConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception ex) {
            Logger.L.error(ex);
            return false;
        }
    }
}
