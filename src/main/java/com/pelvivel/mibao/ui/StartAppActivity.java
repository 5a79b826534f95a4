/*
 * Entry activity that routes a launch intent, usually a scheme URI, to its destination screen. The
 * intent's data is resolved against MibaoSchemeConfig by GoNavigator, which reports back through
 * three callbacks. A resolved item is opened under the host package name, a second outcome falls
 * back to Main, and a third just closes this screen. A missing intent or any exception also falls
 * back to Main, so every path ends with this activity finished.
 */
package com.pelvivel.mibao.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.jumps.GoConfigItem;
import com.cloud.core.Action;
import com.cloud.core.Action0;
import com.cloud.core.logger.Logger;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.config.MibaoSchemeConfig;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.GoNavigator;

public class StartAppActivity extends BaseActivity {

    /**
     * Overrides the BaseActivity hook to return false for this routing-only screen.
     */
    @Override
    protected boolean isInitStatistics() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent intent = getIntent();
            if (intent == null) {
                goMain();
                return;
            }
            // data may be null when the app is started without a URI; it is passed to GoNavigator
            // unchanged.
            Uri data = intent.getData();
            GoNavigator.getInstance().getGoConfigByScheme(this, data, new MibaoSchemeConfig()
                    , new Action<GoConfigItem>() {
                        @Override
                        public void call(GoConfigItem itemData) {
                            // The matched item is launched against the host package name, and this
                            // screen is then finished so it does not stay on the back stack.
                            String hostPackageName = CommonHelper.getHostPackageName();
                            GoNavigator.getInstance().startActivity(getActivity(),hostPackageName, itemData);
                            RedirectUtils.finishActivity(getActivity());
                        }
                    }, new Action0() {
                        @Override
                        public void call() {
                            goMain();
                        }
                    }, new Action0() {
                        @Override
                        public void call() {
                            RedirectUtils.finishActivity(getActivity());
                        }
                    });
        } catch (Exception ex) {
            goMain();
            Logger.L.error(ex);
        }
    }

    /**
     * Finishing after starting Main keeps this entry screen off the back stack, so Back from Main
     * does not return here.
     */
    public void goMain() {
        RedirectUtils.startActivity(this, Main.class);
        RedirectUtils.finishActivity(this);
    }
}
