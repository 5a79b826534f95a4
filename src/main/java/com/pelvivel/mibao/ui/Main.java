/*
 * Main screen that, on creation, caches the app version name, starts location if all five
 * permissions are held or requests them otherwise, and connects the chat manager. Each location
 * result is written into the cached user info. Permission results pass through EasyPermissions to
 * onPermissionsGranted or onPermissionsDenied. A permanent denial opens the app settings dialog,
 * and returning from it retries location when both location permissions are held. The location
 * helper is destroyed in onDestroy.
 */
package com.pelvivel.mibao.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.cloud.location.LocationHelper;
import com.cloud.location.LocationInfo;
import com.cloud.basicfun.permissions.AppSettingsDialog;
import com.cloud.basicfun.permissions.EasyPermissions;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.AppInfoUtils;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.cache.UserInfo2;
import com.pelvivel.mibao.cache.UserCacheManager;
import com.pelvivel.mibao.utils.ChatManager;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Main extends BaseMain implements EasyPermissions.PermissionCallbacks {
    private int requestCode = 345678;

    private void initData(Bundle savedInstanceState) {
        try {
            // Read from the application context and stored under VERSION_NAME in the RxCache.
            PackageInfo packageInfo = AppInfoUtils.getPackageInfo(MibaoApplication.getInstance());

            com.cloud.core.cache.RxCache.setCacheData(getActivity()
                    , "VERSION_NAME", packageInfo.versionName);

            if (savedInstanceState != null)
                super.onSaveInstanceState(savedInstanceState);

            // All five permissions must be held to start location at once; if any one is missing,
            // all five are requested together.
            if (EasyPermissions.hasPermissions(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE)) {
                locationListener.getLocation(Main.this);
            } else {
                EasyPermissions.requestPermissions(Main.this, "获取当前位置信息", 16061,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE);
            }

            // Runs after either permission branch. Any exception in initData is logged and the
            // remaining steps are skipped; if package info fails, for example, neither the
            // permission check nor the chat connection happens.
            ChatManager.getInstance().connect(this,true);
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sso(String message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Returning from the settings screen checks only the two location permissions, not the
            // storage or phone-state ones.
            case AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE:
                if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
                    locationListener.getLocation(Main.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(savedInstanceState);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationListener.destroy();
    }

    //权限申请结果交给 EasyPermissions 处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Hands the raw result to EasyPermissions, which calls back into onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts location on any grant callback, whatever the request code or list of granted
        // permissions.
        locationListener.getLocation(Main.this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The settings dialog appears only when at least one denied permission was permanently
        // denied; an ordinary denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms))
            new AppSettingsDialog.Builder(this).build().show();
    }


    private LocationHelper locationListener = new LocationHelper() {
        @Override
        protected void onLocationResult(LocationInfo locationInfo) {
            // Reads the cached user, sets the location and writes it back, so the other cached
            // fields are kept.
            UserInfo2 cacheUserInfo = UserCacheManager.getDefault().getCacheUserInfo(getActivity());
            cacheUserInfo.setLocationInfo(locationInfo);
            UserCacheManager.getDefault().setCacheUserInfo(getActivity(), cacheUserInfo);
        }
    };
}
