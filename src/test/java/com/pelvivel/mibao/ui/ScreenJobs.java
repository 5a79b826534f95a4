package com.pelvivel.mibao.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.location.LocationInfo;
import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.cache.UserInfo2;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.TestServer;

/**
 * What the screen-job tests share: a signed-out start, signing in on the backend replacement as the app's
 * login does, calls to the backend, and following the screens a click starts.
 */
public abstract class ScreenJobs {
    protected final Context context = RuntimeEnvironment.getApplication();
    /** The backend replacement; each test class starts it in its own set-up. */
    protected TestServer server;
    /** The signed-in user's token, sent with {@link #http}. */
    protected String token;

    @Before
    public void signedOut() {
        UserCacheManager.getDefault().clearCacheUserInfo(context);
        token = null;
        // the process-wide store of values between screens starts empty, as in a new process
        ((java.util.Map<?, ?>) ReflectionHelpers.getField(OkRxCachePool.getInstance(), "pool")).clear();
        // butterknife lets one click through per frame and reopens its static gate by a post the previous test may have dropped
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Signs the phone in on the server by SMS code and keeps the account, and where the user is, as the app does. */
    protected String signIn(String phone) throws Exception {
        http("GET", "/userLogins/sendCode?phone=" + phone, null);
        JSONObject data = JSON.parseObject(http("POST", "/userLogins/sms/login",
                "phone=" + phone + "&code=" + server.lastSmsCode(phone))).getJSONObject("data");
        token = data.getString("token");
        UserInfo2 info = UserCacheManager.getDefault().getCacheUserInfo(context);
        info.setToken(token);
        info.setUserId(data.getLongValue("userId"));
        info.setAccount(phone);
        info.setRegist(data.getBooleanValue("regist"));
        // where the location service put the user (orders and returns send it)
        LocationInfo here = new LocationInfo();
        here.setLongitude(120.1);
        here.setLatitude(30.2);
        info.setLocationInfo(here);
        UserCacheManager.getDefault().setCacheUserInfo(context, info);
        return token;
    }

    /** An order placed on the server for the signed-in user (waiting for payment); its id. */
    protected long order(int goodsId) throws Exception {
        http("POST", "/faceId/realname", "name=Li Lei&certNo=110101199001011234");
        String data = JSON.parseObject(http("POST", "/order", "goodsId=" + goodsId + "&leaseTerm=30")).getString("data");
        return Long.parseLong(data.replaceAll(".*orderId=(\\d+).*", "$1"));
    }

    /** A paid order whose goods reached the user: the lease runs. */
    protected long runningOrder(int goodsId) throws Exception {
        long orderId = order(goodsId);
        http("POST", "/order/payment/alipay/" + orderId, "");
        server.markPaid(orderId);
        http("POST", "/order/pushing/" + orderId + "/confirmShipment", "");
        return orderId;
    }

    protected JSONObject orderJson(long orderId) throws Exception {
        return JSON.parseObject(http("GET", "/order/" + orderId, null)).getJSONObject("data");
    }

    /** My rentals, its status tabs added. */
    protected static MineTenancyActivity rentals() {
        MineTenancyActivity rentals = Robolectric.buildActivity(MineTenancyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return rentals;
    }

    /** The order rows of my rentals' status tab at the position, once loaded. */
    protected static ListView rows(MineTenancyActivity rentals, int tab) throws Exception {
        return rows(rentals.getSupportFragmentManager().findFragmentByTag("koltab_" + tab).getView(), R.id.order_list_srlv);
    }

    /** The rows of the refresh list with the id within the view, once its first page has loaded. */
    protected static ListView rows(View within, int listId) throws Exception {
        ListView list = ((XRefreshListView) within.findViewById(listId)).getListView();
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        shadowOf(list).populateItems();
        return list;
    }

    /** The backend replacement's seed, to add to before {@link #startWith}. */
    protected static JSONObject seed() throws Exception {
        return JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
    }

    /** Starts the backend replacement on the seed; later starts use the usual one again. */
    protected static TestServer startWith(JSONObject seed) throws Exception {
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("mibao.seed", file.getPath());
        try {
            return TestServer.start();
        } finally {
            System.clearProperty("mibao.seed");
        }
    }

    /** A call to the backend as the signed-in user; a form makes it carry a body. */
    protected String http(String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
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

    protected static <T extends Activity> T open(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Clicks the view and opens the screen the click started. */
    protected static <T extends Activity> T follow(Activity from, int viewId, Class<T> next) {
        return follow(from, from.getWindow().getDecorView(), viewId, next);
    }

    protected static <T extends Activity> T follow(Activity from, View within, int viewId, Class<T> next) {
        // the frame before lets butterknife reopen its click gate after an earlier click
        shadowOf(Looper.getMainLooper()).idle();
        within.findViewById(viewId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return open(shadowOf(from).getNextStartedActivity(), next);
    }

    /** The goods page as a goods row opens it. */
    protected static SelfSupportGoodsDetailsActivity openGoods(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelfSupportGoodsDetailsActivity.class);
        intent.putExtra("GOODS_ID", id);
        return Robolectric.buildActivity(SelfSupportGoodsDetailsActivity.class, intent).setup().get();
    }

    /** The view with the id, once the screen shows it. */
    protected static View awaitView(Activity activity, int id) throws Exception {
        await(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
    }

    /** Runs the main looper until the activity starts another screen (requests answer on it). */
    protected static Intent awaitStarted(Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The text view within the view that shows the text. */
    protected static TextView findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The texts the view shows, itself and within, in order. */
    protected static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** Runs the main looper until the condition holds, for at most 30 s. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
