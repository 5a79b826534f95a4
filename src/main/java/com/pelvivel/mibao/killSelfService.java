/*
 * A started service that relaunches an app after a delay. onStartCommand posts a task to a
 * main-thread Handler. The task looks up the launch intent for the PackageName extra, starts it in
 * a new task, and then stops the service.
 */
package com.pelvivel.mibao;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

/**
 * Restarts the app (CommonHelper.restartAPP): after the "Delayed" milliseconds it opens the
 * launcher screen of "PackageName" again and stops.
 */
public class killSelfService extends Service {
    private Handler handler = new Handler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String packageName = intent.getStringExtra("PackageName");
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
                if (launch != null) {
                    // Needed because the activity is started from a service context, not from an
                    // activity.
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launch);
                }
                stopSelf();
            }
        }, intent.getIntExtra("Delayed", 0));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
