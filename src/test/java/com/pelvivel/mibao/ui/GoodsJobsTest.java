package com.pelvivel.mibao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cloud.core.databinding.BaseRecycleAdapter;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.SecondGoodsCategoryBean;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.cache.UserInfo2;
import com.pelvivel.mibao.viewModels.GoodsViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.TestServer;

/**
 * The goods and shops jobs through their screens, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {
    private TestServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // the seed plus 25 lenses, so a search for them spans two pages of 20
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8));
        JSONArray goods = seed.getJSONArray("goods");
        for (int i = 1; i <= 25; i++) {
            JSONObject lens = (JSONObject) goods.getJSONObject(4).clone();
            lens.put("id", 900 + i);
            lens.put("name", "Lens " + i);
            goods.add(lens);
        }
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toJSONString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("mibao.seed", file.getPath());
        // the app keeps its API address for the whole run, so a later test reuses the first port
        String last = System.getProperty("mibao.server");
        server = TestServer.start(last == null ? 0 : Integer.parseInt(last.substring(last.lastIndexOf(':') + 1)));
        UserCacheManager.getDefault().clearCacheUserInfo(context);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("mibao.seed");
    }

    // ------------------------------------------------------------------ jobs

    @Test
    public void browseACategoryToItsGoods() throws Exception {
        GoodsCategoryActivity categories = Robolectric.buildActivity(GoodsCategoryActivity.class).setup().get();
        AdapterView<?> second = (AdapterView<?>) awaitView(categories, R.id.second_category_gv);
        await(() -> second.getCount() > 0);
        String name = ((SecondGoodsCategoryBean.CategoryItem) second.getItemAtPosition(0)).getName();
        second.performItemClick(null, 0, 0);

        GoodsSearchResultActivity result = open(awaitStarted(categories), GoodsSearchResultActivity.class);
        RecyclerView list = ((com.cloud.resources.refresh.XRefreshRecyclerView) result.findViewById(R.id.shop_goods_list_xr)).getRecyclerView();
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(name, goodsAt(list, 0).getName());
    }

    @Test
    public void searchAKeywordAndPageTheResults() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((com.cloud.resources.search.SearchBoxView) search.findViewById(R.id.search_sbv)).getSearchEditText().setText("lens");
        search.findViewById(R.id.search_tv).performClick();

        GoodsSearchResultActivity result = open(awaitStarted(search), GoodsSearchResultActivity.class);
        com.cloud.resources.refresh.XRefreshRecyclerView refresh = (com.cloud.resources.refresh.XRefreshRecyclerView) result.findViewById(R.id.shop_goods_list_xr);
        RecyclerView list = refresh.getRecyclerView();
        await(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("Lens 1", goodsAt(list, 0).getName());

        swipeUp(refresh);
        await(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("Lens 25", goodsAt(list, 24).getName());
    }

    @Test
    public void listNearbyShops() throws Exception {
        NearbyMerchantActivity nearby = Robolectric.buildActivity(NearbyMerchantActivity.class).setup().get();
        AdapterView<?> shops = (AdapterView<?>) awaitView(nearby, R.id.nearby_merchant_list_srlv);
        await(() -> shops.getCount() > 0);
        assertEquals(3, shops.getCount());
    }

    // ------------------------------------------------------------------ helpers

    private static GoodsViewModel goodsAt(RecyclerView list, int position) {
        return (GoodsViewModel) ((BaseRecycleAdapter<?, ?>) list.getAdapter()).getDatalist().get(position);
    }

    /** A finger drawn up the view: a pull-up that loads the next page. */
    private static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 100, 0));
    }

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

    private static <T extends Activity> T open(Intent intent, Class<T> next) {
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /** Runs the main looper until the activity starts another screen (requests answer on it). */
    private static Intent awaitStarted(Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    private static View awaitView(Activity activity, int id) throws Exception {
        await(() -> activity.findViewById(id) != null);
        return activity.findViewById(id);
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
