// Stand-in for OkGo's com.lzy.okgo.cache.CacheMode.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** no cache */
    NO_CACHE,
    /** use the cached body when present, else request and store the answer */
    IF_NONE_CACHE_REQUEST
}
