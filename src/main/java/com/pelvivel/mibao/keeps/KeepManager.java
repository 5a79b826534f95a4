/*
 * Tracks whether the app is shown or in the background, and exits the host app once it has stayed
 * in the background for more than five minutes. setAppPresentStatus stores the new status and
 * caches the current time. checkAndReverseStatus reads that cached time back and compares it with
 * now; SysService's repeating task calls it once a minute. startSysService starts that service
 * when a check by its simple class name finds it not running.
 */
package com.pelvivel.mibao.keeps;

import android.content.Context;

import com.cloud.core.ObjectJudge;
import com.cloud.core.cache.RxCache;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.credit.AppVisibility;
import com.pelvivel.mibao.utils.CommonHelper;

/**
 * 保活管理
 */
public class KeepManager {
    /**
     * Starts as background, so checkAndReverseStatus acts even before any status has been set.
     */
    private AppVisibility appPresentStatus = AppVisibility.background;  // 程序的展现状态
    private String cacheKey = "52c262c51e414d24ad40fef0e6219f09";// 记录APP状态时间的key
    private String serviceAction = "com.pelvivel.mibao.sys.service";

    public static KeepManager getInstance() {
        return MibaoApplication.getInstance().getKeepUtils();
    }

    /**
     * 检查并扭转状态
     */
    public void checkAndReverseStatus() {
        // 当APP处于background状态，当超过设置的时间以后，尝试关闭应用
        if (appPresentStatus == AppVisibility.background) {
            MibaoApplication application = MibaoApplication.getInstance();
            long timeMills = RxCache.getCacheLong(application, cacheKey); //记录时刻的毫秒数
            long timeDis = System.currentTimeMillis() - timeMills; // 计算时间差，毫秒单位
            // Example: a difference of 360000 ms gives 6 minutes, which passes the check below. A
            // difference of 300000 ms gives exactly 5, which does not.
            int mins = (int) timeDis / 60000;
            if (mins > 5) { // 转换成分钟以后，是否大于5分钟
                GlobalUtils.exitApp(application, CommonHelper.getHostPackageName());// 尝试关闭程序
            }
        }
    }

    public AppVisibility getAppPresentStatus() {
        return appPresentStatus;
    }

    public void setAppPresentStatus(AppVisibility appPresentStatus) {
        this.appPresentStatus = appPresentStatus;
        RxCache.setCacheLong(MibaoApplication.getInstance(), cacheKey, System.currentTimeMillis());//缓存时间
    }

    /**
     * 激活系统服务
     */
    public void startSysService(Context context) {
        String className = SysService.class.getSimpleName();
        boolean isServiceRunning = ObjectJudge.isServiceRunning(context, className);
        if (!isServiceRunning) { //如果检查本服务没有运行
            RedirectUtils.startService(context, SysService.class, serviceAction);
        }
    }
}
