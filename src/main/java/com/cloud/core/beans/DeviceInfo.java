/*
 * Plain holder for device identity values and the SDK version number. Strings start empty and the
 * version starts at 0, so an unset field reads as empty or zero rather than null.
 */
package com.cloud.core.beans;

/**
 * 设备信息
 */
public class DeviceInfo {
    private String imei = "";
    private String mac = "";
    private String model = "";
    private int sdkVersion = 0;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
