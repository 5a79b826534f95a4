/*
 * Loads the update settings once per process. getInstance keeps one lazily created UpdateConfig.
 * getUpdateConfigItems parses assets/update_config.json on its first call and caches the result,
 * falling back to default items when the file is absent or cannot be parsed.
 */
package com.cloud.basicfun.configs;

import android.content.Context;

import com.cloud.core.configs.ConfigItem;

/**
 * Version update settings from assets/update_config.json, e.g.
 * {"appVersionCheck":{"state":true,"urlType":"..."}}; without the file the check is off.
 */
public class UpdateConfig extends BaseBConfig {

    public static class UpdateConfigItems {
        private ConfigItem appVersionCheck = new ConfigItem();

        public ConfigItem getAppVersionCheck() {
            return appVersionCheck;
        }

        public void setAppVersionCheck(ConfigItem appVersionCheck) {
            this.appVersionCheck = appVersionCheck;
        }
    }

    private static UpdateConfig instance = null;
    private UpdateConfigItems items = null;

    public static UpdateConfig getInstance() {
        if (instance == null) {
            instance = new UpdateConfig();
        }
        return instance;
    }

    public UpdateConfigItems getUpdateConfigItems(Context context) {
        // The fallback is cached too, so a missing file is tried only once and later calls ignore
        // context.
        if (items == null) {
            items = getAssetsConfigsByName(context, "update_config.json", UpdateConfigItems.class);
            if (items == null) {
                items = new UpdateConfigItems();
            }
        }
        return items;
    }
}
