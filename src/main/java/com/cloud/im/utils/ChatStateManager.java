package com.cloud.im.utils;

import android.content.Context;

import com.cloud.core.utils.SharedPrefUtils;

/**
 * Reads the chat page's state that BaseChatFragment writes to the shared preferences.
 */
public class ChatStateManager {
    private static ChatStateManager instance = null;

    public static ChatStateManager getInstance() {
        if (instance == null) {
            instance = new ChatStateManager();
        }
        return instance;
    }

    /**
     * True while a chat page is in the foreground (set in onResume, cleared in onPause).
     */
    public boolean isChating(Context context) {
        return SharedPrefUtils.getPrefBoolean(context, "8cea2e3083894381a16b56a830df2a0e", false);
    }

    /**
     * True when no chat view exists (cleared when it is set up, set in onDestroyView).
     */
    public boolean isDestroyChat(Context context) {
        return SharedPrefUtils.getPrefBoolean(context, "8e8389d71f574da8a60fbc070bfc2fdd", true);
    }
}
