package com.pelvivel.mibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.cache.UserInfo2;
import com.pelvivel.mibao.ui.GuidePageActivity;
import com.pelvivel.mibao.ui.LaunchActivityAppActivity;
import com.pelvivel.mibao.ui.Main;
import com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity;
import com.pelvivel.mibao.ui.StartAppActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.Scanner;

import server.TestServer;

/** The app started as the manifest declares it (its Application, then the launcher) against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /** One backend for the class: the app keeps the server address it first read. */
    private static TestServer server;

    /**
     * Started once for the class, so all tests share its users and SMS codes.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openClickGate() {
        // butterknife lets one click through per frame and reopens its static gate by a post an earlier test may have dropped
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Opens the link in StartAppActivity and answers the activity it starts. */
    private static Intent launch(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        Activity start = Robolectric.buildActivity(StartAppActivity.class, intent).setup().get();
        return shadowOf(start).getNextStartedActivity();
    }

    /**
     * Collects the non-empty texts of visible views, depth first. A view that is not VISIBLE hides
     * its whole subtree.
     */
    static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }

    /** Lets the main looper and the backend answer until the screen shows text, or 10 s pass. */
    static List<String> waitForText(Activity activity, String text) throws InterruptedException {
        List<String> shown = new ArrayList<>();
        // 200 rounds, each 50 ms of looper time plus 50 ms of real sleep. The sleep lets backend
        // answers arrive on other threads. The last scan is returned even on a miss, so a failed
        // assertion prints what was on screen.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            shown.clear();
            texts(activity.getWindow().getDecorView(), shown);
            if (shown.contains(text)) break;
            Thread.sleep(50);
        }
        return shown;
    }

    /** Signs a user in at the backend by SMS code and puts its token in the app's user cache. */
    private static void signIn(String phone) throws Exception {
        String code = server.store.sendSmsCode(phone);
        // The phone and code go in the query string. Opening and closing the output stream sends
        // the POST with an empty body.
        HttpURLConnection c = (HttpURLConnection) new URL(server.base() + "/v1/userLogins/sms/login?phone=" + phone + "&code=" + code).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().close();
        // The "\\A" delimiter reads the whole response as one token.
        String body = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        UserInfo2 user = new UserInfo2();
        user.setToken(JSON.parseObject(body).getJSONObject("data").getString("token"));
        // Written to the app's user cache so the screens opened next send this user's token.
        UserCacheManager.getDefault().setCacheUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    /** The activity that the launcher intent resolves to, started; answers the screen it opens next. */
    private static Intent launcherStart() throws Exception {
        // Resolved from the manifest rather than named, so the test follows whichever activity is
        // declared as the launcher.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Class<? extends Activity> entry = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        return started(Robolectric.buildActivity(entry, main).setup().get());
    }

    /** The screen that the activity starts, once the main looper and the backend have answered. */
    private static Intent started(Activity activity) throws Exception {
        return started(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    /** Runs the main looper until the condition holds (20 s at most); the screen the activity started by then. */
    private static Intent started(Activity activity, BooleanSupplier until) throws Exception {
        // At most 1000 rounds of 50 ms looper time and 20 ms sleep. If the condition never holds,
        // the result may be null.
        for (int i = 0; i < 1000 && !until.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // getNextStartedActivity consumes the intent, so each call answers the next started
        // screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Taps the view and waits for the screen it opens: the goods page. */
    private static Intent tapped(Activity activity, View view) throws Exception {
        while (shadowOf(activity).getNextStartedActivity() != null) ; // what the screen started before (its permission request)
        view.performClick();
        Intent next = started(activity);
        assertEquals(SelfSupportGoodsDetailsActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The 2000 dp height lets the home list lay out its lower sections without scrolling.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void firstStartShowsGuideThenHomeTabFilledFromBackend() throws Exception {
        Intent guide = launcherStart();
        assertEquals(GuidePageActivity.class.getName(), guide.getComponent().getClassName());
        GuidePageActivity pages = Robolectric.buildActivity(GuidePageActivity.class, guide).setup().get();
        ((ViewPager) pages.findViewById(R.id.guide_vp)).setCurrentItem(2);
        // Runs the page change so the last guide page's views are laid out before searching them.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = waitForText(pages, "立即体验");
        assertTrue(shown.toString(), shown.contains("立即体验"));
        // The enter button on the last page leads to Main.
        pages.findViewById(R.id.guide_enter_btn).performClick();
        Intent next = shadowOf(pages).getNextStartedActivity();
        assertEquals(Main.class.getName(), next.getComponent().getClassName());
        Main main = Robolectric.buildActivity(Main.class, next).setup().get();
        // a home banner and a hot picture open the goods page that the backend sets for them
        started(main, () -> main.findViewById(R.id.bannerViewPager) != null && ((ViewGroup) main.findViewById(R.id.bannerViewPager)).getChildCount() > 0
                && main.findViewById(R.id.img1_fl) != null && main.findViewById(R.id.img1_fl).getTag() != null);
        View banner = ((ViewGroup) main.findViewById(R.id.bannerViewPager)).getChildAt(0);
        // Either goods id of the two banners is accepted for the first banner child.
        assertEquals(true, Arrays.asList(101, 103).contains(tapped(main, banner).getIntExtra("GOODS_ID", 0)));
        assertEquals(105, tapped(main, main.findViewById(R.id.img1_fl)).getIntExtra("GOODS_ID", 0));
        // further down the home list (the screen is tall enough to show it), the recommended goods
        shown = waitForText(main, "Recommended");
        assertTrue(shown.toString(), shown.contains("Recommended"));
        assertTrue(shown.toString(), shown.contains("Phone A 128G"));

        // a later start shows the launch image that the backend has on display, not the guide
        assertEquals(LaunchActivityAppActivity.class.getName(), launcherStart().getComponent().getClassName());
    }

    @Test
    public void eachTabOpensAndShowsItsData() throws Exception {
        // Signed in before Main is built, so the order tab loads this user's data.
        signIn("13900000009");
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        assertTab(main, R.id.footer_main_tab2, "Phones");
        assertTab(main, R.id.footer_main_tab3, "How renting works");
        assertTab(main, R.id.footer_main_tab4, "0"); // the signed-in user's order counts
        // Cleared so later tests start signed out.
        UserCacheManager.getDefault().clearCacheUserInfo(main);
    }

    private static void assertTab(Main main, int footerId, String text) throws InterruptedException {
        main.findViewById(footerId).performClick();
        List<String> shown = waitForText(main, text);
        assertTrue(shown.toString(), shown.contains(text));
    }

    @Test
    public void backTwiceLeaves() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        // The same key event serves both presses.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press is consumed and only warns with a toast.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // Reset so any toast from the second press would be seen.
        ShadowToast.reset();
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertNull("the second press leaves instead of warning again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deepLinkOpensItsScreen() {
        // The goodsId query parameter becomes the int extra GOODS_ID.
        Intent next = launch("mibaostore://tenancy/goodsDetail?goodsId=101");
        assertEquals("com.pelvivel.mibao.ui.SelfSupportGoodsDetailsActivity", next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("GOODS_ID", 0));
    }

    @Test
    public void unknownUriFallsBackToMain() {
        // A path the app does not know opens Main.
        assertEquals(Main.class.getName(), launch("mibaostore://tenancy/nowhere").getComponent().getClassName());
    }
}
