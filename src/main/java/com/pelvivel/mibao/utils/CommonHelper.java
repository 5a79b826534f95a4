/*
 * Shared app helpers that also inherit the image methods of AppImgUtils. They cover routing at
 * startup and after login, soft-keyboard control, version and update flags, process restart, and
 * formatting of amounts and countdowns. Startup goes through enterIntoSystem, which either opens
 * the guide page or asks the shared launch-image requester, whose shared listener then picks the
 * next screen. Login completion caches the user before reading it back, then fires refresh events
 * and decides the follow-up screen. Most amount formatters divide their input by 100, and the
 * countdown formatters use toTimePlaceholder for two-digit fields.
 */
package com.pelvivel.mibao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.cloud.basicfun.utils.OkRxCachePool;
import com.cloud.core.encrypts.MD5Encrypt;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.AppInfoUtils;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.SharedPrefUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.SophixStubApplication;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.cache.UserInfo2;
import com.pelvivel.mibao.api.ServiceRequests;
import com.pelvivel.mibao.beans.Activity2;
import com.pelvivel.mibao.components.stats.AnalyticsManager;
import com.pelvivel.mibao.killSelfService;
import com.pelvivel.mibao.scan.ScanResult;
import com.pelvivel.mibao.ui.GuidePageActivity;
import com.pelvivel.mibao.ui.LaunchActivityAppActivity;
import com.pelvivel.mibao.ui.Main;
import com.pelvivel.mibao.ui.MessageCenterActivity;
import com.pelvivel.mibao.ui.StoreActivity;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;

import java.lang.reflect.Method;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class CommonHelper extends AppImgUtils {

    /**
     * One requester shared by every enterIntoSystem call; its results go to launchListener.
     */
    private static com.pelvivel.mibao.api.HomeRequester launchImageRequester = new com.pelvivel.mibao.api.HomeRequester();
    /**
     * 是否正在重启中
     */
    private static boolean restarting = false;

    /**
     * Routes after the launch-image request succeeds. When the returned activity is not to be
     * displayed, the user goes straight to Main; otherwise the launch-activity page gets the model
     * as JSON. extra is cast to Activity, so the request must carry the calling activity back as
     * extra.
     */
    private static OnSuccessfulListener<com.pelvivel.mibao.beans.Activity2> launchListener = new OnSuccessfulListener<com.pelvivel.mibao.beans.Activity2>() {

        @Override
        public void onSuccessful(Activity2 model, String message, Object extra) {
            super.onSuccessful(model, message, extra);

            if (!model.isDisplay()) {
                RedirectUtils.startActivity((Activity) extra, Main.class);
            } else {
                LaunchActivityAppActivity.startLaunchActivityApp((Activity) extra, JsonUtils.toStr(model));
            }
        }
    };

    public static void closeSoftKeybord(View view, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The input-method service can be absent, so hiding is skipped rather than failing.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void enterIntoSystem(final Activity activity) {
        // The preference defaults to true, so with no stored value the guide page opens. Once it
        // holds false, the launch-image request decides between Main and the launch-activity page.
        if (SharedPrefUtils.getPrefBoolean(activity, "1471982346", true)) {
            RedirectUtils.startActivity(activity, GuidePageActivity.class);
        } else {
            launchImageRequester.requestActivityLaunchImage(activity, launchListener);
        }
    }

    /**
     * 获取颜色
     */
    public static int getColor(int color) {
        return ContextCompat.getColor(
                MibaoApplication.getInstance(), color);
    }

    public static Drawable getFontDrawable(Context context, IIcon icon, int color, int size) {
        return new IconicsDrawable(
                context).icon(icon).color(color).sizeDp(size);
    }

    public static Drawable getDrawable(int resid) {
        // Resolves through the SophixStubApplication instance, unlike getColor, which uses
        // MibaoApplication.
        return ContextCompat.getDrawable(
                SophixStubApplication.getInstance(), resid);
    }

    public static String getVersionName() {
        String versionName = "";
        // Returns "" when the package info lookup fails; GoNavigator treats an empty name as a
        // reason not to navigate.
        try {
            versionName = AppInfoUtils.getPackageInfo(MibaoApplication.getInstance()).versionName;
        } catch (PackageManager.NameNotFoundException e1) {
            Logger.L.error(e1);
        }
        return versionName;
    }

    public static boolean isHasNewVersion() {
        // True only while the cache pool holds the HAS_NEW_VERSION flag.
        return OkRxCachePool.getInstance().
                hasFlagStatus("HAS_NEW_VERSION");
    }

    /**
     * 登陆密码按维度加密
     *
     * @param srcPassword 原始密码
     * @return 加密后的密码
     */
    public static String passwordEncrypting(String srcPassword) {
        return MD5Encrypt.md5(srcPassword);
    }

    public static void restartAPP(Context context) {
        // Order matters: the restart service is started with the package name and a delay of 10
        // before this process kills itself, since nothing after killProcess runs.
        if (!restarting) {
            restarting = true;
            Intent service = new Intent(context, killSelfService.class);
            service.putExtra("PackageName", context.getPackageName());
            service.putExtra("Delayed", 10); // 退出应用的延迟时间

            context.startService(service);

            // 杀死当前进程
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * 保存用户登陆信息
     *
     * @param mContext     当前页面
     * @param saveUserInfo 用户信息
     */
    public static void saveLoginUserInfo(Activity mContext, UserInfo2 saveUserInfo) {
        // Caching first means the re-read further down sees this user.
        UserCacheManager.getDefault().setCacheUserInfo(mContext, saveUserInfo);
        RefreshEvents.loginRefresh(mContext);

        EventBus.getDefault().post("24bd4604d5c74f37b8fd226106be537d");

        EventBus.getDefault().post("f6973c89b42e41c48f6cfd3e7b41ad21");

        // Sets the push alias to the device IMEI, passing a random value from 0 to 99 as the
        // sequence number of the push call.
        JPushInterface.setAlias(mContext, new java.util.Random().nextInt(100), AppInfoUtils.getDeviceInfo(mContext).getImei());

        // Reports the sign-in to analytics under the account name.
        AnalyticsManager.getInstance().onProfileSignIn(saveUserInfo.getAccount());

        // 如果扫码记录不为空，上传扫码次数
        ScanResult scanResult = OkRxCachePool.getInstance().getCacheValue(ScanResult.class,
                "0029e9cf5bfa47faa83b0dc602179ba5", true);
        // A cached scan with a merchant id above 0 is uploaded as a scan record and opens that
        // store with the scan as JSON; a null result or an id of 0 or less skips both.
        if (scanResult != null && scanResult.getMerId() > 0) {
            ServiceRequests serviceRequests = new ServiceRequests();
            serviceRequests.usersUserScanRecord(mContext, scanResult.getMerId(), null);

            StoreActivity.startStoreActivity(mContext, JsonUtils.toStr(scanResult));
        }

        UserInfo2 userInfo2 = UserCacheManager.getDefault().getCacheUserInfo(mContext);
        String skipMain = (String) OkRxCachePool.getInstance().getObjectValue("SKIP_MAIN");
        // A pending skip message wins over the SKIP_MAIN flag: the message center opens, and the
        // message is cleared and re-saved so it fires only once. Otherwise a set SKIP_MAIN flag is
        // cleared, an event is posted and Main opens; with neither, no screen is started.
        if (!TextUtils.isEmpty(userInfo2.getSkipMessage())) {
            RedirectUtils.startActivity(mContext, MessageCenterActivity.class);
            userInfo2.setSkipMessage("");
            UserCacheManager.getDefault().setCacheUserInfo(mContext, userInfo2);
        } else if (!TextUtils.isEmpty(skipMain)) {
            OkRxCachePool.getInstance().clear("SKIP_MAIN");
            EventBus.getDefault().post("13000000000");
            RedirectUtils.startActivity(mContext, Main.class);
        }
        // The login page is finished in every branch.
        RedirectUtils.finishActivity(mContext);
    }

    /**
     * 关闭系统键盘
     *
     * @param window   当前窗口
     * @param editText 输入框
     */
    public static void showSoftInput(Window window, EditText editText) {
        // On API 10 and below, the field's input type is set to none. Newer versions keep the
        // field editable but hide the keyboard for the window and, through reflection, turn off
        // showing it on focus.
        if (Build.VERSION.SDK_INT <= 10) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 数据以"元"为单位，保留两位数
     */
    public static String toAmount(double amount) {
        // Input is scaled by 100: 12345 becomes 123.45 and is shown as "123.45元".
        return String.format("%s元", ConvertUtils.toAmount("0.00", amount / 100));
    }

    /**
     * 数据以"¥"为单位，保留两位数
     */
    public static String toEngAmount(double amount) {
        // Same scaling as toAmount with a leading ¥: 500 gives "¥5.00".
        return String.format("¥%s", ConvertUtils.toAmount("0.00", amount / 100));
    }

    /**
     * 30天收益
     */
    public static String toMonthAmount(double amount) {
        // Multiplies by 30 before scaling: 100 gives 3000 / 100 = 30, shown as "30.00元".
        return String.format("%s元", ConvertUtils.toAmount("0.00", (amount * 30) / 100));
    }

    /**
     * 转成没有符号的金额
     */
    public static String toNoSymbolAmount(double amount) {
        // Same scaling with no unit: 7 gives "0.07".
        return ConvertUtils.toAmount("0.00", amount / 100);
    }

    /**
     * 保留两位小数，忽略元单位
     */
    public static String toNoSymbolOriginalAmount(double amount) {
        // No division here: the value is formatted as given, so 7 gives "7.00".
        return String.format("%s", ConvertUtils.toAmount("0.00", amount));
    }

    /**
     * 计算订单支付剩余时间
     *
     * @param surplusSecond 订单剩余支付时间
     * @return 剩余时间格式：hh: mm
     */
    public static String toOrderSurplusTime(long surplusSecond) {
        String surplusTimePlaceholder = "hh:mm";
        // Zero or negative time yields an empty string.
        if (surplusSecond <= 0)
            return "";
        // 1、计算天时分秒
        // "剩余支付时间" 时间会超过一天，应该以小时为单位表示
        int day = (int) surplusSecond / (24 * 3600);
        int hour = (int) (surplusSecond - day * 24 * 3600) / 3600;
        int minute = (int) (surplusSecond - day * 24 * 3600 - hour * 3600) / 60;
        int second = (int) (surplusSecond - day * 24 * 3600 - hour * 3600 - minute * 60);
        // Hours are counted in total, so whole days roll into them. For example, 90061 seconds
        // gives minute 1 and h = 25, so the result is "25:01".
        int h = (int) surplusSecond / (60 * 60);

        surplusTimePlaceholder = String.format("%s:%s", toTimePlaceholder(h), toTimePlaceholder(minute));
        return surplusTimePlaceholder;
    }

    /**
     * 计算剩余时间，单位（秒）
     * 超过一天：dd：hh：mm：ss
     * 不足一天：hh：mm：ss
     *
     * @param surplusSecond 剩余秒数
     * @return 格式化后的剩余时间
     */
    public static String toSurplusTime(long surplusSecond) {
        String surplusTimePlaceholder = "hh:mm:ss";
        // Zero or negative time yields an empty string.
        if (surplusSecond <= 0)
            return "";
        // 1、计算天时分秒
        int day = (int) surplusSecond / (24 * 3600);
        int hour = (int) (surplusSecond - day * 24 * 3600) / 3600;
        int minute = (int) (surplusSecond - day * 24 * 3600 - hour * 3600) / 60;
        int second = (int) (surplusSecond - day * 24 * 3600 - hour * 3600 - minute * 60);

        // 超过一天
        if (day > 0) {
            surplusTimePlaceholder = String.format("%s:%s:%s:%s",
                    toTimePlaceholder(day),
                    toTimePlaceholder(hour),
                    toTimePlaceholder(minute),
                    toTimePlaceholder(second));
        } else {
            surplusTimePlaceholder = String.format("%s:%s:%s",
                    toTimePlaceholder(hour),
                    toTimePlaceholder(minute),
                    toTimePlaceholder(second));
        }
        return surplusTimePlaceholder;
    }

    /**
     * "剩余时间"转两位显示
     */
    public static String toTimePlaceholder(long time) {
        // Pads single digits with a zero: 7 gives "07", and 10 stays "10".
        return time >= 10 ? String.valueOf(time) : "0" + time;
    }

}
