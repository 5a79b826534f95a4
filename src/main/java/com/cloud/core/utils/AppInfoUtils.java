/*
 * Reads facts about the running app and device through PackageManager and system services.
 * getPackageInfo and getMetaObject look up this app's own package. getDeviceInfo fills a
 * DeviceInfo with model, SDK level, a device id and the Wi-Fi MAC, and turns each lookup failure
 * into an empty string instead of an exception.
 */
package com.cloud.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.cloud.core.beans.DeviceInfo;
import com.cloud.core.logger.Logger;

public class AppInfoUtils {

    /**
     * 本应用包信息
     */
    public static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        // Flag 0 asks for no extra sections; unlike getMetaObject, the lookup exception is passed
        // on to the caller.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * 清单 application 下 meta-data 的值，没有时为 null
     */
    public static Object getMetaObject(Context context, String key) {
        try {
            // Without GET_META_DATA the metaData bundle is not filled in.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.L.error(e);
            return null;
        }
    }

    /**
     * 设备信息; 无电话权限或系统不再提供 IMEI 时以 ANDROID_ID 代替
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo info = new DeviceInfo();
        info.setModel(Build.MODEL);
        info.setSdkVersion(Build.VERSION.SDK_INT);
        String imei = "";
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws without the phone permission and can return null; both cases end
            // in the ANDROID_ID fallback below.
            imei = tm == null ? "" : tm.getDeviceId();
        } catch (Exception e) {
            imei = "";
        }
        if (TextUtils.isEmpty(imei)) {
            // ANDROID_ID can itself be null, which is why the value is checked again before it is
            // stored.
            imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        info.setImei(imei == null ? "" : imei);
        try {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any failure while reading the connection info leaves the MAC as an empty string.
            String mac = wifi == null ? null : wifi.getConnectionInfo().getMacAddress();
            info.setMac(mac == null ? "" : mac);
        } catch (Exception e) {
            info.setMac("");
        }
        return info;
    }
}
