/*
 * Keeps two separate search histories, keyword searches and shop searches, in greenDAO tables
 * reached through DaoAccess, with each method doing its work inside an Action callback. Query
 * methods copy the rows the callback sees into a list made before the call, so that list is filled
 * only if DaoAccess runs the callback before returning. Save methods skip empty keys and write
 * with insertOrReplace, and delete methods remove at most one row that matches the bean's key.
 * None of the methods reads its Context parameter.
 */
package com.pelvivel.mibao.utils;

import android.content.Context;
import android.text.TextUtils;

import com.cloud.core.Action;
import com.cloud.core.ObjectJudge;
import com.cloud.core.logger.Logger;
import com.pelvivel.mibao.beans.SearchKeyBean;
import com.pelvivel.mibao.beans.SearchShopKeyBean;
import com.pelvivel.mibao.daos.DaoAccess;
import com.pelvivel.mibao.daos.HistorySearchKeywordBeanDao;
import com.pelvivel.mibao.daos.HistorySearchShopBeanDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @des 历史搜索记录
 */
public class SearchHistoryUtils {
    /**
     * 查询所有历史纪录
     */
    public static List<SearchKeyBean> query(Context context) {
        // Declared final so the anonymous callback can add to it; if the table has no rows, the
        // method returns this list empty rather than null.
        final List<SearchKeyBean> result = new ArrayList<>();
        DaoAccess.getInstance().getHistorySearchKeywordBeanDao(new Action<HistorySearchKeywordBeanDao>() {
            @Override
            public void call(HistorySearchKeywordBeanDao entity) {
                // A query builder with no conditions reads every row in the table.
                List<SearchKeyBean> list = entity.queryBuilder().list();
                if (!ObjectJudge.isNullOrEmpty(list))
                    result.addAll(list);
            }
        });
        return result;
    }

    /**
     * 删除单条数据
     */
    public static void delete(Context context, final SearchKeyBean bean) {
        DaoAccess.getInstance().getHistorySearchKeywordBeanDao(new Action<HistorySearchKeywordBeanDao>() {
            @Override
            public void call(HistorySearchKeywordBeanDao entity) {
                QueryBuilder<SearchKeyBean> qb = entity.queryBuilder();
                // Rows are matched by search key only, so the bean passed in only needs its key
                // set.
                qb.where(HistorySearchKeywordBeanDao.Properties.SearchKey.eq(bean.getSearchKey()));
                // limit(1) with unique() fetches at most one row, so if duplicates share the key,
                // only one is deleted per call.
                entity.delete(qb.limit(1).unique());
            }
        });
    }

    /**
     * 删除全部
     */
    public static void deleteAll(Context context) {
        DaoAccess.getInstance().getHistorySearchKeywordBeanDao(new Action<HistorySearchKeywordBeanDao>() {
            @Override
            public void call(HistorySearchKeywordBeanDao entity) {
                entity.deleteAll();
            }
        });
    }

    /**
     * 保存一条数据
     */
    public static void save(Context context, final String searchKey) {

        // The catch only sees exceptions thrown while the DAO callback runs inside this call; a
        // failed save is logged and the caller is not told.
        try {
            // A null or empty keyword is ignored, so blank entries never reach the history table.
            if (!TextUtils.isEmpty(searchKey))
                DaoAccess.getInstance().getHistorySearchKeywordBeanDao(new Action<HistorySearchKeywordBeanDao>() {
                    @Override
                    public void call(HistorySearchKeywordBeanDao entity) {
                        SearchKeyBean bean = new SearchKeyBean();
                        bean.setSearchKey(searchKey);
                        // insertOrReplace overwrites a row that has the same primary key instead
                        // of failing on the conflict.
                        entity.insertOrReplace(bean);
                    }
                });
        } catch (Exception e) {
            Logger.L.error(e);
        }

    }

    /**
     * 查询所有shop纪录
     */
    public static List<SearchShopKeyBean> queryShop(Context context) {
        // Mirrors query but reads the shop table into SearchShopKeyBean rows.
        final List<SearchShopKeyBean> result = new ArrayList<>();
        DaoAccess.getInstance().getHistorySearchShopBeanDao(new Action<HistorySearchShopBeanDao>() {
            @Override
            public void call(HistorySearchShopBeanDao entity) {
                List<SearchShopKeyBean> list = entity.queryBuilder().list();
                if (!ObjectJudge.isNullOrEmpty(list))
                    result.addAll(list);
            }
        });
        return result;
    }

    /**
     * 删除单条数据
     */
    public static void deleteShop(Context context, final SearchShopKeyBean bean) {
        DaoAccess.getInstance().getHistorySearchShopBeanDao(new Action<HistorySearchShopBeanDao>() {
            @Override
            public void call(HistorySearchShopBeanDao entity) {
                QueryBuilder<SearchShopKeyBean> qb = entity.queryBuilder();
                // Matches on the shop key, and as with delete, removes at most one matching row.
                qb.where(HistorySearchShopBeanDao.Properties.SearchShopKey.eq(bean.getSearchShopKey()));
                entity.delete(qb.limit(1).unique());
            }
        });
    }

    /**
     * 删除全部
     */
    public static void deleteAllShop(Context context) {
        DaoAccess.getInstance().getHistorySearchShopBeanDao(new Action<HistorySearchShopBeanDao>() {
            @Override
            public void call(HistorySearchShopBeanDao entity) {
                entity.deleteAll();
            }
        });
    }

    /**
     * 保存一条数据
     */
    public static void saveShop(Context context, final String searchShopKey) {
        try {
            // Same empty-key guard and logged-failure handling as save, applied to the shop
            // history table.
            if (!TextUtils.isEmpty(searchShopKey))
                DaoAccess.getInstance().getHistorySearchShopBeanDao(new Action<HistorySearchShopBeanDao>() {
                    @Override
                    public void call(HistorySearchShopBeanDao entity) {
                        SearchShopKeyBean bean = new SearchShopKeyBean();
                        bean.setSearchShopKey(searchShopKey);
                        entity.insertOrReplace(bean);
                    }
                });
        } catch (Exception e) {
            Logger.L.error(e);
        }
    }
}
