package com.cloud.resources.vlayout;

import android.view.View;

/**
 * A row's own view holder: subclasses inflate their layout and set it as the content view.
 */
public class BaseItemViewHolder {

    /**
     * Stays null until a subclass calls setContentView after inflating its layout.
     */
    private View contentView = null;

    public View getContentView() {
        return contentView;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
    }
}
