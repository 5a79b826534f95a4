package com.cloud.basicfun.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

/** Small app-wide helpers: fragment hosting, main-thread posting, image url building, app download. */
public class BaseCommonUtils {

    /**
     * Tied to the main looper, so post and postDelayed run there whichever thread calls them.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Shows fragment in the container view containerId of activity, replacing what was there (attached at once: callers use it right after). */
    public static void bindFrameLayout(FragmentActivity activity, int containerId, Fragment fragment) {
        if (activity == null || fragment == null) {
            return;
        }
        // Allowing state loss lets this run after onSaveInstanceState without throwing. The
        // replacement may then be lost on restore.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss();
    }

    /** Runs runnable on the main thread. */
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    /**
     * Image url format: uri under baseUrl (unless uri is already a full url) followed by the size
     * rule, e.g. ("http://img/", "a.png", "?w={0}") gives "http://img/a.png?w={0}".
     */
    public static String getImgUrlFormat(String baseUrl, String uri, String relationShipKey) {
        String url = uri == null ? "" : uri;
        // Full http or https urls, in any letter case, are kept as they are. With no baseUrl, uri
        // is used unchanged.
        if (!url.matches("^(?i)https?://.*") && !TextUtils.isEmpty(baseUrl)) {
            url = baseUrl.replaceAll("/+$", "") + "/" + url.replaceAll("^/+", "");
        }
        return url + (relationShipKey == null ? "" : relationShipKey);
    }

    /** Downloads an app package through the system download manager into the public downloads. */
    public static void downApp(Context context, String apkUrl, String apkName) {
        if (context == null || TextUtils.isEmpty(apkUrl)) {
            return;
        }
        // Without apkName the url's last path segment is used. For example, ".../app.apk" gives
        // "app.apk".
        String name = TextUtils.isEmpty(apkName) ? Uri.parse(apkUrl).getLastPathSegment() : apkName;
        // The extension is added when missing, so "app-1.2" becomes "app-1.2.apk".
        if (name != null && !name.endsWith(".apk")) {
            name = name + ".apk";
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // Without a download service nothing is enqueued and no error is raised.
        if (manager != null) {
            manager.enqueue(request);
        }
    }
}
