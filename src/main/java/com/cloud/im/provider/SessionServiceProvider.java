/*
 * Creates a RongReceiveRegistry as the shared ReceiveMessageRegistry on the first getInstance call
 * and returns that stored instance afterwards.
 */
package com.cloud.im.provider;

import com.cloud.im.api.ReceiveMessageRegistry;
import com.cloud.im.connection.RongReceiveRegistry;

public class SessionServiceProvider {
    private static ReceiveMessageRegistry instance=null;

    public static ReceiveMessageRegistry getInstance(){
        if(instance==null){
            instance=new RongReceiveRegistry();
        }
        return instance;
    }
}
