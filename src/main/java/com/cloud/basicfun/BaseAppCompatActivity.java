/*
 * Gives AppCompat screens the same lifecycle statistics as the other base screens: a BehaviorUtils
 * bound in onCreate forwards resume and pause to the BaseApplication, and it is cleared in
 * onDestroy.
 */
package com.cloud.basicfun;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cloud.basicfun.behavior.BehaviorUtils;

/** AppCompat base screen reporting its resume/pause to the BaseApplication like BaseActivity. */
public class BaseAppCompatActivity extends AppCompatActivity {

    private final BehaviorUtils behaviorUtils = new BehaviorUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        behaviorUtils.onCreate(this, this, getClass());
    }

    @Override
    protected void onResume() {
        super.onResume();
        behaviorUtils.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        behaviorUtils.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the page and application references, so nothing is reported afterwards.
        behaviorUtils.onDestory(this);
    }
}
