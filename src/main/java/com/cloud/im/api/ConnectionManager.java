/*
 * Declares the connection lifecycle: init, app-key configuration through a provider, token
 * connect, push setup, status listening, disconnect and logout.
 */
package com.cloud.im.api;

import android.content.Context;

public interface ConnectionManager {

    boolean connect(Context c, String token, ConnectCallback callback);


    void setInitConfigCallback(InitConfigProvider rxInitConfigProvider);

    void init(Context c);

    void logout(Context c);

    void disconnect(Context c);

    void setConnectionStatusListener(ConnectionStatusListener listener);

    void initPush(Context context);

}
