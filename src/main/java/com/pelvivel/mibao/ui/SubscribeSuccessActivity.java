/*
 * Shows a short countdown screen and then redirects, based on the boolean IS_PRESS_CERT extra that
 * startActivity puts in the bundle. onCreate sets the layout, binds skipTimeTv through ButterKnife
 * and calls startCountdown. When the flag is set, the countdown executor writes the remaining
 * count into the label and, once the countdown finishes, opens TureOrderActivity and finishes this
 * screen. When the flag is not set, the failure screen opens at once.
 */
package com.pelvivel.mibao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseActivity;
import com.cloud.core.CountdownExecutor;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.utils.CommonHelper;

public class SubscribeSuccessActivity extends BaseActivity {
    @BindView(R.id.skip_time_tv)
    TextView skipTimeTv;




    /**
     * Both tick callbacks write the same text, the prompt followed by the remaining count in
     * parentheses. This one hands the update to CommonHelper.post, while onPerExecutor sets it
     * directly. The remaining > -1 guard skips negative counts.
     */
    CountdownExecutor countdownExecutor = new CountdownExecutor() {
        @Override
        protected void onDoingExecutor(
                final int remaining,
                Object object) {
            CommonHelper.post(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (remaining > -1) {
                                skipTimeTv.setText(String.format("%s%d%s","即将返回下单页面，请稍等~(",remaining,")"));
                            }
                        }
                    });
        }




        @Override
        protected void onPerExecutor(
                int remaining,
                Object object) {
            super.onPerExecutor(remaining, object);
            if (remaining > -1) {
                skipTimeTv.setText(String.format("%s%d%s","即将返回下单页面，请稍等~(",remaining,")"));
            }
        }





        // Stops the executor before redirecting. The activity then finishes itself, so going back
        // does not return to the countdown.
        @Override
        protected void onPostExecutor(Object object) {
            countdownExecutor.stop();

            if (getBooleanBundle("IS_PRESS_CERT")) {
                RedirectUtils.startActivity(getActivity(),TureOrderActivity.class);

            } else {
                InfoEvaluationFailActivity.startInfoEvaluationFailActivity(getActivity(),"支付宝认证未通过",false);

            }

            RedirectUtils.finishActivity(getActivity());

        }
    };



    public static void startActivity(Activity from, boolean isPressCert) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_PRESS_CERT", isPressCert);

        RedirectUtils.startActivity(from,SubscribeSuccessActivity.class, bundle);
    }


    private void startCountdown() {
        if (getBooleanBundle("IS_PRESS_CERT")) {
            // Period and total are set before start() so that this run uses them.
            countdownExecutor.setPeriod(1L);
            countdownExecutor.setCountdownTotalTime(3);
            countdownExecutor.start();
        } else {
            InfoEvaluationFailActivity.startInfoEvaluationFailActivity(getActivity(), "支付宝认证未通过",false);
            RedirectUtils.finishActivity(getActivity());
        }

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscribe_success_layout);

        // Binding must come before startCountdown, because the countdown callbacks write to
        // skipTimeTv.
        ButterKnife.bind(this);
        startCountdown();

    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so that no callback updates skipTimeTv or redirects after the
        // activity is destroyed.
        countdownExecutor.stop();
        super.onDestroy();
    }
}
