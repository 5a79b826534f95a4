/*
 * Application base that wires shared services once per process in onCreate. The static instance is
 * published right after the superclass setup. After that, Glide's tag id is set, and the HTTP
 * client is given common headers (device type and the device IMEI as cookie_id) plus a per-request
 * header appender. The encrypted base database is registered with its DAO classes, and the banner
 * view gets its global config. The web kernel is initialised last.
 */
package com.pelvivel.mibao.config;

import com.bumptech.glide.request.target.ViewTarget;
import com.cloud.basicfun.BaseApplication;
import com.cloud.basicfun.daos.AppendPositionBeanDao;
import com.cloud.basicfun.daos.BreakPointBeanDao;
import com.cloud.basicfun.shuffling.OnShufflingBannerConfig;
import com.cloud.basicfun.shuffling.ShufflingBannerView;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.greens.DBManager;
import com.cloud.core.okrx.OkRxBase;
import com.cloud.core.okrx.OkgoConfigBean;
import com.cloud.core.utils.AppInfoUtils;
import com.cloud.resources.x5.X5Manager;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.RequestHeaderAppender;
import com.pelvivel.mibao.beans.UrlConfig;
import com.pelvivel.mibao.daos.HistorySearchKeywordBeanDao;
import com.pelvivel.mibao.daos.LocalVersionInfoDao;
import com.pelvivel.mibao.daos.UserConversationRelationDao;
import com.pelvivel.mibao.utils.CommonHelper;
import com.lzy.okgo.model.HttpHeaders;

/***********************************************************
 * 功能描述 : 基础Application,继承自BaseApplication
 ***********************************************************/
public class BaseMibaoApplication extends BaseApplication {

    private ServerConfigManager serverConfigManager = null;
    private UrlConfig urlConfig = null;
    private String activitiesJson ="";

    private static BaseMibaoApplication instance = null;
    public static BaseMibaoApplication getInstance() {
        return instance;
    }

    public String getActivitiesJson() {
        return activitiesJson;
    }

    public void setActivitiesJson(String activitiesJson) {
        this.activitiesJson = activitiesJson;
    }

    public void onApiResponseBody(String url, String body) {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance() returns null until this line has run, so nothing may call it before the
        // application's onCreate.
        instance = this;
        //设置Glide ViewTarget使用的tag id
        try {
            ViewTarget.setTagId(R.id.glide_tag);
        } catch (IllegalArgumentException alreadySet) {
            // set by an earlier application in this process (one per test under Robolectric)
        }

        OkgoConfigBean cb = new OkgoConfigBean();
        HttpHeaders headers = new HttpHeaders();
        headers.put("Device-type", "android");
        String imei = AppInfoUtils.getDeviceInfo(this).getImei();
        // The IMEI read above is sent as cookie_id on every request made through the shared
        // client.
        headers.put("cookie_id", imei);
        cb.setCommonHeaders(headers);
        // Must run before any request is issued, as it installs the common headers and
        // RequestHeaderAppender.
        OkRxBase.getInstance().init(this, cb, new RequestHeaderAppender());


        //初始化数据库
        DBManager.getInstance().initializeBaseDb(getApplicationContext(), "YOUR_DB_ENCRYPTION_KEY", AppendPositionBeanDao.class, BreakPointBeanDao.class, HistorySearchKeywordBeanDao.class, LocalVersionInfoDao.class, UserConversationRelationDao.class);

        // Set globally on the static banner view, so every banner created later uses this config.
        ShufflingBannerView.setOnShufflingBannerConfig(new OnShufflingBannerConfig() {
            @Override
            public int getIndicatorGravity() {
                return 6;
            }

            @Override
            public String getShufflingBannerImageFormat() {
                // Builds the banner image URL pattern: "%s" stays as the slot for the image
                // address, wrapped with the width-based sizing rule for this device.
                return CommonHelper.getImgUrlFormat("%s", ImgRuleType.GeometricForWidth.getRule(BaseMibaoApplication.this.getApplicationContext()));
            }

        });
        //初始化腾讯X5内核
        X5Manager.getInstance().initialize(this);

    }
}
