/*
 * Jump bean that can take another GoBeanWithSetting as its setting and copy that bean's navigation
 * values onto itself, plus a title that starts empty.
 */
package com.pelvivel.mibao.beans;

import android.text.TextUtils;

import com.cloud.basicfun.jumps.BaseGoBean;

public class GoBeanWithSetting extends BaseGoBean {

    private GoBeanWithSetting setting;
    private String title = "";


    public BaseGoBean getSetting() {
        return setting;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A non-null setting overwrites configs, dataId, toH5, uniqueTag and title, but overwrites url
     * only when the setting's url is non-empty, otherwise keeping the current one; null just
     * clears the reference and leaves any copied values in place.
     */
    public void setSetting(GoBeanWithSetting setting) {
        this.setting = setting;
        if (setting != null) {
            this.setConfigs(setting.getConfigs());
            if (!TextUtils.isEmpty(setting.getUrl())) {
                this.setUrl(setting.getUrl());
            }
            this.setDataId(setting.getDataId());
            this.setToH5(setting.isToH5());
            this.setUniqueTag(setting.getUniqueTag());
            this.setTitle(setting.getTitle());
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
