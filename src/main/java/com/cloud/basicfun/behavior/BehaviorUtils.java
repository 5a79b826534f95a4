package com.cloud.basicfun.behavior;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cloud.basicfun.BaseApplication;

import java.util.HashMap;

/**
 * Forwards a screen's resume/pause and its view statistics to the BaseApplication, when the app's
 * application is one; otherwise nothing is reported.
 */
public class BehaviorUtils {

    private Object page = null;
    private BaseApplication application = null;
    private View statisticsRoot = null;

    /** Binds to page (the screen object reported) and the application of context. */
    public void onCreate(Context context, Object page, Class<?> pageClass) {
        this.page = page;
        Context app = context == null ? null : context.getApplicationContext();
        // Any other application type leaves this null, which makes every report do nothing.
        application = app instanceof BaseApplication ? (BaseApplication) app : null;
    }

    /** The root view whose statistics are reported when no view is given. */
    public void setStatisticsPreper(View rootView) {
        // Read only by reportStatisticsMap, when it is given a null view.
        this.statisticsRoot = rootView;
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
        if (application != null) application.onLifeCycleStatistics(page, LifeCycleStatus.Resume);
    }

    public void onPause(Activity activity) {
        if (application != null) application.onLifeCycleStatistics(page, LifeCycleStatus.Pause);
    }

    public void onDestory(Activity activity) {
        // Drops the references so this helper does not hold the finished screen. Later reports are
        // ignored.
        statisticsRoot = null;
        application = null;
        page = null;
    }

    public void reportStatisticsMap(View view, HashMap<String, String> statisticsMap, int type) {
        // A null view falls back to the root set earlier, which may itself still be null.
        if (application != null) application.onReportStatistics(view == null ? statisticsRoot : view, statisticsMap, type);
    }
}
