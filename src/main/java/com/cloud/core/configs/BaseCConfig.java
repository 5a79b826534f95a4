/*
 * Lazily loads the framework configuration from an assets JSON file into RxCoreConfigItems and
 * keeps it for the life of the process. The singleton and the items are both created under
 * synchronization.
 */
package com.cloud.core.configs;

import android.content.Context;

import com.cloud.core.utils.JsonUtils;
import com.cloud.core.utils.StorageUtils;

/**
 * 框架配置: 读取 assets/rxcore_config.json(RxCoreConfigItems 的 json)，没有时使用默认配置
 */
public class BaseCConfig {

    private static BaseCConfig instance;
    private RxCoreConfigItems configItems;

    public static synchronized BaseCConfig getInstance() {
        if (instance == null) instance = new BaseCConfig();
        return instance;
    }

    public synchronized RxCoreConfigItems getConfigItems(Context context) {
        if (configItems == null) {
            RxCoreConfigItems items = JsonUtils.parseT(StorageUtils.readAssetsFileContent(context, "rxcore_config.json"), RxCoreConfigItems.class);
            // When parsing yields null, a default object is cached instead, so the asset is read
            // only on the first call.
            configItems = items == null ? new RxCoreConfigItems() : items;
        }
        return configItems;
    }
}
