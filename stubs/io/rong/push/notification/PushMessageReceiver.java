// Stand-in for RongCloud's push SDK (io.rong.push), which is not served.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for RongCloud's io.rong.push.notification.PushMessageReceiver: a broadcast receiver that
 * hands a push (extras "targetId", "pushContent"; action ending in "CLICKED" for a click) to the app.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public abstract boolean onNotificationMessageArrived(Context context, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushNotificationMessage message);

    @Override
    public void onReceive(Context context, Intent intent) {
        PushNotificationMessage m = new PushNotificationMessage(intent.getStringExtra("targetId"), intent.getStringExtra("pushContent"));
        if (intent.getAction() != null && intent.getAction().endsWith("CLICKED")) {
            onNotificationMessageClicked(context, m);
        } else {
            onNotificationMessageArrived(context, m);
        }
    }
}
