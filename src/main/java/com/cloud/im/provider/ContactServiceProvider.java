/*
 * Creates a RongMessageOperations as the shared MessageStorage on the first getInstance call and
 * returns that stored instance afterwards.
 */
package com.cloud.im.provider;

import com.cloud.im.api.MessageStorage;
import com.cloud.im.connection.RongMessageOperations;

public class ContactServiceProvider {
    private static MessageStorage instance=null;

    public static MessageStorage getInstance(){
        if(instance==null){
            instance=new RongMessageOperations();
        }
        return instance;
    }
}
