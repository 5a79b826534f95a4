// Stand-in for the JPush SDK (cn.jpush.android.api), which is not served: there is no push server;
// deliver() hands a message to the app the way the push service does, as a broadcast to the app.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    private static String alias = "";

    /** Stores the device alias the (absent) push server would address messages to. */
    public static void setAlias(Context context, int sequence, String value) {
        // Only kept in a field here, unlike the JPush SDK, which registers the alias with its push
        // server.
        alias = value == null ? "" : value;
    }

    /**
     * Delivers a notification: message is the JSON body, extras the JSON extras (with "cmt").
     */
    public static void deliver(Context context, String message, String extras) {
        context.sendBroadcast(new Intent(ACTION_NOTIFICATION_RECEIVED).setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE, message).putExtra(EXTRA_EXTRA, extras));
    }
}
