/*
 * Checks the search keyword history kept through SearchHistoryUtils in the database that is opened
 * with the history DAO before each test. A repeated keyword and the empty keyword add no entries,
 * delete removes one keyword matched by its text, and deleteAll removes the rest.
 */
package com.pelvivel.mibao.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cloud.core.greens.DBManager;
import com.pelvivel.mibao.beans.SearchKeyBean;
import com.pelvivel.mibao.daos.HistorySearchKeywordBeanDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void openDatabase() {
        // Each test opens the base database with the keyword DAO registered, which the save and
        // query calls need.
        DBManager.getInstance().initializeBaseDb(context, "", HistorySearchKeywordBeanDao.class);
    }

    /**
     * Collects the keyword texts that query returns, in its order.
     */
    private List<String> keys() {
        List<String> keys = new ArrayList<>();
        for (SearchKeyBean bean : SearchHistoryUtils.query(context)) {
            keys.add(bean.getSearchKey());
        }
        return keys;
    }

    @Test
    public void savedKeywordsAreQueriedOnceEachAndDeletedSingly() {
        SearchHistoryUtils.save(context, "phone");
        SearchHistoryUtils.save(context, "camera");
        SearchHistoryUtils.save(context, "phone");
        // After phone is saved twice, camera once and the empty keyword once, only two keys
        // remain.
        SearchHistoryUtils.save(context, "");
        List<String> keys = keys();
        assertEquals(2, keys.size());
        assertEquals(true, keys.contains("phone") && keys.contains("camera"));

        // Deletion matches on the keyword text, so a new bean holding only phone is enough to
        // remove the stored one.
        SearchKeyBean phone = new SearchKeyBean();
        phone.setSearchKey("phone");
        SearchHistoryUtils.delete(context, phone);
        assertEquals(1, keys().size());
        assertEquals("camera", keys().get(0));

        SearchHistoryUtils.deleteAll(context);
        assertEquals(0, keys().size());
    }
}
