/*
 * Start-up screen that sets no layout of its own. onCreate asks ServerConfigManager to configure
 * and, in its callback, runs the start-up chain: patch query, local version caching, start
 * analytics, seeding the cached home tabs from resources when the cache is empty, entering the
 * system, requesting home tabs and starting a system service. The home-tab response overwrites the
 * cached value, posts the cache key as an EventBus event and finishes this screen. A String event
 * carrying one specific tag also finishes it. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.cloud.basicfun.BaseActivity;
import com.cloud.core.Action0;
import com.cloud.core.ObjectJudge;
import com.cloud.core.cache.RxCache;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.JsonUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.CommonApi;
import com.pelvivel.mibao.api.HomeRequester;
import com.pelvivel.mibao.beans.HomeTabListBean;
import com.pelvivel.mibao.config.LocalVersionManager;
import com.pelvivel.mibao.config.ServerConfigManager;
import com.pelvivel.mibao.keeps.KeepManager;
import com.pelvivel.mibao.utils.AppAnalytics;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.HotfixManager;
import com.pelvivel.mibao.viewModels.HomeTabModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProgramEntryActivity extends BaseActivity {

    private CommonApi configRequester = new CommonApi();
    private HomeRequester homeTabRequester = new HomeRequester() {
        @Override
        protected void handleHomeTab(HomeTabListBean response, String method) {
            // A null response or an empty tab list keeps the cached tabs, but the screen is
            // finished in every case.
            if (response != null) {
                List<HomeTabModel> data = response.getData();
                if (!ObjectJudge.isNullOrEmpty(data)) {
                    // Uses the same cache key that onCreate seeds with defaults, so a non-empty
                    // server list replaces the default tabs; the key itself is then posted as a
                    // String event.
                    RxCache.setCacheData(ProgramEntryActivity.this.getActivity(), "3df32594a4cd40e09b937bbfb0f9df2f", JsonUtils.toStr(data));
                    // 发送事件
                    EventBus.getDefault().post("3df32594a4cd40e09b937bbfb0f9df2f");
                }
            }

            RedirectUtils.finishActivity(ProgramEntryActivity.this.getActivity());
        }
    };

    @Override
    protected boolean isInitStatistics() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            ServerConfigManager.getInstance().configInstance(new Action0() {
                @Override
                public void call() {
                    HotfixManager.getInstance().queryAndLoadNewPatch();
                    LocalVersionManager.getInstance().cacheLocalVersionInfo();
                    // send app start statistics
                    AppAnalytics.getInstance().appStartAnalytics(getActivity());

                    // Seeds the cache only when it holds no value, so tabs cached by an earlier
                    // run stay until handleHomeTab replaces them.
                    if (TextUtils.isEmpty(RxCache.getCacheData(getActivity(), "3df32594a4cd40e09b937bbfb0f9df2f"))) {
                        String defaultTab = getResources().getString(R.string.homeTab);
                        RxCache.setCacheData(getActivity(), "3df32594a4cd40e09b937bbfb0f9df2f", defaultTab);
                    }

                    // enterIntoSystem runs before the tab request is sent; the request's handler
                    // is what finishes this activity.
                    CommonHelper.enterIntoSystem(ProgramEntryActivity.this);

                    // 获取首页tab
                    homeTabRequester.requestHomeTab(ProgramEntryActivity.this, "");

                    KeepManager.getInstance().startSysService(getActivity());
                }
            });

            // EventBus throws if a subscriber registers twice, so the check guards against that;
            // registration happens after configInstance returns.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (Exception e) {
            // Any exception from the configuration call or from registration is logged, and
            // onCreate still returns normally.
            Logger.L.error(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters only if registered, because registration is skipped when onCreate throws
        // before reaching it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventHideSplash(String tag) {
        // Only this exact tag finishes the screen; every other String on the bus, including the
        // cache key posted above, is ignored here.
        if (TextUtils.equals(tag, "575912186")) {
            RedirectUtils.finishActivity(getActivity());
        }
    }

}
