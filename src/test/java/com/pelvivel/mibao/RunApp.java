package com.pelvivel.mibao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.pelvivel.mibao.ui.ProgramEntryActivity;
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
 * replacement, opens the app the way a user does (the launcher ProgramEntryActivity, or
 * StartAppActivity with the URI of system property "uri" if given), follows the started
 * activities and prints each screen shown (a first start shows the guide pages):
 *   mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false [-Duri=mibaostore://tenancy/...]
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        TestServer server = TestServer.start();
        try {
            // An empty value means no property was set: start from the launcher with ACTION_MAIN.
            // Otherwise a VIEW intent carries the URI to StartAppActivity.
            String uri = System.getProperty("uri", "");
            Intent intent = new Intent(uri.isEmpty() ? Intent.ACTION_MAIN : Intent.ACTION_VIEW);
            if (!uri.isEmpty()) intent.setData(Uri.parse(uri));
            Class<? extends Activity> first = uri.isEmpty() ? ProgramEntryActivity.class : StartAppActivity.class;
            // Follows one chain of screens. It ends when a screen starts nothing or starts an
            // intent without a component, which cannot be built here.
            for (Activity shown = Robolectric.buildActivity(first, intent).setup().get(); shown != null; ) {
                // let the screen load its data from the backend
                for (int i = 0; i < 40; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    Thread.sleep(50);
                }
                List<String> texts = new ArrayList<>();
                AppStartTest.texts(shown.getWindow().getDecorView(), texts);
                System.out.println("Screen: " + shown.getClass().getName());
                for (String t : texts) System.out.println("  " + t);
                // Only the first activity each screen starts is followed.
                Intent next = shadowOf(shown).getNextStartedActivity();
                shown = next == null || next.getComponent() == null ? null
                        : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            // The backend is stopped even when a screen throws.
            server.stop();
        }
    }
}
