/*
 * Reports install, update and re-download events once per app launch by comparing the device's
 * stored analytics record with the current channel and version code. appStartAnalytics reads
 * device and package info, gets the UserAnalyticsItemDao through a callback and queries the row
 * whose device number equals the IMEI. It then sends at most one statistics event through
 * CommonApi and overwrites the stored record with saveAnalyticsItem, so the next launch compares
 * against the current values. When the channel and version both match the stored row, nothing is
 * sent or written.
 */
package com.pelvivel.mibao.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.cloud.core.Action;
import com.cloud.core.beans.DeviceInfo;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.AppInfoUtils;
import com.cloud.core.utils.ToastUtils;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.api.CommonApi;
import com.pelvivel.mibao.beans.DeviceInfo2;
import com.pelvivel.mibao.credit.StatisticType;
import com.pelvivel.mibao.daos.DaoAccess;
import com.pelvivel.mibao.daos.UserAnalyticsItemDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class AppAnalytics {
    //#region Private Fields and Constants

    private static AppAnalytics instance = null;
    /**
     * Shared CommonApi client that sends the Download, UpdateNum and RepeatDownNum events.
     */
    private CommonApi statistics = new CommonApi();

    //#endregion

    private void saveAnalyticsItem(final DeviceInfo devInfo, final PackageInfo pkgInfo, UserAnalyticsItemDao dao) {
        // Builds a fresh record from the current IMEI, channel name and version code, which is the
        // state the next launch compares against.
        DeviceInfo2 usrAnalytics = new DeviceInfo2();
        usrAnalytics.setDeviceNum(devInfo.getImei());
        usrAnalytics.setChannel(CommonHelper.getChannelName());
        usrAnalytics.setVersionCode(pkgInfo.versionCode);
        // Inserts or replaces inside a transaction, so a stored row whose key matches is updated
        // rather than duplicated.
        dao.insertOrReplaceInTx(usrAnalytics);
    }

    /**
     * Gets the single instance of {@link AppAnalytics} class.
     * @return returns the instance of {@link AppAnalytics}.
     */
    public static AppAnalytics getInstance() {
        // Created on the first call with no locking; later calls return the same object.
        if (instance == null)
            instance = new AppAnalytics();
        return instance;
    }

    public void appStartAnalytics(final Context context) {
        // A null context makes the call a no-op: no event is sent and no record is stored.
        if (context == null)
            return;

        try {
            // Without device info there is no IMEI to key the record, so the method returns
            // without reporting.
            final DeviceInfo devInfo = AppInfoUtils.getDeviceInfo(context);
            if (devInfo == null)
                return;
            // Package info comes from the application object, not from the passed context; its
            // versionCode is the value that gets compared and saved.
            final PackageInfo pkgInfo = AppInfoUtils.getPackageInfo(MibaoApplication.getInstance());
            // The comparison and any event run inside this callback once DaoAccess hands over the
            // DAO.
            DaoAccess.getInstance().getUserAnalyticsItemDao(new Action<UserAnalyticsItemDao>() {
                @Override
                public void call(UserAnalyticsItemDao dao) {
                    // Selects at most one row whose device number equals the current IMEI.
                    QueryBuilder<DeviceInfo2> onlyOneDevice = dao.queryBuilder()
                            .where(UserAnalyticsItemDao.Properties.DeviceNum.eq(devInfo.getImei()))
                            .limit(1);
                    if (onlyOneDevice == null) {
                        ToastUtils.showLong(context, CommonHelper.getChannelName());
                        // 无记录
                        statistics.userStatistics(context, StatisticType.Download, CommonHelper.getChannelName(), devInfo.getImei(), null);
                        saveAnalyticsItem(devInfo, pkgInfo, dao);
                    } else {
                        // unique() yields that row, or null when this device has never been
                        // stored.
                        DeviceInfo2 usrAnalytics = onlyOneDevice.unique();
                        // No row, or a row with an empty device number, counts as a first install:
                        // Download is sent with the current channel and IMEI, then the record is
                        // stored.
                        if (usrAnalytics == null || TextUtils.isEmpty(usrAnalytics.getDeviceNum())) {
                            // 无记录
                            statistics.userStatistics(context, StatisticType.Download, CommonHelper.getChannelName(), devInfo.getImei(), null);
                            saveAnalyticsItem(devInfo, pkgInfo, dao);
                        } else {
                            // With the same channel, UpdateNum is sent and the record saved only
                            // when the version code changed. For example, stored 5 and installed 6
                            // sends UpdateNum and stores 6, while stored 6 and installed 6 does
                            // nothing. A different channel sends RepeatDownNum and stores the new
                            // channel.
                            if (TextUtils.equals(usrAnalytics.getChannel(), CommonHelper.getChannelName())) {
                                // 记录的渠道相同
                                if (pkgInfo.versionCode != usrAnalytics.getVersionCode()) {
                                    // 如果版本号不同
                                    statistics.userStatistics(context, StatisticType.UpdateNum, CommonHelper.getChannelName(), devInfo.getImei(), null);
                                    saveAnalyticsItem(devInfo, pkgInfo, dao);
                                }
                            } else {
                                // 记录的渠道不同
                                statistics.userStatistics(context, StatisticType.RepeatDownNum, CommonHelper.getChannelName(), devInfo.getImei(), null);
                                saveAnalyticsItem(devInfo, pkgInfo, dao);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Any exception is logged and swallowed, so app start continues without an event.
            Logger.L.error(e);
        }
    }
}
