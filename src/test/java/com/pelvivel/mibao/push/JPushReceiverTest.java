/*
 * Hands push messages to JPushInterface inside the Robolectric application and inspects the one
 * notification the app posts. The test reads the notification's title and, through the intent
 * saved in its content PendingIntent, which activity it opens and with what extras. A goods-detail
 * scheme opens the goods details screen with the id taken from its query. A scheme with no
 * matching screen falls back to Main. Each test waits in awaitNotification before asserting,
 * because the notification can appear only after main-looper work.
 */
package com.pelvivel.mibao.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pelvivel.mibao.ui.Main;
import com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import cn.jpush.android.api.JPushInterface;

/** A pushed message through JPushReceiver becomes a notification that opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shadow of the system notification manager, used to count and read the notifications the app
     * posts.
     */
    private final ShadowNotificationManager notifications =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    @Test
    public void noticeOpensTheScreenOfItsScheme() throws Exception {
        // The first argument is the message JSON with title and content; the second is the extras
        // JSON, whose scheme decides which screen the notification opens.
        JPushInterface.deliver(app, "{\"title\":\"Back in stock\",\"content\":\"Phone A is available again\"}",
                "{\"cmt\":\"notice\",\"cms\":\"alert\",\"scheme\":\"/goodsDetail?goodsId=101\"}");
        Notification n = awaitNotification();
        assertEquals("Back in stock", n.extras.getString(Notification.EXTRA_TITLE));
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SelfSupportGoodsDetailsActivity.class.getName(), opens.getComponent().getClassName());
        // The goodsId=101 query parameter arrives as the int extra GOODS_ID, so 101 is expected;
        // the default 0 would mean the extra is missing.
        assertEquals(101, opens.getIntExtra("GOODS_ID", 0));
    }

    @Test
    public void noticeWithAnUnknownSchemeOpensTheMainScreen() throws Exception {
        JPushInterface.deliver(app, "{\"title\":\"Hello\",\"content\":\"News\"}",
                "{\"cmt\":\"notice\",\"cms\":\"rich\",\"scheme\":\"/noSuchPage\"}");
        Intent opens = shadowOf(awaitNotification().contentIntent).getSavedIntent();
        assertEquals(Main.class.getName(), opens.getComponent().getClassName());
    }

    /**
     * Runs queued main-looper work and sleeps 10 ms per round, for at most 500 rounds (about five
     * seconds). It then requires exactly one notification, so a duplicate post also fails.
     */
    private Notification awaitNotification() throws InterruptedException {
        for (int i = 0; i < 500 && notifications.size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, notifications.size());
        return notifications.getAllNotifications().get(0);
    }
}
