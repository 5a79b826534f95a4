/*
 * Starts a local TestServer per test, points the API address at it and logs a phone in by SMS code
 * over plain HTTP. The returned token and user id are stored in the user cache, so the app talks
 * to the backend as that user. The test then broadcasts a message-arrived intent straight to
 * RongPushNotice and waits for the notification. It checks the notification text, and that the
 * notification opens ChatActivity with the sender's target id and the name "Corner Rentals", a
 * name the broadcast itself does not carry. setUp has to finish before the broadcast, and tearDown
 * stops the server after every test.
 */
package com.pelvivel.mibao.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.cache.UserInfo2;
import com.pelvivel.mibao.config.ServerConfigManager;
import com.pelvivel.mibao.ui.ChatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import server.TestServer;

/** A chat push through RongPushNotice becomes a notification that opens the chat with its sender. */
@RunWith(RobolectricTestRunner.class)
public class RongPushNoticeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // The API address lives in a process-wide singleton, so each test redirects it to the
        // server it just started.
        ServerConfigManager.getInstance().getBasicConfigBean().setApiUrl(server.base());
        String phone = "13700000009";
        // With a null form, post sends a bodiless GET, HttpURLConnection's default method, which
        // asks the server to issue a code.
        post("/userLogins/sendCode?phone=" + phone, null);
        // The code is read back from the server's record of the last SMS for this phone; the login
        // answer's data object carries the token and user id.
        JSONObject data = JSON.parseObject(post("/userLogins/sms/login", "phone=" + phone + "&code=" + server.lastSmsCode(phone))).getJSONObject("data");
        // Starts from whatever the cache already holds and overwrites only the token and user id
        // before saving it back.
        UserInfo2 user = UserCacheManager.getDefault().getCacheUserInfo(app);
        user.setToken(data.getString("token"));
        user.setUserId(data.getLongValue("userId"));
        UserCacheManager.getDefault().setCacheUserInfo(app, user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void messageFromAShopOpensTheChatWithIt() throws Exception {
        // setClass makes the broadcast explicit, so only RongPushNotice receives it; targetId and
        // pushContent are the extras the notice turns into a notification.
        app.sendBroadcast(new Intent("io.rong.push.intent.MESSAGE_ARRIVED").setClass(app, RongPushNotice.class)
                .putExtra("targetId", "M1").putExtra("pushContent", "Is the camera still free?"));
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Polls up to 500 rounds of idling the main looper and sleeping 10 ms until a notification
        // is posted.
        for (int i = 0; i < 500 && notifications.size() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, notifications.size());
        Notification n = notifications.getAllNotifications().get(0);
        assertEquals("Is the camera still free?", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), opens.getComponent().getClassName());
        // The two extras are read under the fixed keys as written here, and hold the target id and
        // the display name.
        assertEquals("M1", opens.getStringExtra("64d9918d88e04473bce249fe4a2e1e26"));
        assertEquals("Corner Rentals", opens.getStringExtra("47b03b9a1d444294bd4483a62c81f511"));
    }

    /**
     * Sends a form-encoded UTF-8 POST when form is non-null and a GET otherwise, then returns the
     * whole response body as a string.
     */
    private String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + path).openConnection();
        if (form != null) {
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // The \A delimiter matches only at the start of input, so next() returns the whole body;
        // an empty body yields "". getInputStream throws for an HTTP error status, which fails the
        // test.
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
