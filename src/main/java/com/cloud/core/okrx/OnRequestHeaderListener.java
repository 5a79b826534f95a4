package com.cloud.core.okrx;

import java.util.HashMap;

/**
 * Lets the app add headers and common parameters to every API request.
 */
public interface OnRequestHeaderListener {
    /**
     * Fills the given maps in place; nothing is returned, so entries must be put into them.
     */
    void onAppendHeaderParames(HashMap<String, String> headers, HashMap<String, Object> commonParams);
}
