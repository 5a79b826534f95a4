/*
 * Android service that keeps the background time limit enforced without any screen open. It calls
 * KeepManager.checkAndReverseStatus from a two-thread scheduled pool, first at once and then every
 * minute. The pool is created in onCreate, given its task in onStartCommand and shut down in
 * onDestroy.
 */
package com.pelvivel.mibao.keeps;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 系统后台服务，尝试再应用退出后让应用死亡
 */
public class SysService extends Service {
    private ScheduledThreadPoolExecutor scheduler = null;
    private Handler handler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        // Clients cannot bind to this service; KeepManager.startSysService starts it instead.
        return null; // 不允许使用绑定
    }

    @Override
    public void onCreate() {
        scheduler = new ScheduledThreadPoolExecutor(2);// 开启定时器
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        if (scheduler != null) {
            scheduler.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        scheduler.scheduleAtFixedRate(new StatusCheckTask(), 0, 1, TimeUnit.MINUTES);  //每1分钟检查一次
        return super.onStartCommand(intent, 1, startId);
    }

    /**
     * 状态检查任务
     */
    private class StatusCheckTask implements Runnable {

        @Override
        public void run() {
            KeepManager.getInstance().checkAndReverseStatus();
        }
    }
}
