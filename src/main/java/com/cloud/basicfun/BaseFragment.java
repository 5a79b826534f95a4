package com.cloud.basicfun;

import android.app.Application;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cloud.basicfun.behavior.LifeCycleStatus;
import com.cloud.basicfun.utils.BundleMap;

import java.util.HashMap;

/**
 * Base of the app's fragments: typed getters over the arguments (a missing key gives the
 * default), paging state, host-to-fragment calls (onFragmentCall), the scrollable view a header
 * layout follows, and resume/pause statistics to the BaseApplication.
 */
public class BaseFragment extends Fragment {

    /**
     * Pages count from 1.
     */
    protected int currPageIndex = 1;

    /** Gives fragment args as its arguments (none when args is null) and returns it. */
    public static <T extends Fragment> T newInstance(T fragment, Bundle args) {
        // A null args leaves any arguments set earlier untouched.
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static <T extends Fragment> T newInstance(T fragment) {
        return newInstance(fragment, null);
    }

    /** Resets paging to the first page. */
    protected int getCurrPageIndex() {
        // Even reading the index sets it back to 1. Read the field directly for the current page.
        currPageIndex = 1;
        return currPageIndex;
    }

    public String getStringBundle(String key) {
        return getStringBundle(key, "");
    }

    public String getStringBundle(String key, String def) {
        Bundle b = getArguments();
        // A missing key gives def, and so does a key mapped to null.
        return b != null && b.containsKey(key) ? b.getString(key, def) : def;
    }

    public int getIntBundle(String key) {
        return getIntBundle(key, 0);
    }

    public int getIntBundle(String key, int def) {
        Bundle b = getArguments();
        // A missing key gives def, and so does a key stored with another type.
        return b != null && b.containsKey(key) ? b.getInt(key, def) : def;
    }

    public boolean getBooleanBundle(String key) {
        Bundle b = getArguments();
        // With no arguments or no such key, the result is false.
        return b != null && b.getBoolean(key, false);
    }

    /** Called by the host screen with an action name and its values; ignored by default. */
    public void onFragmentCall(String action, BundleMap bundle) {
    }

    /** Looks a view up in this fragment's view; null before the view is created. */
    public View findViewById(int id) {
        // Returns null before onCreateView and after the view is destroyed.
        View view = getView();
        return view == null ? null : view.findViewById(id);
    }

    /** The view that scrolls this fragment's content, for a collapsing header to follow. */
    public View getScrollableView() {
        // Override this when a nested list, not the whole fragment view, does the scrolling.
        return getView();
    }

    protected void reportStatisticsMap(View view, HashMap<String, String> statisticsMap, int type) {
        // A fragment that is not attached has no activity and reports nothing.
        Application app = getActivity() == null ? null : getActivity().getApplication();
        if (app instanceof BaseApplication) {
            ((BaseApplication) app).onReportStatistics(view, statisticsMap, type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sent after super, so the application sees the fragment already resumed.
        statistics(LifeCycleStatus.Resume);
    }

    @Override
    public void onPause() {
        super.onPause();
        statistics(LifeCycleStatus.Pause);
    }

    private void statistics(LifeCycleStatus status) {
        Application app = getActivity() == null ? null : getActivity().getApplication();
        if (app instanceof BaseApplication) {
            ((BaseApplication) app).onLifeCycleStatistics(this, status);
        }
    }
}
