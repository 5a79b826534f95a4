package com.cloud.resources.dialog.plugs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog holding one content view, known by the key it was shown under.
 */
public class DialogPlus extends Dialog {

    private final String key;

    /**
     * The key is only stored and returned. The view becomes the content at once.
     */
    public DialogPlus(Context context, String key, View contentView) {
        super(context);
        this.key = key;
        setContentView(contentView);
    }

    public String getKey() {
        return key;
    }
}
