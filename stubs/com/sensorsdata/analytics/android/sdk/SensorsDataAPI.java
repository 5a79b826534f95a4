// Stand-in for Sensors Analytics (com.sensorsdata.analytics), which is not served: events are recorded
// locally in memory; nothing is sent anywhere.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();
    private final List<JSONObject> events = new ArrayList<>();
    private String loginId = "";

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public synchronized void login(String loginId) {
        this.loginId = loginId == null ? "" : loginId;
    }

    public void trackViewScreen(String url, JSONObject properties) {
        track("$AppViewScreen", properties == null ? new JSONObject() : properties, "$url", url);
    }

    /** Records the event with the given extra property and the signed-in user. */
    public synchronized void track(String event, JSONObject properties, String key, Object value) {
        try {
            events.add(new JSONObject().put("event", event).put("distinct_id", loginId)
                    .put("properties", new JSONObject(properties.toString()).put(key, value)));
        } catch (Exception e) {
            // a property that is not JSON: the event is dropped
        }
    }

    public synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }
}
