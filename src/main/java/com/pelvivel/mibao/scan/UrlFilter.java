/*
 * Loads the rules that decide whether a scanned link may be opened, and checks links against them.
 * getConfig must run first: it stores the activity, then reports cached rules through
 * onConfigLoaded. With an empty cache it fetches the rules from the server instead. On success it
 * reports the fresh rules; on empty data or a network error it reports an empty default UrlRules
 * with succeed false. Fetched rules are written to RxCache under cacheKey, guarded by a version
 * code kept in LocalVersionManager. urlValid then applies a rule set made of an exact-match pass
 * list, a required-prefix list and an excluding-prefix list.
 */
package com.pelvivel.mibao.scan;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.cloud.core.Action;
import com.cloud.core.cache.RxCache;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OkRxManager;
import com.cloud.core.okrx.RequestState;
import com.cloud.core.utils.AppInfoUtils;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PathsUtils;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.credit.UrlFilterType;
import com.pelvivel.mibao.beans.GoodsResult;
import com.pelvivel.mibao.beans.TaskInfo;
import com.pelvivel.mibao.config.LocalVersionManager;
import com.pelvivel.mibao.config.ServerConfigManager;
import com.lzy.okgo.model.HttpHeaders;

import java.util.concurrent.TimeUnit;

public abstract class UrlFilter {

    /**
     * Set by getConfig and read by fetchConfig and cacheConfig, including inside the network
     * callbacks, so those must not run before getConfig.
     */
    private Activity activity = null;
    private String url = "";
    private String cacheKey = "2682e29d8e4749f1b3f936008f3bf9ed";

    private void fetchConfig() {
        String tUrl = PathsUtils.combine(ServerConfigManager.getInstance().getBasicConfigBean().getApiUrl(), "/qrcode/scanUrlConfig");
        HttpHeaders headers = new HttpHeaders();
        headers.put("Device-type", "android");
        OkRxManager.getInstance().get(activity, tUrl, headers, null, false, "", 0, new Action<String>() {
            @Override
            public void call(String s) {
                GoodsResult result = JsonUtils.parseT(s, GoodsResult.class);
                // A response that parses to null or has no data falls back to an empty UrlRules.
                // With empty lists, urlValid rejects every url.
                if (result == null || result.getData() == null) {
                    //网络数据为空，使用默认的数据
                    onConfigLoaded(activity, false, new UrlRules());
                } else {
                    //取到网络数据，缓存网络数据
                    onConfigLoaded(activity, true, result.getData());
                    // Listeners get the rules before caching happens, so a failure in cacheConfig,
                    // which is only logged, does not hold back the result.
                    cacheConfig(JsonUtils.toStr(result.getData()));
                }
            }
        }, new Action<RequestState>() {
            @Override
            public void call(RequestState state) {
                // Only the Error state triggers the fallback; other request states are ignored
                // here.
                if (state == RequestState.Error) {
                    //网络出错，使用默认的数据
                    onConfigLoaded(activity, false, new UrlRules());
                }

            }
        }, null, "");
    }

    private void cacheConfig(String json) {
        try {
            PackageInfo info = AppInfoUtils.getPackageInfo(MibaoApplication.getInstance());
            //判断版本号
            TaskInfo t = LocalVersionManager.getInstance().getVersionTask(UrlFilterType.UrlFilter.ordinal());
            // When the stored version code differs from the installed app's versionCode, the cache
            // is overwritten with a 7-day lifetime and the task record is saved with the current
            // code. Any exception in this method is only logged, so the rules already reported
            // stay in effect but are not cached.
            if (t.getVersionCode() != info.versionCode) {
                //版本号不同，更新缓存
                RxCache.setCacheData(activity, cacheKey, json, 7, TimeUnit.DAYS);
                t.setTaskId(UrlFilterType.UrlFilter.ordinal());
                t.setVersionCode(info.versionCode);
                LocalVersionManager.getInstance().saveVersionTask(t);
            } else {
                //使用旧缓存
                String s = RxCache.getCacheData(activity, cacheKey);
                // With the same version, an existing cache entry is kept as it is, and only an
                // empty one is refilled with the fetched json.
                if (TextUtils.isEmpty(s)) {
                    //更新缓存
                    RxCache.setCacheData(activity, cacheKey, json, 7, TimeUnit.DAYS);
                    t.setTaskId(UrlFilterType.UrlFilter.ordinal());
                    t.setVersionCode(info.versionCode);
                    LocalVersionManager.getInstance().saveVersionTask(t);
                }
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    /**
     * 配置数据加载完成
     *
     * @param context   上下文
     * @param succeed   true:加载成功,false:失败,此时默认的配置生效
     * @param urlRules 配置数据
     */
    protected abstract void onConfigLoaded(Activity context, boolean succeed, UrlRules urlRules);

    /**
     * 读取缓存配置，无缓存时从服务器获取
     */
    public void getConfig(Activity activity) {
        try {
            this.activity = activity;

            // A non-empty cache entry wins over the server. New server rules are picked up only
            // when the entry reads back empty, for instance after the 7-day lifetime set in
            // cacheConfig.
            String s = RxCache.getCacheData(activity, cacheKey);
            if (TextUtils.isEmpty(s)) {
                //读取服务器数据
                fetchConfig();
            } else {
                //使用缓存数据
                UrlRules curBean = JsonUtils.parseT(s, UrlRules.class);
                onConfigLoaded(activity, true, curBean);
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 对指定url在指定的规则中进行验证是否可以打开
     *
     * @param url          扫描结果
     * @param specifyRules 指定的规则类
     * @return true:可以,可以跳转到此链接,false:无效链接,不同跳转此链接;
     */
    public boolean urlValid(String url, UrlRules specifyRules) {
        // A null url or null rule set always counts as invalid.
        if (url == null || specifyRules == null)
            return false;

        //如果是特殊的url，则直接通过验证
        if (specifyRules.getEspecialUrls().contains(url))
            return true;

        //白名单验证url合法性(url前缀)
        boolean whilteListVali = false;
        // Example: allow list ["a:"] and rule-out list ["a:x"]. "a:b" starts with "a:" and with no
        // rule-out prefix, so it passes; "a:xy" matches the rule-out prefix and fails. Matching is
        // a case-sensitive startsWith, and an exact entry in especialUrls skips both checks.
        for (String whiteUrl : specifyRules.getAllowUrlProtocols()) {
            if (url.startsWith(whiteUrl)) {
                whilteListVali = true;
                break;
            }
        }

        if (!whilteListVali)
            return false;

        //黑名单验证url合法性
        for (String blackUrl : specifyRules.getRuleOutUrls()) {
            if (url.startsWith(blackUrl))
                return false;
        }

        return true;
    }
}
