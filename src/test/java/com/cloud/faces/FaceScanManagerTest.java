/*
 * Starts an ID-card scan with a licence the service refuses and checks that the refusal appears as
 * a toast. It also checks that no scan activity is launched afterwards.
 */
package com.cloud.faces;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FaceScanManagerTest {

    @Test
    public void refusedLicenceIsReportedAndNoScanStarts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        new FaceScanManager().startIdCardScan(activity, CardSide.IdCardFront, false, false);
        // The result arrives asynchronously, so the loop sleeps and idles the main looper up to
        // 200 times, about 2 s, until a toast appears.
        for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("联网授权失败", ShadowToast.getTextOfLatestToast());
        // No next started activity means the scan screen was never opened after the refusal.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
