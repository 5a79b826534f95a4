package com.cloud.basicfun.update;

import android.app.Activity;

/** What a version check needs: the screen to offer the update on, its icon and the check url. */
public class VersionUpdateProperties {

    /**
     * Required: checkVersionUpdate does nothing while this is null.
     */
    private Activity activity = null;
    /**
     * 0 means the update dialog shows no icon.
     */
    private int appIcon = 0;
    /** true: a background check that stays silent when there is nothing new. */
    private boolean isAutoUpdate = false;
    /**
     * Must parse as an http or https url. Anything else makes checkVersionUpdate return without a
     * request.
     */
    private String checkUpdateUrl = "";

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public int getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(int appIcon) {
        this.appIcon = appIcon;
    }

    public boolean isAutoUpdate() {
        return isAutoUpdate;
    }

    public void setIsAutoUpdate(boolean isAutoUpdate) {
        this.isAutoUpdate = isAutoUpdate;
    }

    public String getCheckUpdateUrl() {
        return checkUpdateUrl;
    }

    public void setCheckUpdateUrl(String checkUpdateUrl) {
        this.checkUpdateUrl = checkUpdateUrl;
    }
}
