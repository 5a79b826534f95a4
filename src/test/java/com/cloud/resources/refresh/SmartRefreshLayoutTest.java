/*
 * Checks the guards on repeated refresh and load-more. XRefreshListView should call onRefresh once
 * for two back-to-back refresh calls, and again only after initRL clears the refreshing state.
 * SmartRefreshLayout, holding one child 400 pixels high, should start a load-more on an upward
 * drag. After finishLoadmore and setLoadmoreFinished(true) it should ignore the same drag.
 * Listener calls are logged as letters in calls.
 */
package com.cloud.resources.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.cloud.resources.refresh.api.RefreshLayout;
import com.cloud.resources.refresh.listener.OnLoadmoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmartRefreshLayoutTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final StringBuilder calls = new StringBuilder();

    private final OnXListViewListener xListener = new OnXListViewListener() {
        @Override
        public void onRefresh() {
            calls.append("R");
        }

        @Override
        public void onLoadMore() {
            calls.append("L");
        }
    };

    @Test
    public void refreshReachesListenerOnceUntilFinished() {
        XRefreshListView list = new XRefreshListView(activity, null);
        list.setXListViewListener(xListener);

        list.refresh();
        // This second call lands while the first refresh is still running, so the log must stay at
        // a single R.
        list.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("R", calls.toString());
        assertTrue(list.isRefreshing());

        // initRL is expected to end the refreshing state, which is what lets the next refresh
        // reach the listener again.
        list.initRL();
        assertFalse(list.isRefreshing());
        list.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("RR", calls.toString());
    }

    /**
     * Sends a down, two moves and an up at x=10, 10 ms apart; a drag from 300 to 100 passes
     * through 200 on its way.
     */
    private void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, (fromY + toY) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 10, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    @Test
    public void pullUpAtTheBottomLoadsMoreUntilAllIsLoaded() {
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        layout.addView(new FrameLayout(activity), new FrameLayout.LayoutParams(100, 400));
        layout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                calls.append("L");
            }
        });
        activity.setContentView(layout);

        // Dragging from y=300 to y=100 is a 200-pixel pull upward, expected to trigger exactly one
        // load-more and leave the layout loading.
        drag(layout, 300, 100);
        assertEquals("L", calls.toString());
        assertTrue(layout.isLoading());

        layout.finishLoadmore();
        // With the load finished and more loading marked finished, the same pull is expected to
        // leave the log at one L and not start loading.
        layout.setLoadmoreFinished(true);
        drag(layout, 300, 100);
        assertEquals("L", calls.toString());
        assertFalse(layout.isLoading());
    }
}
