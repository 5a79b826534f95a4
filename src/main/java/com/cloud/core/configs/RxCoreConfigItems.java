/*
 * Root object of the framework JSON configuration; appIcon starts as a disabled, empty item rather
 * than null.
 */
package com.cloud.core.configs;

/**
 * 框架配置项
 */
public class RxCoreConfigItems {
    /** 应用图标(name 为资源名，type 为资源目录类型) */
    private ConfigItem appIcon = new ConfigItem();

    public ConfigItem getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(ConfigItem appIcon) {
        this.appIcon = appIcon;
    }
}
