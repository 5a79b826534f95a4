package com.cloud.basicfun;

import android.app.Application;
import android.view.View;

import com.cloud.basicfun.behavior.LifeCycleStatus;

import java.util.HashMap;

/**
 * Base application of the framework. The base screens report their lifecycle and view statistics
 * here (through BehaviorUtils); an app overrides these to feed its analytics.
 */
public class BaseApplication extends Application {

    /** page is the BaseActivity/BaseFragmentActivity/BaseFragment whose lifecycle moved. */
    public <T> void onLifeCycleStatistics(T page, LifeCycleStatus status) {
    }

    /** A screen reported view statistics (type is the screen's own kind of report). */
    public void onReportStatistics(View view, HashMap<String, String> statisticsMap, int type) {
    }
}
