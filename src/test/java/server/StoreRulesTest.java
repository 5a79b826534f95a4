package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import imserver.ImServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The backend's rules over HTTP: sign-in with a generated code, an order's state changes with
 * payment left to the billing service, and paging.
 */
public class StoreRulesTest {
    private TestServer server;
    /**
     * Null until set-up's login, so the code request and the login call itself go out without a
     * token header.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        call("GET", "/v1/userLogins/prepareSend?phone=13700000001", null);
        // The login code is read back from the server, which generated it when the code was
        // requested.
        token = call("POST", "/v1/userLogins/sms/login", "{\"phone\":\"13700000001\",\"code\":\"" + server.lastSmsCode("13700000001") + "\"}")
                .getJSONObject("data").getString("token");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Error codes are read from the JSON body's code field, so the server's HTTP status must still
     * be a success; getInputStream throws for a 4xx or 5xx status. Bytes are collected before
     * decoding once as UTF-8, so multibyte text is never split.
     */
    private JSONObject call(String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("token", token);
        if (json != null) {
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            for (int n; (n = in.read()) >= 0; ) b.write(n);
        }
        return JSON.parseObject(new String(b.toByteArray(), StandardCharsets.UTF_8));
    }

    private String code(String method, String path, String json) throws Exception {
        return call(method, path, json).getString("code");
    }

    private String state(long id) throws Exception {
        return call("GET", "/v1/order/" + id, null).getJSONObject("data").getString("state");
    }

    @Test
    public void orderGoesThroughPaymentLeaseRenewalAndBuyout() throws Exception {
        // Ordering before the real-name check is refused with 4031.
        assertEquals("4031", code("POST", "/v1/order", "{\"goodsId\":101,\"leaseTerm\":10}"));
        assertEquals("200", code("POST", "/v1/faceId/realname", "{\"name\":\"Test User\",\"certNo\":\"11010119900101001X\"}"));
        call("POST", "/v1/order", "{\"goodsId\":101,\"leaseTerm\":10}");
        // The new order is the first entry of the all list.
        long id = call("GET", "/v1/order/all/list?pageNum=1&pageSize=10", null).getJSONObject("data").getJSONArray("list").getJSONObject(0).getLongValue("id");
        assertEquals("pending_pay", state(id));

        assertEquals("200", code("POST", "/v1/order/payment/wxpay/" + id, "{}"));
        // Starting a payment does not complete it: the status stays 400 until the test marks the
        // order paid, in place of the billing service's notice.
        assertEquals("400", code("GET", "/v1/order/paymentStatus/" + id, null));
        assertTrue(server.markPaid(id));
        assertEquals("200", code("GET", "/v1/order/paymentStatus/" + id, null));
        assertEquals("pending_send_goods", state(id));

        // Renewal is refused before shipment. After shipment the order runs, a 7-day renewal waits
        // for payment, and once it is paid the order runs again with leaseDay 10 + 7 = 17.
        assertEquals("400", code("PUT", "/v1/order/{id}/relet".replace("{id}", "" + id), "{\"leaseDay\":7}"));
        assertEquals("200", code("POST", "/v1/order/pushing/" + id + "/confirmShipment", "{}"));
        assertEquals("running", state(id));
        assertEquals("200", code("PUT", "/v1/order/" + id + "/relet", "{\"leaseDay\":7}"));
        assertEquals("pending_relet_pay", state(id));
        server.markPaid(id);
        assertEquals("running", state(id));
        assertEquals(17, call("GET", "/v1/order/" + id, null).getJSONObject("data").getIntValue("leaseDay"));

        assertEquals("200", code("PUT", "/v1/order/" + id + "/buyout", "{\"remark\":\"keep it\"}"));
        // An order in buyout cannot be cancelled; paying finishes the buyout, after which only the
        // first comment is accepted.
        assertEquals("400", code("PUT", "/v1/order/cancelLeaseOrder/" + id, "{\"cancelReason\":\"late\"}"));
        server.markPaid(id);
        assertEquals("buyout_finished", state(id));
        assertEquals("200", code("POST", "/v1/comments/comment/" + id, "{\"score\":5,\"content\":\"fine\"}"));
        assertEquals("400", code("POST", "/v1/comments/comment/" + id, "{\"score\":1,\"content\":\"again\"}"));
    }

    @Test
    public void cancelledOrderFreesStockAndCannotBePaid() throws Exception {
        code("POST", "/v1/faceId/realname", "{\"name\":\"Test User\",\"certNo\":\"11010119900101001X\"}");
        // Stock is read before and after, to show that ordering takes one unit and cancelling
        // gives it back.
        int stock = call("GET", "/v1/goods/102", null).getJSONObject("data").getIntValue("stock");
        call("POST", "/v1/order", "{\"goodsId\":102}");
        long id = call("GET", "/v1/order/appointed/list", null).getJSONObject("data").getJSONArray("list").getJSONObject(0).getLongValue("id");
        assertEquals(stock - 1, call("GET", "/v1/goods/102", null).getJSONObject("data").getIntValue("stock"));
        assertEquals("200", code("PUT", "/v1/order/cancelLeaseOrder/" + id, "{\"cancelReason\":\"changed my mind\"}"));
        assertEquals("user_canceled", state(id));
        assertEquals(stock, call("GET", "/v1/goods/102", null).getJSONObject("data").getIntValue("stock"));
        assertEquals("400", code("POST", "/v1/order/payment/wxpay/" + id, "{}"));
        // The cancelled order is the only entry on the finished list.
        assertEquals(1, call("GET", "/v1/order/finished/list", null).getJSONObject("data").getJSONArray("list").size());
    }

    @Test
    public void listsPageAsAsked() throws Exception {
        JSONObject first = call("GET", "/v1/goods/search?keyword=o&pageNum=1&pageSize=3", null).getJSONObject("data");
        int total = first.getIntValue("total");
        assertEquals(3, first.getJSONArray("list").size());
        assertTrue(first.getBooleanValue("hasNextPage"));
        // With n matches and pages of 3, the last page is (n + 2) / 3, rounded up. For n = 7 that
        // is page 3, holding 7 - 3 * 2 = 1 item, and page 4 comes back empty instead of failing.
        int last = (total + 2) / 3;
        JSONObject end = call("GET", "/v1/goods/search?keyword=o&pageNum=" + last + "&pageSize=3", null).getJSONObject("data");
        assertEquals(total - 3 * (last - 1), end.getJSONArray("list").size());
        assertTrue(end.getBooleanValue("isLastPage"));
        assertFalse(end.getBooleanValue("hasNextPage"));
        assertEquals(0, call("GET", "/v1/goods/search?keyword=o&pageNum=" + (last + 1) + "&pageSize=3", null).getJSONObject("data").getJSONArray("list").size());
    }

    @Test
    public void imTokenComesFromTheRunningImServer() throws Exception {
        // With no IM server address set, the token call answers 500.
        assertEquals("500", code("GET", "/v1/rongcloud/getRongcloudToken", null));
        ImServer im = ImServer.start(0);
        System.setProperty("im.server", "127.0.0.1:" + im.getPort());
        try (Socket s = new Socket("127.0.0.1", im.getPort())) {
            String imToken = call("GET", "/v1/rongcloud/getRongcloudToken", null).getJSONObject("data").getString("rongcloudToken");
            new PrintWriter(s.getOutputStream(), true).println(ImServer.line("CONNECT", imToken));
            String userId = call("GET", "/v1/users/personalInformation", null).getJSONObject("data").getString("userId");
            // A socket that sends CONNECT with the backend's token must get OK followed by U and
            // the user's id.
            assertEquals(ImServer.line("OK", "U" + userId), new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8)).readLine());
        } finally {
            // The property is cleared and the IM server stopped even on failure, so later tests
            // again see no IM server.
            System.clearProperty("im.server");
            im.stop();
        }
    }

    @Test
    public void signedOutCallsGetTheUnLoginCode() throws Exception {
        // A token the server never issued gets 401, like a signed-out call.
        token = "stale";
        assertEquals("401", code("GET", "/v1/users/personalInformation", null));
    }
}
