// Stand-in for the Umeng common SDK (com.umeng.commonsdk), which is not served: it keeps the app key
// and channel locally; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static String appKey = "";
    private static String channel = "";

    public static void init(Context context, String key, String channelName, int deviceType, String pushSecret) {
        if (key != null) appKey = key;
        if (channelName != null) channel = channelName;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        init(context, null, null, deviceType, pushSecret);
    }
}
