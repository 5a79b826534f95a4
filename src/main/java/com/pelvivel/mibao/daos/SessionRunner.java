/*
 * Opens a session over the writable database supplied by DBManager and passes it to a callback,
 * building a new master and session on every call.
 */
package com.pelvivel.mibao.daos;

import com.cloud.core.Action;
import com.cloud.core.greens.DBManager;
import com.cloud.core.logger.Logger;

public class SessionRunner
{
    protected void runInSession(final Action<DaoSession> action)
    {
        if (null != action)
        {
            // Any exception thrown while this call is running is logged and dropped; the caller
            // then gets no callback and no error.
            try
            {
                DBManager.getInstance().getHelper(new Action<DBManager.RxSqliteOpenHelper>()
                {
                    @Override
                    public void call(DBManager.RxSqliteOpenHelper rxSqliteOpenHelper)
                    {
                        DaoMaster master = new DaoMaster(rxSqliteOpenHelper.getWritableDatabase());
                        if (null != master)
                        {
                            DaoSession session = master.newSession();
                            if (null != session)
                            {
                                action.call(session);
                            }
                        }
                    }
                });
            }
            catch (Exception e)
            {
                Logger.L.error(e);
            }
        }
    }
}
