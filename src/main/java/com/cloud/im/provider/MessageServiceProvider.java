/*
 * Creates a RongIMImpl as the shared ConversationApi on the first getInstance call and reuses it
 * afterwards.
 */
package com.cloud.im.provider;

import com.cloud.im.api.ConversationApi;
import com.cloud.im.connection.RongIMImpl;

public class MessageServiceProvider {
    private static ConversationApi instance=null;

    public static ConversationApi getInstance(){
        if(instance==null){
            instance=new RongIMImpl();
        }
        return instance;
    }
}
