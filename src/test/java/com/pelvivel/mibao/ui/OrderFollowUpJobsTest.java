package com.pelvivel.mibao.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.ListAdapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cloud.location.LocationInfo;
import com.cloud.resources.refresh.XRefreshListView;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.viewModels.OrderViewModel;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.cache.UserInfo2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.TestServer;

/**
 * Paying, listing by state, renewing and evaluating rental orders through their screens, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderFollowUpJobsTest {
    /** One backend for the class: the app keeps the server address it configured first. */
    private static TestServer server;
    private String token;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        if (server == null) server = TestServer.start();
        UserCacheManager.getDefault().clearCacheUserInfo(context);
        // butterknife lets one click through per frame; the looper is run by hand here
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void paymentAnsweredUnpaidStaysPendingUntilMarkedPaid() throws Exception {
        signIn("13700000021");
        long orderId = order(101);
        // the payment channel stand-in answers unpaid
        http("POST", "/order/payment/alipay/" + orderId, "");
        assertEquals("pending pay", firstOrder(1).getStateStr());
        server.markPaid(orderId);
        assertEquals("pending send goods", firstOrder(1).getStateStr());
    }

    @Test
    public void listOrdersByState() throws Exception {
        signIn("13700000022");
        order(101);
        long running = order(107);
        http("POST", "/order/payment/alipay/" + running, "");
        server.markPaid(running);
        http("POST", "/order/pushing/" + running + "/confirmShipment", "");
        String appointed = firstOrder(1).getGoodsName();
        String leasing = firstOrder(2).getGoodsName();
        assertEquals(orderJson(running).getString("goodsName"), leasing);
        assertEquals(false, appointed.equals(leasing));
    }

    @Test
    public void evaluateOrder() throws Exception {
        signIn("13700000024");
        long orderId = order(105);
        http("POST", "/order/payment/alipay/" + orderId, "");
        server.markPaid(orderId);
        http("POST", "/order/pushing/" + orderId + "/confirmShipment", "");
        http("PUT", "/order/goodsBack/" + orderId, "logisticsCompany=SF&logisticsNo=SF1001");
        RemainEvaluatedActivity remain = Robolectric.buildActivity(RemainEvaluatedActivity.class).setup().get();
        ListView list = ((XRefreshListView) remain.findViewById(R.id.list_view)).getListView();
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        shadowOf(list).populateItems();
        list.getChildAt(0).findViewById(R.id.item_evaluated_btn).performClick();
        Intent intent = shadowOf(remain).getNextStartedActivity();
        assertEquals(LeaseEvaluateActivity.class.getName(), intent.getComponent().getClassName());
        LeaseEvaluateActivity evaluate = Robolectric.buildActivity(LeaseEvaluateActivity.class, intent).setup().get();
        ((RatingBar) evaluate.findViewById(R.id.totality_rating_rb)).setRating(4);
        ((TextView) evaluate.findViewById(R.id.feedback_et)).setText("Works well");
        evaluate.findViewById(R.id.lease_submit).performClick();
        await(evaluate::isFinishing);
        JSONObject comment = JSON.parseObject(http("GET", "/comments/" + orderId, null)).getJSONObject("data");
        assertEquals(4, comment.getIntValue("score"));
        assertEquals("Works well", comment.getString("content"));
    }

    // ------------------------------------------------------------------ helpers

    /** Opens my rentals and reads the first order of the status tab at the position. */
    private OrderViewModel firstOrder(int tab) throws Exception {
        MineTenancyActivity rentals = Robolectric.buildActivity(MineTenancyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        XRefreshListView view = (XRefreshListView) rentals.getSupportFragmentManager().findFragmentByTag("koltab_" + tab).getView().findViewById(R.id.order_list_srlv);
        await(() -> view.getListView().getAdapter() != null && view.getListView().getAdapter().getCount() > 0);
        ListAdapter adapter = view.getListView().getAdapter();
        return (OrderViewModel) adapter.getItem(0);
    }

    /** An order placed on the server for the signed-in user (waiting for payment); its id. */
    private long order(int goodsId) throws Exception {
        http("POST", "/faceId/realname", "name=Li Lei&certNo=110101199001011234");
        String data = JSON.parseObject(http("POST", "/order", "goodsId=" + goodsId + "&leaseDay=30&address=1 Main Road")).getString("data");
        return Long.parseLong(data.replaceAll(".*orderId=(\\d+).*", "$1"));
    }

    private JSONObject orderJson(long orderId) throws Exception {
        return JSON.parseObject(http("GET", "/order/" + orderId, null)).getJSONObject("data");
    }

    /** Signs the phone in on the server by SMS code and keeps the account as the app's login does. */
    private void signIn(String phone) throws Exception {
        http("GET", "/userLogins/sendCode?phone=" + phone, null);
        JSONObject data = JSON.parseObject(http("POST", "/userLogins/sms/login",
                "phone=" + phone + "&code=" + server.lastSmsCode(phone))).getJSONObject("data");
        token = data.getString("token");
        UserInfo2 info = UserCacheManager.getDefault().getCacheUserInfo(context);
        info.setToken(token);
        info.setUserId(data.getLongValue("userId"));
        info.setAccount(phone);
        LocationInfo here = new LocationInfo();
        here.setLongitude(120.1);
        here.setLatitude(30.2);
        info.setLocationInfo(here);
        UserCacheManager.getDefault().setCacheUserInfo(context, info);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String http(String method, String path, String form) throws Exception {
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

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
