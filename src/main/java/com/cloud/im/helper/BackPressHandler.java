/*
 * Lets fragments consume the back key: an activity or parent fragment passes in its fragment
 * manager, and each fragment that qualifies is asked in turn until one consumes the press; false
 * means none of them did.
 */
package com.cloud.im.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Hands a back press to the visible ChatCallback fragments of an activity or fragment, top-most
 * first.
 */
public class BackPressHandler {

    public static boolean handleBackPress(FragmentActivity activity) {
        return handleBackPress(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPress(Fragment fragment) {
        return handleBackPress(fragment.getChildFragmentManager());
    }

    private static boolean handleBackPress(FragmentManager manager) {
        // Only this manager's own fragments are asked; a nested fragment has to pass the press on
        // through the Fragment overload.
        List<Fragment> fragments = manager.getFragments();
        // The list is walked from its end, because fragments added later sit on top.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment.isVisible() && fragment instanceof ChatCallback && ((ChatCallback) fragment).onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
