package com.pelvivel.mibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvivel.mibao.ui.Main;
import com.pelvivel.mibao.ui.StartAppActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.TestServer;

/** The app started as the manifest declares it (its Application, then the launcher) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Launches StartAppActivity with the uri (or none) and answers the activity it starts. */
    private static Intent launch(String uri) {
        Intent intent = new Intent(uri == null ? Intent.ACTION_MAIN : Intent.ACTION_VIEW);
        if (uri != null) intent.setData(Uri.parse(uri));
        Activity start = Robolectric.buildActivity(StartAppActivity.class, intent).setup().get();
        return shadowOf(start).getNextStartedActivity();
    }

    static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Lets the main looper and the backend answer until the screen shows text, or 10 s pass. */
    static List<String> waitForText(Activity activity, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
            if (shown.contains(text)) break;
            Thread.sleep(50);
        }
        return shown;
    }

    @Test
    public void appOpensToHomeTabFilledFromBackend() throws Exception {
        Intent next = launch(null);
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        Main main = Robolectric.buildActivity(Main.class, next).setup().get();
        List<String> shown = waitForText(main, "Recommended");
        assertTrue(shown.toString(), shown.contains("Recommended"));
        assertTrue(shown.toString(), shown.contains("Corner Rentals"));
    }

    @Test
    public void eachTabOpensAndShowsItsData() throws Exception {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.footer_main_tab2).performClick();
        assertTrue(waitForText(main, "Phones").contains("Phones"));
        main.findViewById(R.id.footer_main_tab3).performClick();
        assertTrue(waitForText(main, "发现").contains("发现"));
        main.findViewById(R.id.footer_main_tab4).performClick();
        assertTrue(waitForText(main, "Recommended").contains("Recommended"));
    }

    @Test
    public void deepLinkOpensItsScreen() {
        Intent next = launch("mibaostore://tenancy/goodsDetail?goodsId=101");
        assertEquals("com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity", next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("GOODS_ID", 0));
    }

    @Test
    public void unknownUriFallsBackToMain() {
        assertEquals(Main.class.getName(), launch("mibaostore://tenancy/nowhere").getComponent().getClassName());
    }
}
