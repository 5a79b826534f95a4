/*
 * Carries a device number, a channel and an integer version code, which start as empty strings and
 * zero when built with the no-argument constructor.
 */
package com.pelvivel.mibao.beans;

/**
 * 设备信息
 */

public class DeviceInfo2 {
    private String deviceNum = "";
    private String channel = "";
    private int versionCode = 0;

    public DeviceInfo2() {
    }

    /**
     * Stores the arguments as given, so passing null leaves that field null instead of the empty
     * default.
     */
    public DeviceInfo2(String deviceNum, String channel, int versionCode) {
        this.deviceNum = deviceNum;
        this.channel = channel;
        this.versionCode = versionCode;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
