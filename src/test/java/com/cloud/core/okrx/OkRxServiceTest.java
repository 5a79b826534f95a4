/*
 * Sends API interface calls through BaseService to an in-process HTTP server on a loopback port.
 * It checks both the requests the server sees and how replies reach the subscriber. TestApi
 * declares the endpoints by annotation, TestService runs the network and token check and then
 * requestObject, and Recorder captures which callback forms are reached. The server logs each
 * request's method, URI, token header and body into seen and answers with the current text in
 * answer. Each test therefore sets answer before sending and then idles the main looper until
 * onRequestCompleted has counted one completion.
 */
package com.cloud.core.okrx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cloud.core.Action;
import com.cloud.core.annotations.ApiCheckAnnotation;
import com.cloud.core.annotations.BaseUrlTypeName;
import com.cloud.core.annotations.DataParam;
import com.cloud.core.annotations.GET;
import com.cloud.core.annotations.POST;
import com.cloud.core.annotations.Param;
import com.cloud.core.annotations.Path;
import com.cloud.core.annotations.RetCodes;
import com.cloud.core.beans.RetrofitParams;
import com.cloud.core.beans.UnLoginCallInfo;
import com.cloud.core.Func1;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * API interface calls sent through BaseService to a local HTTP server.
 */
@RunWith(RobolectricTestRunner.class)
public class OkRxServiceTest {

    /**
     * The reply JSON is parsed into this bean; code is kept as text, the same form as the codes
     * listed in the annotations.
     */
    public static class Reply {
        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    /**
     * TestService's resolver maps the "api" key to the local server. The Json content type sends
     * POST params as a JSON body, and reply code 401 is routed to the unlogin listener.
     */
    @BaseUrlTypeName(value = "api", contentType = RequestContentType.Json, apiUnloginCodes = "401")
    public interface TestApi {
        @GET("/share/channel/{key}")
        @DataParam(Reply.class)
        RetrofitParams channel(@Path("key") String key, @Param("appKey") String appKey);

        /**
         * RetCodes lists 400 as a code that this call reports as Success, as the last-but-one
         * check shows.
         */
        @POST("/feedback")
        @DataParam(Reply.class)
        @RetCodes("400")
        RetrofitParams feedback(@Param("content") String content, @Param("contact") String contact);
    }

    /** A requester like the app's: the token comes from tokenSource, the base URL from baseUrl. */
    public static class TestService extends BaseService {
        /**
         * Empty by default; the token check reads it only through the callback that calls
         * setToken.
         */
        String tokenSource = "";
        String baseUrl;
        /**
         * Counts onRequestCompleted calls; awaitCompleted polls it and requires exactly one.
         */
        int completed;
        final List<UnLoginCallInfo> unLogins = new ArrayList<>();

        /**
         * Runs once per request, whether it was sent or refused, which is what awaitCompleted
         * waits for.
         */
        @Override
        protected void onRequestCompleted() {
            completed++;
        }

        /**
         * The checks requested here run in BaseOkgoValidParsing.check. It is handed the callback
         * that copies tokenSource into the service token, and with an empty tokenSource the
         * request is refused before any network call.
         */
        @ApiCheckAnnotation(IsNetworkValid = true, IsTokenValid = true)
        void request(Context context, BaseSubscriber subscriber, Func1<TestApi, RetrofitParams> call) {
            OkRxValidParam valid = BaseOkgoValidParsing.getInstance().check(context, this, new Action<TestService>() {
                @Override
                public void call(TestService service) {
                    service.setToken(tokenSource);
                }
            });
            // The resolver returns baseUrl only for the "api" key; unlogin reports go to the last
            // lambda and are collected in unLogins.
            requestObject(context, TestApi.class, this, subscriber, valid,
                    cmd -> "api".equals(cmd) ? baseUrl : "", call, info -> unLogins.add(info));
        }
    }

    /** Records what reaches each callback form and on which thread. */
    static class Recorder extends BaseSubscriber<Reply, TestService> {
        /**
         * state, full and thread come only from the full onSuccessful form and stay null if it
         * never runs; success comes only from the short form.
         */
        ResultState state;
        Reply full;
        Reply success;
        Thread thread;

        Recorder(Context context, TestService service) {
            super(context, service);
        }

        @Override
        protected void onSuccessful(ResultState state, Reply data, String reqKey, Object extra) {
            this.state = state;
            this.full = data;
            this.thread = Thread.currentThread();
            // Calling super lets BaseSubscriber go on to the short form; the checks show this
            // happens only for a Success state.
            super.onSuccessful(state, data, reqKey, extra);
        }

        @Override
        protected void onSuccessful(Reply data, String reqKey) {
            success = data;
        }
    }

    private HttpServer server;
    /**
     * Volatile because the server handler reads it on the server's own thread while the test
     * thread writes it.
     */
    private volatile String answer;
    private final List<String> seen = new ArrayList<>();
    private final Context context = RuntimeEnvironment.getApplication();
    private TestService service;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back when baseUrl is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream body = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                // The body is read fully before logging, so a POST's whole JSON body ends up in
                // the logged line.
                for (int n; (n = body.read(buf)) > 0; ) {
                    in.write(buf, 0, n);
                }
            }
            // Locked because the server thread appends while the test thread reads afterwards.
            synchronized (seen) {
                seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " token="
                        + exchange.getRequestHeaders().getFirst("token") + " " + in.toString("UTF-8"));
            }
            // Every request reads answer here, so each test sets it before sending.
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        service = new TestService();
        service.tokenSource = "tk1";
        // The logged URIs show a single slash, so joining this trailing slash with the leading
        // slash of the annotation paths does not double it.
        service.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Up to 500 rounds of idling the main looper, so that callbacks posted to it run, and sleeping
     * 10 ms, about 5 s in all, then requires exactly one completion.
     */
    private void awaitCompleted() throws InterruptedException {
        for (int i = 0; i < 500 && service.completed == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, service.completed);
    }

    @Test
    public void getFillsPathAndQueryAndDeliversParsedBeanOnMainThread() throws Exception {
        answer = "{\"code\":\"200\",\"message\":\"ok\"}";
        Recorder recorder = new Recorder(context, service);
        service.request(context, recorder, api -> api.channel("wx", "k 1"));
        awaitCompleted();
        // The space in "k 1" is sent as %20, and the trailing space in the expected line is the
        // empty GET body.
        assertEquals("GET /share/channel/wx?appKey=k%201 token=tk1 ", seen.get(0));
        assertEquals(ResultState.Success, recorder.state);
        assertEquals("ok", recorder.success.getMessage());
        // The result is delivered on the main looper's thread, not on the thread that did the
        // network call.
        assertSame(Looper.getMainLooper().getThread(), recorder.thread);
    }

    @Test
    public void postSendsParamsAsJsonWithoutEmptyOnes() throws Exception {
        answer = "{\"code\":\"200\"}";
        service.request(context, new Recorder(context, service), api -> api.feedback("hello", ""));
        awaitCompleted();
        // The empty contact is left out of the JSON body; only content is sent.
        assertEquals("POST /feedback token=tk1 {\"content\":\"hello\"}", seen.get(0));
    }

    @Test
    public void tokenCheckRefusesWithoutTokenAndReportsUnLogin() throws Exception {
        service.tokenSource = "";
        Recorder recorder = new Recorder(context, service);
        service.request(context, recorder, api -> api.channel("wx", "k"));
        // The refusal is synchronous: completion and the unlogin report happen without any looper
        // idling, nothing reaches the server, and no result callback sets a state.
        assertEquals(1, service.completed);
        assertEquals(1, service.unLogins.size());
        assertTrue(seen.isEmpty());
        assertNull(recorder.state);
    }

    @Test
    public void errorCodeReachesOnlyStateCallbackButRetCodeCountsAsSuccess() throws Exception {
        answer = "{\"code\":\"500\",\"message\":\"bad\"}";
        Recorder failed = new Recorder(context, service);
        service.request(context, failed, api -> api.feedback("x", "y"));
        awaitCompleted();
        // Code 500 is neither success nor listed, so the full form sees Fail with the parsed body,
        // while the short success form is skipped.
        assertEquals(ResultState.Fail, failed.state);
        assertEquals("bad", failed.full.getMessage());
        assertNull(failed.success);

        answer = "{\"code\":\"400\",\"message\":\"listed\"}";
        // Reset so that awaitCompleted waits for the second request; otherwise it would see 2 and
        // fail.
        service.completed = 0;
        Recorder listed = new Recorder(context, service);
        service.request(context, listed, api -> api.feedback("x", "y"));
        awaitCompleted();
        // 400 is listed in RetCodes for feedback, so it counts as Success and also reaches the
        // short form.
        assertEquals(ResultState.Success, listed.state);
        assertEquals("listed", listed.success.getMessage());
    }

    @Test
    public void unLoginCodeGoesToUnLoginListenerOnly() throws Exception {
        // 401 is the api's unlogin code, so it reaches the unlogin listener with its code and
        // neither result callback sees a state.
        answer = "{\"code\":\"401\"}";
        Recorder recorder = new Recorder(context, service);
        service.request(context, recorder, api -> api.channel("wx", "k"));
        awaitCompleted();
        assertEquals(1, service.unLogins.size());
        assertEquals("401", service.unLogins.get(0).getCode());
        assertNull(recorder.state);
    }
}
