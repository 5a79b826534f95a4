/*
 * Runs a version check against the backend and handles the answer on the main thread.
 * checkVersionUpdate checks its input, reads the installed version and sends at most one request
 * at a time per instance, guarded by checkComplete. The response body is read on the OkHttp thread
 * and passed through a main-looper Handler to onChecked. onChecked stores the result in
 * OkRxCachePool and then shows a toast, nothing, or an update dialog. offeredVersionCode is
 * static, so auto checks skip repeats across every instance in the process.
 */
package com.cloud.basicfun.update;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cloud.basicfun.R;
import com.cloud.basicfun.utils.BaseCommonUtils;
import com.cloud.basicfun.utils.OkRxCachePool;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Version check: asks the backend (GET checkUpdateUrl?versionCode=&versionName=, answered as
 * {"code":"200","data":{"versionCode":12,"versionName":"1.2.0","url":"...apk","remark":"...","isForce":false}})
 * and, when its versionCode is above the installed one, sets the HAS_NEW_VERSION flag and offers
 * the download. A background (auto) check offers each new version once per process; a manual
 * check also says when the app is up to date.
 */
public class UpdateFlow {

    public static final String HAS_NEW_VERSION = "HAS_NEW_VERSION";
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Version code last shown in a dialog; 0 until one has been offered.
     */
    private static int offeredVersionCode = 0;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because onFailure writes it on an OkHttp thread while callers read it on the main
     * thread.
     */
    private volatile boolean checkComplete = true;

    /** false while a check is under way. */
    public boolean isCheckComplete() {
        return checkComplete;
    }

    public void checkVersionUpdate(final VersionUpdateProperties properties) {
        final Activity activity = properties == null ? null : properties.getActivity();
        HttpUrl url = properties == null ? null : HttpUrl.parse(properties.getCheckUpdateUrl());
        // A missing activity, an unparseable url or a check already running ends the call with no
        // request sent.
        if (activity == null || url == null || !checkComplete) {
            return;
        }
        final PackageInfo info;
        try {
            info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (Exception e) {
            return;
        }
        // Set only once a request is certain, so the early returns above never leave the flag
        // stuck at false.
        checkComplete = false;
        url = url.newBuilder().addQueryParameter("versionCode", String.valueOf(info.versionCode))
                .addQueryParameter("versionName", info.versionName).build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                checkComplete = true;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A failed status or a missing body becomes an empty string, which onChecked
                // treats as no new version.
                final String body = response.isSuccessful() && response.body() != null ? response.body().string() : "";
                response.close();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        checkComplete = true;
                        onChecked(properties, info.versionCode, body);
                    }
                });
            }
        });
    }

    private void onChecked(VersionUpdateProperties properties, int localCode, String body) {
        JSONObject data = null;
        try {
            JSONObject json = JSON.parseObject(body);
            data = json == null || !TextUtils.equals(json.getString("code"), "200") ? null : json.getJSONObject("data");
        } catch (Exception ignored) {
        }
        final Activity activity = properties.getActivity();
        // Without usable data the code is 0 and never beats the installed one. Installed 11
        // against a served 12 with a url counts as new; 12 against 12 does not.
        int code = data == null ? 0 : data.getIntValue("versionCode");
        final String apkUrl = data == null ? "" : data.getString("url");
        boolean hasNew = code > localCode && !TextUtils.isEmpty(apkUrl);
        // The flag is stored before the finishing check, so it is updated even when no UI can be
        // shown.
        OkRxCachePool.getInstance().setCachePool(HAS_NEW_VERSION, hasNew);
        if (activity.isFinishing()) {
            return;
        }
        if (!hasNew) {
            if (!properties.isAutoUpdate()) {
                Toast.makeText(activity, R.string.basicfun_update_latest, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Auto checks skip a version already offered in this process; manual checks always show
        // the dialog.
        if (properties.isAutoUpdate() && offeredVersionCode == code) {
            return;
        }
        offeredVersionCode = code;
        final String versionName = data.getString("versionName");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.basicfun_update_title, versionName == null ? "" : versionName))
                .setMessage(data.getString("remark"))
                .setCancelable(!data.getBooleanValue("isForce"))
                .setPositiveButton(R.string.basicfun_update_confirm, (dialog, which) ->
                        BaseCommonUtils.downApp(activity, apkUrl, activity.getPackageName() + "-" + versionName + ".apk"));
        if (properties.getAppIcon() != 0) {
            builder.setIcon(properties.getAppIcon());
        }
        // A forced update gets no later button and cannot be dismissed with the back key.
        if (!data.getBooleanValue("isForce")) {
            builder.setNegativeButton(R.string.basicfun_update_later, null);
        }
        builder.show();
    }
}
