/*
 * Loads the app settings from the mb_config.json asset through the base config loader, each time
 * getMbConfig is called, and falls back to an empty AppConfig when nothing is parsed.
 */
package com.pelvivel.mibao.config;

import com.cloud.basicfun.configs.BaseBConfig;
import com.pelvivel.mibao.SophixStubApplication;
import com.pelvivel.mibao.beans.AppConfig;

public class MibaoConfigManager extends BaseBConfig {
    private static MibaoConfigManager instance = null;

    public static MibaoConfigManager getInstance() {
        if (instance == null) {
            instance = new MibaoConfigManager();
        }
        return instance;
    }

    public AppConfig getMbConfig() {
        // Uses the stub application's context, so it works before the main application is fully
        // set up.
        AppConfig mbConfig = getAssetsConfigsByName(SophixStubApplication.getInstance().getApplicationContext(), "mb_config.json", AppConfig.class);
        if (mbConfig == null) {
            return new AppConfig();
        }
        return mbConfig;
    }
}
