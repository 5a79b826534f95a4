/*
 * Creates a RongConnection as the shared ConnectionManager on the first getInstance call and
 * returns that stored instance afterwards.
 */
package com.cloud.im.provider;

import com.cloud.im.api.ConnectionManager;
import com.cloud.im.connection.RongConnection;

public class CacheServiceProvider {
    private static ConnectionManager instance=null;

    public static ConnectionManager getInstance(){
        if(instance==null){
            instance=new RongConnection();
        }
        return instance;
    }
}
