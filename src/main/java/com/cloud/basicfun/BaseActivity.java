package com.cloud.basicfun;

import com.cloud.basicfun.update.UpdateFlow;

/**
 * Base of the app's screens: BaseFragmentActivity's bundle getters, lifecycle statistics and
 * version check; updateFlow is the same flow as ubll, for a manual check.
 */
public class BaseActivity extends BaseFragmentActivity {

    /**
     * Copied when the screen is constructed. A later reassignment of ubll is not followed.
     */
    protected UpdateFlow updateFlow = ubll;
}
