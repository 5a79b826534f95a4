/*
 * Calls ScanHandler.parsingScanRule with a plain Robolectric Activity against a local TestServer
 * and records the handler's two callbacks in fields. A URL on the backend's own host starts
 * H5WebViewActivity and finishes the activity. A foreign host shows a toast, starts nothing and
 * leaves the activity open. A merchant redirect path loads a scan rule without completing. Text
 * that is neither a URL nor a code completes with false straight away. The callbacks may arrive
 * after network work, so the tests other than the plain-text one wait through await.
 */
package com.pelvivel.mibao.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.pelvivel.mibao.config.ServerConfigManager;
import com.pelvivel.mibao.ui.H5WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import server.TestServer;

/** A scanned string through ScanHandler: the backend's URL rules decide whether it opens. */
@RunWith(RobolectricTestRunner.class)
public class ScanHandlerTest {
    private TestServer server;
    private Activity activity;
    /**
     * Null until onScanComplete is called, so a test can tell "not reported yet" from a true or
     * false result.
     */
    private Boolean completed;
    /**
     * Set only when the handler delivers a loaded scan rule.
     */
    private ScanResult rule;
    /**
     * Anonymous subclass whose callbacks record their arguments; JUnit builds a new test instance
     * per test, so these fields start empty each time.
     */
    private final ScanHandler handler = new ScanHandler() {
        @Override
        protected void onScanComplete(boolean state) {
            completed = state;
        }

        @Override
        protected void onScanRuleLoaded(ScanResult result) {
            rule = result;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
        // the URL config is a process-wide singleton: point it at this test's backend
        ServerConfigManager.getInstance().getBasicConfigBean().setApiUrl(server.base());
        // A bare activity, built and resumed, gives the handler a screen to start from, toast on
        // and finish.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void allowedPageOpensInTheWebView() throws Exception {
        String url = server.base() + "/h5/goods/101";
        handler.parsingScanRule(activity, url);
        // Finishing the activity is the sign that the scan was accepted and the next screen
        // started.
        await(() -> activity.isFinishing());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(H5WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The H5_BUILD_PROPERTIES extra is a JSON string whose url field must be the scanned URL
        // unchanged.
        assertEquals(url, JSON.parseObject(opened.getStringExtra("H5_BUILD_PROPERTIES")).getString("url"));
    }

    @Test
    public void foreignUrlIsRefused() throws Exception {
        handler.parsingScanRule(activity, "http://foreign.example/pay?to=someone");
        await(() -> completed != null);
        assertEquals("二维码地址不符", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void merchantCodeLoadsTheMerchantsScanRule() throws Exception {
        handler.parsingScanRule(activity, server.base() + "/merchant/qrcode/redirect/shop1");
        // Waits for either callback, so a wrong completion is caught right away by assertNull
        // instead of running into the timeout.
        await(() -> rule != null || completed != null);
        assertNull(completed);
        assertEquals("android", rule.getDevice());
    }

    @Test
    public void textThatIsNeitherUrlNorCodeIsRejected() {
        handler.parsingScanRule(activity, "just some words");
        // No waiting here: the rejection is reported before parsingScanRule returns.
        assertEquals(Boolean.FALSE, completed);
    }

    /**
     * Idles the main looper and sleeps 10 ms per round, for at most 500 rounds, then fails if the
     * condition still does not hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }
}
