/*
 * Hosts the main screen: a content frame with four footer tabs whose fragments MainTabController
 * creates and switches. On creation a cached FlagEvent picks the starting tab. After that, string
 * and FlagEvent posts on the default EventBus jump to a tab or open the login screen. The back key
 * needs two presses within two seconds to exit, and pause, resume and one activity result are
 * forwarded to a ShakeDetector.
 */
package com.pelvivel.mibao.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragmentActivity;
import com.cloud.basicfun.beans.FlagEvent;
import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.SharedPrefUtils;
import com.cloud.core.utils.ToastUtils;
import com.cloud.resources.RedirectUtils;
import com.cloud.resources.dialog.BaseMessageBox;
import com.cloud.resources.enums.MsgBoxClickButtonEnum;
import com.pelvivel.mibao.MainTabController;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.RefreshEvents;
import com.pelvivel.mibao.utils.ShakeDetector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseMain extends BaseFragmentActivity {
    /**
     * Given this activity in onCreate before any initFooter or instanceTabs call.
     */
    private MainTabController tabManager = new MainTabController();//fragment管理类
    /**
     * Zero until the first back press, so the first press always gets the hint toast.
     */
    private long lastBackPressTime = 0;//上次退出点击时间

    @BindView(R.id.id_main_content)
    FrameLayout idMainContent;
    @BindView(R.id.footer_main_tab1)
    RadioButton footerMainTab1;
    @BindView(R.id.footer_main_tab2)
    RadioButton footerMainTab2;
    @BindView(R.id.footer_main_tab3)
    RadioButton footerMainTab3;
    @BindView(R.id.footer_main_tab4)
    RadioButton footerMainTab4;


    private static Main instance = null;
    /**
     * Static, so it outlives a single instance; onCreate sets it true once the tabs are built.
     */
    private static boolean started = false;

    /**
     * 获取当前主窗口
     *
     * @return
     */
    public static Main getMain() {
        return instance;
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_view);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        tabManager.setCurrFragmentActivity(this);
        // The cached flag is posted before the tabs are chosen; this activity is already
        // registered, so with the tab key its own onEventMainTab receives it too.
        FlagEvent flag = OkRxCachePool.getInstance().getCacheValue(FlagEvent.class, "H5WebView.1",true);
        EventBus.getDefault().post(flag);
        // Only a flag with this key sets the start tab, using its data as the index, e.g. 2 builds
        // the footer and tabs on index 2; any other key starts on tab 0.
        if (TextUtils.equals(flag.getKey(), "6a5d5e3b68ae4ed495a527dd82da6973")) {
            tabManager.initFooter((Integer) flag.getData(), this);
            tabManager.instanceTabs(this, (Integer) flag.getData());
        } else {
            tabManager.initFooter(0, this);
            tabManager.instanceTabs(this, 0);
        }
        started = true;
        initExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        // Resets the IS_LAUNCHED preference to false whenever this screen is destroyed.
        SharedPrefUtils.setPrefBoolean(this, "IS_LAUNCHED", false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventClose(String key) {
        // Both String subscribers here receive every String post and filter by key: the first two
        // keys select tab 3 and "13800000000" selects tab 0, each by switchContent followed by
        // instanceTabs.
        if (TextUtils.equals(key, "f2183bcfb8574e80bf5cccf169baca95") ||
                TextUtils.equals(key, "MINE_TENANCY_SKIP")) { /*租赁订单*/
            tabManager.switchContent(3, this);
            tabManager.instanceTabs(this, 3);
        } else if (TextUtils.equals(key, "13800000000")) {
            tabManager.switchContent(0, this);
            tabManager.instanceTabs(this, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainTab(FlagEvent<Integer> flag) {
        // A post with the tab key carries the target index as data; posts with other keys are
        // ignored.
        if (TextUtils.equals(flag.getKey(), "6a5d5e3b68ae4ed495a527dd82da6973")) {
            tabManager.switchContent(flag.getData(), this);
            tabManager.instanceTabs(this, flag.getData());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUnLoginJump(String key) {
        // Only this key opens LoginActivity; other strings are ignored here.
        if (TextUtils.equals(key, "b98824ef033f41799bc9b894cf00d157")) {
            RedirectUtils.startActivity(getActivity(), LoginActivity.class);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the ACTION_DOWN of the back key is handled, and returning true consumes it so the
        // default back action never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // A press more than 2000 ms after the last recorded one only toasts and records the
            // time; a press inside that window posts the exit string and exits. E.g. presses at
            // 10,000 and 11,500 ms are 1,500 apart, so the second exits.
            if (System.currentTimeMillis() - lastBackPressTime > 2 * 1000) {
                ToastUtils.showLong(this, R.string.again_press_exit);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                EventBus.getDefault().post("575912186");
                GlobalUtils.exitApp(getActivity(), CommonHelper.getHostPackageName());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 触发重置的请求码
     */
    private int resetRequestCode = 3712;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the reset request code arms the helper; super is called first so results reach
        // fragments.
        if (requestCode == resetRequestCode) {
            resumeHelper.setReset(true);
        }
    }

    /**
     * Receives onPause and onResume below, and is armed with setReset when the reset request code
     * comes back.
     */
    private ShakeDetector resumeHelper = new ShakeDetector();
    private void initExtras() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumeHelper.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeHelper.onResume();
    }

    private BaseMessageBox logoutBox = new BaseMessageBox() {
        @Override
        public boolean onItemClickListener(View v, MsgBoxClickButtonEnum btnId, String key, Object tag) {
            // Acts only on the Confirm button with this key: it clears the cached user info, opens
            // LoginActivity and sends the login refresh; any other click does nothing, and every
            // click returns true.
            if (TextUtils.equals(key, "b98824ef033f41799bc9b894cf00d157") &&
                    btnId == MsgBoxClickButtonEnum.Confirm) {
                UserCacheManager.getDefault().clearCacheUserInfo(BaseMain.this.getActivity());
                RedirectUtils.startActivity(BaseMain.this.getActivity(), LoginActivity.class);
                //刷新
                RefreshEvents.loginRefresh(BaseMain.this.getActivity());
            }
            return true;
        }
    };
}
