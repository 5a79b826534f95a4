// Stand-in for RongCloud's push SDK (io.rong.push), which is not served.
package io.rong.push;

import android.content.Context;

/**
 * Stand-in for RongCloud's io.rong.push.RongPushClient. Pushes come from the vendor's push service,
 * which is not here, so init registers nothing and the app's push receiver gets no pushes from it.
 */
public class RongPushClient {
    public static void init(Context context, String appKey) {
    }
}
