package com.pelvivel.mibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelvivel.mibao.ui.GuidePageActivity;
import com.pelvivel.mibao.ui.LoginActivity;
import com.pelvivel.mibao.ui.Main;
import com.pelvivel.mibao.ui.ProgramEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.TestServer;

/**
 * The way in from the first start on a phone of 360 by 740 dp, by touches: the guide pages, their
 * enter button, each home tab and the sign-in that the signed-out Mine tab opens. On each screen
 * every control and text the code shows has room, lies in the window (or in what scrolls) and is
 * reached by a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class SmallPhoneWalkTest {

    @Test
    public void everyControlOnTheWayInHasRoomAndTakesATouch() throws Exception {
        // native graphics give this class a sandbox of its own, whose app reads the address anew: a port of its own,
        // as the server that the other classes share may still hold theirs; theirs is given back after
        String shared = System.getProperty("mibao.server");
        TestServer server = TestServer.start(0);
        try {
            Activity entry = Robolectric.buildActivity(ProgramEntryActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            GuidePageActivity guide = started(entry, GuidePageActivity.class);
            View pager = guide.findViewById(R.id.guide_vp);
            for (int page = 0; page < 3; page++) {
                if (page > 0) swipeLeft(pager);
                assertFits(guide);
            }
            Main main = started(tap(guide, guide.findViewById(R.id.guide_enter_btn)), Main.class);
            for (int tab : new int[]{R.id.footer_main_tab1, R.id.footer_main_tab2, R.id.footer_main_tab3, R.id.footer_main_tab4}) {
                tap(main, main.findViewById(tab));
                assertFits(main);
            }
            assertFits(started(tap(main, main.findViewById(R.id.portrait_riv)), LoginActivity.class));
        } finally {
            server.stop();
            if (shared == null) System.clearProperty("mibao.server");
            else System.setProperty("mibao.server", shared);
        }
    }

    /** Lets the screen load from the backend for a while. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** The screen the activity started, opened and loaded. */
    private static <T extends Activity> T started(Activity from, Class<T> screen) throws InterruptedException {
        settle();
        Intent next = shadowOf(from).getNextStartedActivity();
        while (next != null && !screen.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(from).getNextStartedActivity(); // what it started before (a permission request)
        assertTrue("opens " + screen.getSimpleName(), next != null);
        T shown = Robolectric.buildActivity(screen, next).setup().get();
        settle();
        return shown;
    }

    /** Touches the window at the view's centre, as a finger does. */
    private static Activity tap(Activity activity, View view) throws InterruptedException {
        int[] at = centre(view);
        touch(activity.getWindow().getDecorView(), MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(activity.getWindow().getDecorView(), MotionEvent.ACTION_UP, at[0], at[1]);
        settle();
        return activity;
    }

    private static void swipeLeft(View pager) throws InterruptedException {
        int[] at = centre(pager);
        View root = pager.getRootView();
        touch(root, MotionEvent.ACTION_DOWN, at[0] + pager.getWidth() / 3, at[1]);
        for (int step = 1; step <= 10; step++)
            touch(root, MotionEvent.ACTION_MOVE, at[0] + pager.getWidth() / 3 - step * pager.getWidth() / 15, at[1]);
        touch(root, MotionEvent.ACTION_UP, at[0] - pager.getWidth() / 3, at[1]);
        // the pager scrolls on as frames are drawn
        Canvas frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(frame);
        }
    }

    private static void touch(View root, int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        root.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static int[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new int[]{at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2};
    }

    private static void assertFits(Activity screen) {
        View root = screen.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        faults(root, root, faults);
        assertEquals(screen.getClass().getSimpleName() + ": " + faults, 0, faults.size());
    }

    /** Controls and texts that are shown without room, outside the window, or under another control. */
    private static void faults(View root, View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        boolean shows = shows(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        String name = view.getClass().getSimpleName() + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                + (view.getId() > 0 ? " " + view.getResources().getResourceEntryName(view.getId()) : "");
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            if (shows) out.add(name + " has no room");
            return; // what lies within carries no fault of its own
        }
        if (shows && !scrolls(view) && (at[0] < 0 || at[1] < 0 || at[0] + view.getWidth() > root.getWidth() + 1 || at[1] + view.getHeight() > root.getHeight() + 1))
            out.add(name + " lies outside the window");
        if (shows && view.isClickable() && !scrolls(view) && !(view instanceof AbsListView)) {
            int[] c = centre(view);
            View touched = touched(root, c[0], c[1]);
            if (touched != null && !within(touched, view)) out.add(name + " is under " + touched.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) faults(root, ((ViewGroup) view).getChildAt(i), out);
    }

    /** A text or a picture, itself or within. */
    private static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    /** Within what scrolls or pages (a header that scrolls away too), where a place outside the window is reached by scrolling. */
    private static boolean scrolls(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent())
            if (p instanceof ScrollView || p instanceof AbsListView || p.getClass().getName().matches(".*(RecyclerView|ViewPager|NestedScrollView|HeaderTabsViewLayout|CoordinatorLayout)"))
                return true;
        return false;
    }

    private static boolean within(View view, View ancestor) {
        for (Object p = view; p instanceof View; p = ((View) p).getParent()) if (p == ancestor) return true;
        return false;
    }

    /** The control that a touch at the window point reaches: the last drawn that takes touches. */
    private static View touched(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight())
            return null;
        if (view instanceof ViewGroup)
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View t = touched(((ViewGroup) view).getChildAt(i), x, y);
                if (t != null) return t;
            }
        return view.isClickable() ? view : null;
    }
}
