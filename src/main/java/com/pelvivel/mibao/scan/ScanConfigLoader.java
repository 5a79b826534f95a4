/*
 * Loads the scan rule for a merchant task and reports it through onConfigLoaded, using a local
 * cache first and the server otherwise. getConfig derives a task id and a cache key, then either
 * parses the cached JSON or asks CommonApi for the rule. ruleListener handles the reply, reports
 * it and stores it via cacheResult. activity, taskId and cacheKey are set by getConfig and read
 * later by the listener, cacheResult and cleanCache, so those act on the most recent getConfig
 * call.
 */
package com.pelvivel.mibao.scan;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.cloud.core.cache.RxCache;
import com.cloud.core.encrypts.MD5Encrypt;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.okrx.ResultState;
import com.cloud.core.utils.AppInfoUtils;
import com.cloud.core.utils.JsonUtils;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.api.CommonApi;
import com.pelvivel.mibao.beans.EntryResponse;
import com.pelvivel.mibao.beans.TaskInfo;
import com.pelvivel.mibao.config.LocalVersionManager;

import java.util.concurrent.TimeUnit;

public abstract class ScanConfigLoader {

    /**
     * Called with true and the rule on success, or with false and an empty ScanResult on failure.
     */
    protected abstract void onConfigLoaded(final Activity activity, boolean state, ScanResult result);

    private Activity activity = null;
    private int taskId = 0;
    private String cacheKey = "";
    private CommonApi scanRuleRequest = new CommonApi();

    // Caches the rule for a day when the app version changed or nothing is cached yet
    private void cacheResult(String result) {
        try {
            PackageInfo packageInfo = AppInfoUtils.getPackageInfo(MibaoApplication.getInstance());
            TaskInfo infos = LocalVersionManager.getInstance().getVersionTask(taskId);
            // Saving the installed versionCode after writing the cache lets later calls skip
            // rewriting the cache while the app stays unchanged.
            if (infos.getVersionCode() != packageInfo.versionCode) {
                RxCache.setCacheData(activity, cacheKey, result, 1, TimeUnit.DAYS);

                infos.setTaskId(taskId);
                infos.setVersionCode(packageInfo.versionCode);
                LocalVersionManager.getInstance().saveVersionTask(infos);
            } else {
                if (TextUtils.isEmpty(RxCache.getCacheData(activity, cacheKey))) {
                    RxCache.setCacheData(activity, cacheKey, result, 1, TimeUnit.DAYS);

                    infos.setTaskId(taskId);
                    infos.setVersionCode(packageInfo.versionCode);
                    LocalVersionManager.getInstance().saveVersionTask(infos);
                }
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    private OnSuccessfulListener<EntryResponse> ruleListener = new OnSuccessfulListener<EntryResponse>() {
        @Override
        public void onSuccessful(ResultState resultState, EntryResponse data, String s, Object o) {
            if (resultState == ResultState.Success) {
                if (data != null && data.getData() != null) {
                    ScanResult result = data.getData();
                    onConfigLoaded(activity, true, result);
                    // The rule is reported before it is cached, so a caching error, which
                    // cacheResult only logs, cannot affect the callback.
                    cacheResult(JsonUtils.toStr(result));
                } else {
                    onConfigLoaded(activity, false, new ScanResult());
                }
            } else {
                onConfigLoaded(activity, false, new ScanResult());
            }
        }
    };

    public void cleanCache(final Context context) {
        // Empty before the first getConfig, when nothing has been cached under a key.
        if (!TextUtils.isEmpty(cacheKey)) {
            RxCache.clearForKey(context, cacheKey);
        }
    }

    public void getConfig(final Activity activity, int taskId, String merAppId) {
        this.activity = activity;

        if (TextUtils.isEmpty(merAppId)) {
            this.taskId = taskId;
        } else {
            // A non-empty merAppId replaces taskId with its hash code, so the cache and version
            // records are keyed by that id. The hash may be negative.
            this.taskId = merAppId.hashCode();
        }

        // The cache key is the MD5 of the decimal task id; for example, task 42 uses the MD5 of
        // "42".
        cacheKey = MD5Encrypt.md5(String.valueOf(this.taskId));
        String result = RxCache.getCacheData(activity, cacheKey);
        if (TextUtils.isEmpty(result)) {
            scanRuleRequest.getScanRule(activity, taskId, merAppId, ruleListener);
        } else {
            onConfigLoaded(activity, true, JsonUtils.parseT(result, ScanResult.class));
        }
    }
}
