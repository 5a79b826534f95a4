/*
 * Routes a module config either to an H5 page or to a native activity by handing a set of
 * callbacks to the base pager transformer. startActivity stops early when the app version name is
 * empty. Otherwise it passes on the version, the check-version switch from the app config, and
 * callbacks. These callbacks open a web page, pull the configs string out of a JSON response,
 * resolve a native class in the host package, build the config request URL and fill item
 * parameters. A single lazily created instance is shared through getInstance.
 */
package com.pelvivel.mibao.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.cloud.basicfun.jumps.BaseGoBean;
import com.cloud.basicfun.jumps.GoConfigItem;
import com.cloud.basicfun.jumps.GoPagerTransformer;
import com.cloud.basicfun.jumps.OnApiCallbackSuccessful;
import com.cloud.basicfun.jumps.OnGoReceiveParamsCallback;
import com.cloud.basicfun.jumps.OnH5Callback;
import com.cloud.basicfun.jumps.OnProtozoaCallback;
import com.cloud.basicfun.jumps.OnRequestConfigUrl;
import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.PathsUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.beans.ConfigResponse;
import com.pelvivel.mibao.config.MibaoConfigManager;
import com.pelvivel.mibao.config.ServerConfigManager;
import com.pelvivel.mibao.ui.H5WebViewActivity;

/**
 * 路由跳转：按配置跳转H5页面或原生页面
 */
public class GoNavigator extends GoPagerTransformer {

    /*************************************************************
     * singleton pattern
     *************************************************************/
    private static GoNavigator instance = null;

    public static GoNavigator getInstance() {
        // Created on the first call and reused afterwards.
        if (instance == null) {
            instance = new GoNavigator();
        }
        return instance;
    }

    /**
     * 按模块配置跳转页面，获取不到当前版本名时不跳转
     *
     * @param activity     当前页面
     * @param goConfigBean 模块配置
     * @param <T>
     */
    public <T extends BaseGoBean> void startActivity(final Activity activity, final T goConfigBean) {
        String curVersionName = CommonHelper.getVersionName();
        // getVersionName returns "" when the package lookup fails, so no navigation happens then.
        if (TextUtils.isEmpty(curVersionName)) {
            return;
        }

        final boolean checkGoH5Version = MibaoConfigManager.getInstance().getMbConfig().isCheckGoVersion();

        super.startActivity(activity,
                goConfigBean,
                curVersionName,
                checkGoH5Version,
                new OnH5Callback() {
                    @Override
                    public void onCallback(String typeValue) {
                        // The type value is loaded as the page URL in H5WebViewActivity.
                        H5WebViewActivity.startActivityForUrl(activity, H5WebViewActivity.class, typeValue, "");
                    }
                },
                new OnApiCallbackSuccessful() {
                    @Override
                    public String onGetConfigs(String message) {
                        ConfigResponse configResponse = JsonUtils.parseT(message, ConfigResponse.class);
                        // A response that fails to parse or has no data gives "" instead of null.
                        if (configResponse != null && configResponse.getData() != null) {
                            return configResponse.getData().getConfigs();
                        }

                        return "";
                    }
                },
                new OnProtozoaCallback() {
                    @Override
                    public void onCallback(String type, Bundle bundle) {
                        String packageName = CommonHelper.getHostPackageName();
                        String fullClass = getActivityFullClassName(activity, packageName, type);

                        // Nothing starts when the type does not resolve to a class name in the
                        // host package.
                        if (!TextUtils.isEmpty(fullClass)) {
                            RedirectUtils.startActivity(activity, fullClass, bundle);
                        }
                    }
                },
                new OnRequestConfigUrl() {
                    @Override
                    public String onUrl(String sessionUrl) {
                        // Joins the API root, the fixed settings path and the session part into
                        // one URL.
                        return PathsUtils.combine(ServerConfigManager.getInstance().getBasicConfigBean().getApiUrl(),
                                "gatherPages/getGatherPagesAppSetting",
                                sessionUrl);
                    }
                },
                new OnGoReceiveParamsCallback() {
                    @Override
                    public GoConfigItem onGoReceiveParams(GoConfigItem goConfigItem) {
                        // Item parameters come from the inherited getGoConfigParams, given this
                        // module config.
                        return getGoConfigParams(goConfigBean, goConfigItem);
                    }
                });

    }
}
