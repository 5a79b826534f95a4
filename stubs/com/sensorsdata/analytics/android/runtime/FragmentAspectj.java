// Stand-in for Sensors Analytics (com.sensorsdata.analytics), which is not served: events are recorded
// locally in memory; nothing is sent anywhere.
package com.sensorsdata.analytics.android.runtime;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.ProceedingJoinPoint;
import org.json.JSONObject;

/** Around advice for Fragment.onCreateView: runs it, then records the fragment's view screen. */
public class FragmentAspectj {
    private static final FragmentAspectj INSTANCE = new FragmentAspectj();

    public static FragmentAspectj aspectOf() {
        return INSTANCE;
    }

    public Object fragmentOnCreateViewMethod(ProceedingJoinPoint joinPoint) {
        Object view;
        try {
            view = joinPoint.proceed();
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
        Object fragment = joinPoint.getTarget();
        SensorsDataAPI.sharedInstance().track("$AppViewScreen", new JSONObject(), "$screen_name",
                fragment == null ? "" : fragment.getClass().getName());
        return view;
    }
}
