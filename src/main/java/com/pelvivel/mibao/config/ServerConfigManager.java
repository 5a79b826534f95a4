/*
 * Holds the server base URLs (API, images, H5) in one shared UrlConfig, fetched from CloudUtils
 * for the official or testing environment according to the release flag. getBasicConfigBean loads
 * the URLs lazily if the API URL is empty. configInstance loads them and then appends the
 * configured API version to the API URL. Each load runs the three lookups in order, synchronously,
 * then notifies the completion listener with the shared config object.
 */
package com.pelvivel.mibao.config;

import android.text.TextUtils;

import com.cloud.core.Action0;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.PathsUtils;
import com.cloud.so.enums.AppType;
import com.cloud.so.enums.EnvType;
import com.cloud.so.encryption.CloudUtils;
import com.pelvivel.mibao.beans.AppConfig;
import com.pelvivel.mibao.beans.UrlConfig;

/***********************************************************
 * 功能描述 : 服务配置管理
 ***********************************************************/
public class ServerConfigManager {
    private static ServerConfigManager instance = null;
    private UrlConfig basicConfig = null;
    private String baseUrl = "";

    /**
     * Called at the end of each loadServerUrls, so it fires again on every reload, not just the
     * first.
     */
    private OnConfigCompleteListener onCompleteListener = null;

    public static ServerConfigManager getInstance() {
        if (instance == null) {
            instance = new ServerConfigManager();
        }
        return instance;
    }

    /**
     * The callback runs only if no exception occurred; on failure it is skipped and the error is
     * only logged.
     */
    public void configInstance(Action0 callback) {
        try {
            if (basicConfig == null) {
                basicConfig = new UrlConfig();
            }
            AppConfig mbConfig = MibaoConfigManager.getInstance().getMbConfig();
            // The contains check stops the version being appended twice on repeat calls; a config
            // loaded earlier through getBasicConfigBean has no version yet, so it is reloaded and
            // suffixed here.
            if (!basicConfig.getApiUrl().contains(mbConfig.getApiVersion())) {
                loadServerUrls(mbConfig.isRelease());
                basicConfig.setApiUrl(PathsUtils.combine(basicConfig.getApiUrl(), mbConfig.getApiVersion()));
            }
            if (callback != null) {
                callback.call();
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }


    public void setOnCompleteDealwith(OnConfigCompleteListener onCompleteDealwith) {
        this.onCompleteListener = onCompleteDealwith;
    }

    public UrlConfig getBasicConfigBean() {
        // A lazy load here sets the base URLs without the API version suffix; only configInstance
        // adds it.
        if (basicConfig == null || TextUtils.isEmpty(basicConfig.getApiUrl())) {
            basicConfig = new UrlConfig();
            loadServerUrls(MibaoConfigManager.getInstance().getMbConfig().isRelease());
        }
        return basicConfig;
    }


    private void loadServerUrls(boolean isRelease) {
        // Release builds use the official environment and any other build uses the testing one.
        final EnvType env = isRelease ? EnvType.Official : EnvType.Testing;
        //获取业务路径
        runAction(new Action0() {
            @Override
            public void call() {
                String apiUrl = CloudUtils.getConfigBasicUrl(AppType.Mibao.getValue(),env.getValue());
                basicConfig.setApiUrl(apiUrl);
                // The referer is the same bare API URL, set before any version suffix is added.
                basicConfig.setReferer(apiUrl);
            }
        });

        //获取图片路径
        runImgAction(new Action0() {
            @Override
            public void call() {
                String imgUrl = CloudUtils.getImgBasicUrl(AppType.Mibao.getValue(),env.getValue());
                basicConfig.setImgUrl(imgUrl);
            }
        });

        //获取H5路径
        runH5Action(new Action0() {
            @Override
            public void call() {
                String h5Url = CloudUtils.getH5BasicUrl(AppType.Mibao.getValue(),env.getValue());
                basicConfig.setH5Url(h5Url);
            }
        });
        // The listener receives the shared object itself, so later changes such as the version
        // suffix show up in it too.
        if (onCompleteListener != null)
            onCompleteListener.onCompleted(basicConfig);
    }

    private void runAction(Action0 callback) {
        callback.call();
    }

    private void runImgAction(Action0 callback) {
        callback.call();
    }

    private void runH5Action(Action0 callback) {
        callback.call();
    }

    public interface OnConfigCompleteListener {
        void onCompleted(UrlConfig basicConfig);
    }

}
