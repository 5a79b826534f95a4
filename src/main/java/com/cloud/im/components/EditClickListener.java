/*
 * Callback that reports a click on an edit control, with a clicked flag.
 */
package com.cloud.im.components;

public interface EditClickListener {
    void onEditClick(boolean clicked);
}
