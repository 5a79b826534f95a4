package com.cloud.basicfun.jumps;

/** Builds the backend url that answers the page setting of a uniqueTag. */
public interface OnRequestConfigUrl {
    /**
     * Receives the bean's uniqueTag. The returned url is fetched with a GET.
     */
    String onUrl(String sessionUrl);
}
