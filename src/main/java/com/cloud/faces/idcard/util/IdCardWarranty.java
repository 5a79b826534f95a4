/*
 * Obtains a licence for a Megvii licence manager on a background thread: it checks the cache,
 * otherwise requests a licence from the server with the device's ANDROID_ID and rechecks the cache
 * after each try, up to maxCheckNumber tries, then posts the outcome to the caller on the main
 * thread. The overload without a manager uses the ID card quality one; other features pass their
 * own manager to the same routine.
 */
package com.cloud.faces.idcard.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.cloud.core.Action;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.license.LicenseManager;
import com.megvii.licensemanager.Manager;

/**
 * 身份证扫描联网授权: a cached licence, else up to maxCheckNumber requests to the licence server.
 */
public class IdCardWarranty {

    public static void netWorkWarranty(Context context, int maxCheckNumber, Action<Boolean> result) {
        netWorkWarranty(context, new IDCardQualityLicenseManager(context), maxCheckNumber, result);
    }

    /**
     * Runs off the main thread and answers on it: true once a valid licence is cached.
     */
    public static void netWorkWarranty(Context context, final LicenseManager licenseManager, final int maxCheckNumber, final Action<Boolean> result) {
        // The thread keeps only the application context, so a finishing activity is not held while
        // the requests run.
        final Context appContext = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Manager manager = new Manager(appContext);
            manager.registerLicenseManager(licenseManager);
            String uuid = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            boolean licensed = licenseManager.checkCachedLicense() > 0;
            // With a maxCheckNumber of zero or less no request is made and only the cached state
            // is reported.
            for (int i = 0; !licensed && i < maxCheckNumber; i++) {
                manager.takeLicenseFromNetwork(uuid);
                licensed = licenseManager.checkCachedLicense() > 0;
            }
            // Copied into a final local so the posted lambda can capture it.
            final boolean answer = licensed;
            main.post(() -> result.call(answer));
        }).start();
    }
}
