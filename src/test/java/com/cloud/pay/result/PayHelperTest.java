/*
 * Checks that PayHelper, given an order string, reports PAY_FAILURE exactly once through
 * onPayResult, and that the call arrives on the main looper's thread. The subclass records each
 * result together with the thread it ran on. The test polls for about two seconds, sleeping so
 * other threads can work and idling the main looper so posted results are delivered.
 */
package com.cloud.pay.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayHelperTest {

    @Test
    public void alipayOrderIsAnsweredUnpaidOnTheMainThread() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<PayResult> results = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        PayHelper helper = new PayHelper(activity) {
            @Override
            protected void onPayResult(PayResult result, String msg) {
                results.add(result);
                threads.add(Thread.currentThread());
            }
        };

        helper.payOrder("app_id=1&biz_content=%7B%7D&sign=x");
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, results.size());
        assertEquals(PayResult.PAY_FAILURE, results.get(0));
        // Comparing against the main looper's thread shows the result was posted back to it rather
        // than delivered from the thread that produced it.
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));
    }
}
