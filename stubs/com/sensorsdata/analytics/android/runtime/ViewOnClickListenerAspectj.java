// Stand-in for Sensors Analytics (com.sensorsdata.analytics), which is not served: events are recorded
// locally in memory; nothing is sent anywhere.
package com.sensorsdata.analytics.android.runtime;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.aspectj.lang.JoinPoint;
import org.json.JSONObject;

/** After advice for ButterKnife @OnClick methods: records the click. */
public class ViewOnClickListenerAspectj {
    private static final ViewOnClickListenerAspectj INSTANCE = new ViewOnClickListenerAspectj();

    public static ViewOnClickListenerAspectj aspectOf() {
        return INSTANCE;
    }

    public void onButterknifeClickAOP(JoinPoint joinPoint) {
        Object target = joinPoint.getTarget();
        SensorsDataAPI.sharedInstance().track("$AppClick", new JSONObject(), "$element_id",
                (target == null ? "" : target.getClass().getName()) + "#" + joinPoint.getSignature());
    }
}
