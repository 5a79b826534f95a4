package com.cloud.im.helper;

/**
 * A fragment that handles the back key itself; BackPressHandler asks it first.
 */
public interface ChatCallback {
    /**
     * @return true when the press was consumed
     */
    boolean onBackPressed();
}
