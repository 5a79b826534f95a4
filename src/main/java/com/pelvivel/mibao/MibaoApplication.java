/*
 * Counts started activities to know whether the app is in front, and tells the keep-alive manager
 * each time that changes. The counter is touched only from lifecycle callbacks, which the platform
 * runs on the main thread. Page lifecycle events from the base class are forwarded to analytics.
 */
package com.pelvivel.mibao;

import android.app.Activity;
import android.os.Bundle;

import com.pelvivel.mibao.components.stats.AnalyticsManager;
import com.pelvivel.mibao.config.BaseMibaoApplication;
import com.pelvivel.mibao.credit.AppVisibility;
import com.pelvivel.mibao.keeps.KeepManager;
import com.pelvivel.mibao.utils.ChatManager;
import com.pelvivel.mibao.utils.HotfixManager;
import com.cloud.basicfun.behavior.LifeCycleStatus;

/**
 * The real application (started by SophixStubApplication): the base set-up of
 * BaseMibaoApplication, analytics, and whether the app is in front (counted over started
 * activities) for the keep-alive and hot-fix managers.
 */
public class MibaoApplication extends BaseMibaoApplication {

    private static MibaoApplication instance = null;
    private KeepManager keepUtils = new KeepManager();
    /**
     * Started minus stopped activities; above 0 means the app is in front.
     */
    private int startedActivities = 0;

    public static MibaoApplication getInstance() {
        return instance;
    }

    public KeepManager getKeepUtils() {
        return keepUtils;
    }

    public boolean isFront() {
        return startedActivities > 0;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate so code run by the base set-up can already reach getInstance.
        instance = this;
        super.onCreate();
        AnalyticsManager.getInstance().instance();
        ChatManager.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Only the step from 0 to 1 counts: e.g. starting B while A is shown goes from 1
                // to 2 and does nothing.
                if (startedActivities++ == 0) {
                    keepUtils.setAppPresentStatus(AppVisibility.frontground);
                    HotfixManager.getInstance().onFront();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Only the last stop reports background; the hot-fix manager hears only of the app
                // coming to the front.
                if (--startedActivities == 0) {
                    keepUtils.setAppPresentStatus(AppVisibility.background);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    @Override
    public <T> void onLifeCycleStatistics(T page, LifeCycleStatus status) {
        AnalyticsManager.getInstance().statistics(page, status);
    }
}
