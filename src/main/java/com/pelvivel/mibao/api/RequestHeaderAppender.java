/*
 * Header hook that adds nothing, leaving both the headers and the common parameters unchanged.
 */
package com.pelvivel.mibao.api;

import com.cloud.core.okrx.OnRequestHeaderListener;

import java.util.HashMap;

public class RequestHeaderAppender implements OnRequestHeaderListener {
    @Override
    public void onAppendHeaderParames(HashMap<String, String> headers, HashMap<String, Object> commonParams) {
    }
}
