package com.pelvivel.mibao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.pelvivel.mibao.ui.StartAppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.TestServer;

/**
 * Run harness (not a test: its name is outside surefire's patterns). Starts the backend
 * replacement, opens the app the way a user does (StartAppActivity, with the URI of system
 * property "uri" if given), follows the started activities and prints each screen shown (a
 * signed-out user gets the login screen over the main one):
 *   mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false [-Duri=mibaostore://tenancy/...]
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        TestServer server = TestServer.start();
        try {
            String uri = System.getProperty("uri", "");
            Intent intent = new Intent(uri.isEmpty() ? Intent.ACTION_MAIN : Intent.ACTION_VIEW);
            if (!uri.isEmpty()) intent.setData(Uri.parse(uri));
            Activity shown = Robolectric.buildActivity(StartAppActivity.class, intent).setup().get();
            for (Intent next; (next = shadowOf(shown).getNextStartedActivity()) != null && next.getComponent() != null; ) {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                shown = Robolectric.buildActivity(cls, next).setup().get();
                // let the screen load its data from the backend
                for (int i = 0; i < 40; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    Thread.sleep(50);
                }
                List<String> texts = new ArrayList<>();
                AppStartTest.texts(shown.getWindow().getDecorView(), texts);
                System.out.println("Screen: " + shown.getClass().getName());
                for (String t : texts) System.out.println("  " + t);
            }
        } finally {
            server.stop();
        }
    }
}
