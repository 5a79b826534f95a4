/*
 * Shows a launch page with a countdown on its skip label, then moves to Main. A CountdownExecutor,
 * set to period 1 and total 3, writes the remaining count into the label and calls enterMain when
 * it ends. Tapping the label stops the countdown and calls enterMain directly. The entered flag
 * lets enterMain run only once, and onDestroy sets it and stops the countdown so a late finish
 * does not start Main.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cloud.basicfun.BaseActivity;
import com.cloud.core.CountdownExecutor;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;

/**
 * The launch activity page shown at start when the server says one is on display (its JSON in
 * "ACTIVITY_JSON"): counts down three seconds, or until skipped, then enters Main.
 */
public class LaunchActivityAppActivity extends BaseActivity {

    private TextView skipTv;
    /**
     * Guards enterMain so Main starts at most once, whichever comes first: a skip, the countdown
     * end or destroy.
     */
    private boolean entered = false;

    public static void startLaunchActivityApp(Activity activity, String activityJson) {
        Bundle bundle = new Bundle();
        bundle.putString("ACTIVITY_JSON", activityJson);
        RedirectUtils.startActivity(activity, LaunchActivityAppActivity.class, bundle);
    }

    private CountdownExecutor countdownExecutor = new CountdownExecutor() {
        @Override
        protected void onDoingExecutor(int remaining, Object object) {
            // For example, with 2 remaining the label reads "跳过 2".
            skipTv.setText(String.format("跳过 %d", remaining));
        }

        @Override
        protected void onPostExecutor(Object object) {
            enterMain();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch_activity_app);
        skipTv = (TextView) findViewById(R.id.skip_tv);
        skipTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countdownExecutor.stop();
                enterMain();
            }
        });
        countdownExecutor.setPeriod(1L);
        countdownExecutor.setCountdownTotalTime(3);
        countdownExecutor.start();
    }

    @Override
    protected void onDestroy() {
        // Set before stopping the countdown, so a finish callback already under way returns early
        // in enterMain.
        entered = true;
        countdownExecutor.stop();
        super.onDestroy();
    }

    private void enterMain() {
        if (entered) {
            return;
        }
        // Set before navigating, so a second caller arriving during the redirect is turned away.
        entered = true;
        RedirectUtils.startActivity(getActivity(), Main.class);
        RedirectUtils.finishActivity(getActivity());
    }
}
