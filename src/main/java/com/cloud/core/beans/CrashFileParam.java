/*
 * Carries the data for one crash log entry written to file: a message, the crash value, a log
 * level, and device and package info. The constructor starts with an empty message, a level of
 * ERROR and no value or infos.
 */
package com.cloud.core.beans;

import android.content.pm.PackageInfo;

import com.cloud.core.enums.LogLevel;

/**
 * <p>ClassName: CrashFileParam <br>
 * Description: 呈现crash同时存入文件中的日志<br>
 *
 */
public class CrashFileParam {
    private String message;
    private Object crashValue;
    private LogLevel level;
    private DeviceInfo deviceInfo;
    private PackageInfo packageInfo;

    public CrashFileParam() {
        message = "";
        crashValue = null;
        level = LogLevel.ERROR;
        deviceInfo = null;
        packageInfo = null;
    }

    public Object getCrashValue() {
        return crashValue;
    }

    public DeviceInfo getDeviceInfo() {
        // Returns a fresh empty DeviceInfo when none was set, without storing it, so each such
        // call yields a distinct object.
        return deviceInfo == null ? new DeviceInfo() : deviceInfo;
    }

    public LogLevel getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public PackageInfo getPackageInfo() {
        // Same fallback as getDeviceInfo: a new, unstored PackageInfo whenever none was set.
        return packageInfo == null ? new PackageInfo() : packageInfo;
    }

    public void setCrashValue(Object crashValue) {
        this.crashValue = crashValue;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }
}
