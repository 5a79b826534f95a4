package com.pelvivel.mibao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.cache.UserInfo2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.TestServer;

/**
 * The account jobs through their screens, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    private TestServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        UserCacheManager.getDefault().clearCacheUserInfo(context);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void sendFeedback() throws Exception {
        signIn("13700000001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FeedbackActivity feedback = follow(setting, R.id.feedback_ll, FeedbackActivity.class);

        feedback.findViewById(R.id.submit_btn).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((TextView) feedback.findViewById(R.id.feedback_content_et)).setText("More laptops, please");
        feedback.findViewById(R.id.submit_btn).performClick();
        Intent done = awaitStarted(feedback);
        assertEquals(CommitFeedBackActivity.class.getName(), done.getComponent().getClassName());
        CommitFeedBackActivity shown = Robolectric.buildActivity(CommitFeedBackActivity.class, done).setup().get();
        assertEquals("More laptops, please", ((TextView) shown.findViewById(R.id.commit_feedback_content_tv)).getText().toString());
    }

    @Test
    public void logOut() throws Exception {
        signIn("13700000002");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.logout_btn).performClick();
        assertTrue(UserCacheManager.getDefault().isEmptyCache(context));
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setting.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Signs the phone in on the server by SMS code and keeps the account as the app's login does. */
    private void signIn(String phone) throws Exception {
        http("GET", "/userLogins/sendCode?phone=" + phone, null);
        JSONObject data = JSON.parseObject(http("POST", "/userLogins/sms/login",
                "phone=" + phone + "&code=" + server.lastSmsCode(phone))).getJSONObject("data");
        UserInfo2 info = UserCacheManager.getDefault().getCacheUserInfo(context);
        info.setToken(data.getString("token"));
        info.setUserId(data.getLongValue("userId"));
        info.setAccount(phone);
        info.setRegist(data.getBooleanValue("regist"));
        UserCacheManager.getDefault().setCacheUserInfo(context, info);
    }

    private String http(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + path).openConnection();
        c.setRequestMethod(method);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }

    /** Clicks the view and opens the screen the click started. */
    private <T extends Activity> T follow(Activity from, int viewId, Class<T> next) {
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Runs the main looper until the activity starts another screen (requests answer on it). */
    private Intent awaitStarted(Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
