/*
 * Keeps the installed app's version code and channel, plus per-version task records, in the local
 * greenDAO database. cacheLocalVersionInfo compares the installed package's version code with the
 * stored row and writes a new row only when none is stored or the installed one is higher. Each
 * read passes an anonymous callback to DaoAccess and copies the query result out through a
 * one-element array. The result is returned after that call, so it depends on the callback having
 * run by then. Missing rows come back as blank objects rather than null.
 */
package com.pelvivel.mibao.config;

import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.cloud.core.Action;
import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.cloud.core.utils.AppInfoUtils;
import com.pelvivel.mibao.MibaoApplication;
import com.pelvivel.mibao.beans.ChannelVersion;
import com.pelvivel.mibao.beans.TaskInfo;
import com.pelvivel.mibao.daos.DaoAccess;
import com.pelvivel.mibao.daos.LocalVersionInfoDao;
import com.pelvivel.mibao.daos.VersionTaskItemDao;
import com.pelvivel.mibao.utils.CommonHelper;

import org.greenrobot.greendao.query.QueryBuilder;

/***********************************************************
 * 功能描述 : 本地版本管理器
 ***********************************************************/
public class LocalVersionManager {
    /**
     * Lazily created single instance shared by every caller.
     */
    private static LocalVersionManager instance = null;

    public static LocalVersionManager getInstance() {
        if (instance == null) {
            instance = new LocalVersionManager();
        }
        return instance;
    }

    /**
     * 如果数据库版本信息为空,则保存一份
     * 如果数据库版本信息不为空,则对比版本号
     *      如果新版本号大于旧版本号,则保存,否则不处理
     */
    public void cacheLocalVersionInfo() {
        try {
            ChannelVersion localVersionInfo = getLocalVersionInfo();
            PackageInfo pi = AppInfoUtils.getPackageInfo(MibaoApplication.getInstance());
            // A blank channel counts as no stored record, so the current version is written.
            if (localVersionInfo == null || TextUtils.isEmpty(localVersionInfo.getChannel())) {
                insertLocalVersionInfo(pi.versionCode);
            } else {
                //如果新版本号大于旧版本号, 则更新
                if (pi.versionCode > localVersionInfo.getVersionCode()) {
                    // Example: stored 12, installed 13 → a row with 13 is written; installed 12 or
                    // 11 → nothing changes.
                    insertLocalVersionInfo(pi.versionCode);
                }
            }
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }

    /**
     * The channel is re-read at write time, so the stored row always pairs the given version code
     * with the current channel name.
     */
    private void insertLocalVersionInfo(final int versionCode) {
        DaoAccess.getInstance().getLocalVersionInfoDao(new Action<LocalVersionInfoDao>() {
            @Override
            public void call(LocalVersionInfoDao localVersionInfoDao) {
                try {
                    ChannelVersion version = new ChannelVersion();
                    version.setChannel(CommonHelper.getChannelName());
                    version.setVersionCode(versionCode);
                    localVersionInfoDao.insertOrReplaceInTx(version);
                } catch (Exception e) {
                    Logger.L.error(e);
                }
            }
        });

    }

    public ChannelVersion getLocalVersionInfo() {
        // The one-element array lets the anonymous callback hand its result back, since captured
        // locals must stay effectively final.
        final ChannelVersion[] objects = new ChannelVersion[1];
        DaoAccess.getInstance().getLocalVersionInfoDao(new Action<LocalVersionInfoDao>() {
            @Override
            public void call(LocalVersionInfoDao localVersionInfoDao) {
                // limit(1) keeps unique() from throwing when several rows exist; unique() returns
                // null on an empty table.
                QueryBuilder<ChannelVersion> builder = localVersionInfoDao.queryBuilder().limit(1);
                if (builder != null)
                    objects[0] = builder.unique();
            }
        });
        if (ObjectJudge.isNullOrEmpty(objects)) {
            return new ChannelVersion();
        }
        return objects[0];
    }

    /**
     * Returns the first task whose TaskId matches, or a blank TaskInfo when none is found.
     * The null check runs after the builder has already been used.
     */
    public TaskInfo getVersionTask(final int taskId) {
        final TaskInfo[] objects = new TaskInfo[1];
        DaoAccess.getInstance().getVersionTaskItemDao(new Action<VersionTaskItemDao>() {
            @Override
            public void call(VersionTaskItemDao versionTaskItemDao) {
                QueryBuilder<TaskInfo> builder = versionTaskItemDao.queryBuilder();
                builder.where(VersionTaskItemDao.Properties.TaskId.eq(taskId));
                // Limiting to one row keeps unique() from throwing on duplicate task ids.
                builder.limit(1);
                if (builder != null)
                    objects[0] = builder.unique();
            }
        });
        if (ObjectJudge.isNullOrEmpty(objects)) {
            return new TaskInfo();
        }
        return objects[0];
    }

    public void saveVersionTask(final TaskInfo taskInfo) {
        // Null tasks and version codes of zero or below are dropped without writing anything.
        if (taskInfo == null || taskInfo.getVersionCode() <= 0) {
            return;
        }
        DaoAccess.getInstance().getVersionTaskItemDao(new Action<VersionTaskItemDao>() {
            @Override
            public void call(VersionTaskItemDao versionTaskItemDao) {
                versionTaskItemDao.insertOrReplaceInTx(taskInfo);
            }
        });
    }
}
