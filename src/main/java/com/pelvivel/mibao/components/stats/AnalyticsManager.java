/*
 * Wraps the Umeng analytics library, plus one Sensors Data screen call, behind a lazily created
 * singleton. instance() must run before any tracking call: it reads the release flag, the app key
 * and the channel, then initUmeng sets session, encryption, crash-capture and debug options. The
 * event methods pass straight through to MobclickAgent. statistics() routes lifecycle callbacks by
 * the object's base class into page start/end and session resume/pause calls. All page names are
 * full Java class names.
 */
package com.pelvivel.mibao.components.stats;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.cloud.basicfun.BaseActivity;
import com.cloud.basicfun.BaseAppCompatActivity;
import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.BaseFragmentActivity;
import com.cloud.basicfun.behavior.AnalyticsType;
import com.cloud.basicfun.behavior.BehaviorType;
import com.cloud.basicfun.behavior.LifeCycleStatus;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.AppInfoUtils;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.beans.AppConfig;
import com.pelvivel.mibao.config.MibaoConfigManager;
import com.pelvivel.mibao.utils.CommonHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/***********************************************************
 * 功能描述 : 友盟管理类
 ***********************************************************/
public class AnalyticsManager {
    private static AnalyticsManager instance = null;

    /**
     * Creates the single instance on the first call and returns that same object afterwards.
     */
    public static AnalyticsManager getInstance() {
        if (instance == null) {
            instance = new AnalyticsManager();
        }
        return instance;
    }

    /**
     * Applies the SDK options once at startup; the channel and app key given here tag every later
     * event.
     */
    private void initUmeng(Context context, String appKey, String channel, boolean isDebug) {
        UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        // 10 * 60 * 1000 = 600000 ms, so a return to the app within ten minutes continues the same
        // session.
        MobclickAgent.setSessionContinueMillis(10 * 60 * 1000);
        // Automatic activity timing is switched off, so page timing comes only from the
        // onPageStart/onPageEnd calls made in resumePage, pausePage and trackFragmentLifecycle.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.setCatchUncaughtExceptions(true);
        // Debug mode is only ever switched on here; a release build leaves the SDK default
        // untouched.
        if (isDebug) {
            MobclickAgent.setDebugMode(isDebug);
        }
    }

    /**
     * Any failure here is only logged, so the app keeps running with analytics left uninitialised.
     */
    public void instance() {
        try {
            MibaoApplication app = MibaoApplication.getInstance();
            UMConfigure.init(app, UMConfigure.DEVICE_TYPE_PHONE, null);
            AppConfig mbConfig = MibaoConfigManager.getInstance().getMbConfig();
            // The key comes from the manifest meta-data entry; if it is absent,
            // String.valueOf(null) passes the text "null" as the key.
            Object appKey = AppInfoUtils.getMetaObject(app, "UMENG_APPKEY");
            String channelName = CommonHelper.getChannelName();
            // Debug mode is the inverse of the release flag in mb_config.json.
            initUmeng(app.getApplicationContext(), String.valueOf(appKey), channelName, !mbConfig.isRelease());
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    /**
     * 友盟事件统计
     */
    public void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 统计参数(所有的key和value必须都是String类型)
     */
    public void onEvent(Context context, String eventId, HashMap<String, String> params) {
        MobclickAgent.onEvent(context, eventId, params);
    }

    /**
     * 统计分类
     *
     * @param behaviorType   统计分类
     * @param drawDelayedMin 数值型事件的数值
     */
    public void onEventStatistics(Context context, View view, String eventId, String pageName, BehaviorType behaviorType, HashMap<String, String> params, int drawDelayedMin) {
        // Each behaviour type sends a different call, and a type not listed here sends nothing.
        try {
            if (behaviorType == BehaviorType.Count) {
                MobclickAgent.onEvent(context, eventId);
            } else if (behaviorType == BehaviorType.Properties) {
                MobclickAgent.onEvent(context, eventId, params);
                // Builds the JSON by copying the params map entries into a JSONObject, after the
                // Umeng event has already been sent. A null params throws NullPointerException,
                // which is not caught here.
                SensorsDataAPI.sharedInstance().trackViewScreen(pageName, new JSONObject(new JSONObject(params).toString()));
            } else if (behaviorType == BehaviorType.Numerical) {
                // For numerical events drawDelayedMin is the value recorded, e.g. 5 is sent as the
                // event's number with params.
                MobclickAgent.onEventValue(context, eventId, params, drawDelayedMin);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 统计某个事件的数值
     */
    public void onEventValue(Context context, String eventId, HashMap<String, String> params, int value) {
        MobclickAgent.onEventValue(context, eventId, params, value);
    }

    /**
     * 友盟finish()接口
     */
    public void onKillProcess(Context context) {
        MobclickAgent.onKillProcess(context);
    }

    public void onProfileSignIn(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    /**
     * 带账号来源的登录统计
     */
    public void onProfileSignIn(String userId, String provider) {
        MobclickAgent.onProfileSignIn(userId, provider);
    }

    /**
     * 让统计账号退出登录
     */
    public void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * 手动捕获异常
     */
    public void reportError(Context context, String error) {
        MobclickAgent.reportError(context, error);
    }

    public void reportError(Context context, Throwable error) {
        MobclickAgent.reportError(context, error);
    }

    /**
     * 捕获生命周期
     * @param <T>    BaseActivity or BaseAppCompatActivity or BaseFragmentActivity or BaseFragment
     */
    public <T> void statistics(T object, LifeCycleStatus status) {
        // The activity check comes first, so an object that is both a BaseActivity and a fragment
        // activity gets full page tracking; statuses other than Resume and Pause are ignored.
        try {
            if (object instanceof BaseActivity || object instanceof BaseAppCompatActivity) {
                Activity activity = (Activity) object;
                if (status == LifeCycleStatus.Resume) {
                    resumePage(activity, AnalyticsType.All);
                } else if (status == LifeCycleStatus.Pause) {
                    pausePage(activity, AnalyticsType.All);
                }
            } else if (object instanceof BaseFragmentActivity) {
                // Fragment activities only get session resume/pause, with no page start/end of
                // their own.
                Context fa = (Context) object;
                if (status == LifeCycleStatus.Resume) {
                    MobclickAgent.onResume(fa);
                } else if (status == LifeCycleStatus.Pause) {
                    MobclickAgent.onPause(fa);
                }
            } else if (object instanceof BaseFragment) {
                BaseFragment fragment = (BaseFragment) object;
                // Fragments get page start/end only, without session calls, because their host
                // activity already reports the session.
                trackFragmentLifecycle(fragment, status);
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    /**
     * Page start must pair with pausePage's page end under the same name for the duration to be
     * counted; statistics() always passes All, so this branch runs.
     */
    private void resumePage(Context context, AnalyticsType statisticalStatus) {
        if (statisticalStatus == AnalyticsType.StatisticalPage || statisticalStatus == AnalyticsType.All) {
            Class<?> clazz = context.getClass();
            if (clazz != null) {
                // getName gives the fully qualified name, e.g.
                // "com.pelvivel.mibao.ui.MainActivity", which becomes the page id.
                String pageName = clazz.getName();
                if (!TextUtils.isEmpty(pageName))
                    MobclickAgent.onPageStart(pageName);
            }
            MobclickAgent.onResume(context);
        }
    }

    /**
     * Mirror of resumePage: ends the page first, then pauses the session.
     */
    private void pausePage(Context context, AnalyticsType statisticalStatus) {
        if (statisticalStatus == AnalyticsType.StatisticalPage || statisticalStatus == AnalyticsType.All) {
            Class<?> clazz = context.getClass();
            if (clazz != null) {
                String pageName = clazz.getName();
                if (!TextUtils.isEmpty(pageName))
                    MobclickAgent.onPageEnd(pageName);
            }
            MobclickAgent.onPause(context);
        }
    }

    private void trackFragmentLifecycle(Fragment object, LifeCycleStatus status) {
        if (object != null) {
            // The page name is taken from the fragment's context class, normally the host
            // activity, not from the fragment's own class; a detached fragment has no context and
            // records nothing.
            Context fragmentContext = object.getContext();
            if (fragmentContext != null) {
                if (status == LifeCycleStatus.Resume) {
                    Class<?> clazz = fragmentContext.getClass();
                    if (clazz != null) {
                        String pageName = clazz.getName();
                        if (!TextUtils.isEmpty(pageName))
                            MobclickAgent.onPageStart(pageName);
                    }
                } else if (status == LifeCycleStatus.Pause) {
                    Class<?> clazz = fragmentContext.getClass();
                    if (clazz != null) {
                        String pageName = clazz.getName();
                        if (!TextUtils.isEmpty(pageName))
                            MobclickAgent.onPageEnd(pageName);
                    }
                }
            }
        }
    }
}
