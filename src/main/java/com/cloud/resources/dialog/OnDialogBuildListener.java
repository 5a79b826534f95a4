package com.cloud.resources.dialog;

import android.view.View;

import com.cloud.resources.dialog.plugs.DialogPlus;

/**
 * Callbacks of a dialog built from a layout: once built, and on clicks of the layout's views.
 */
public abstract class OnDialogBuildListener {

    /**
     * Both callbacks do nothing by default; override only the ones that are needed.
     */
    protected void onBuilded(View view) {
    }

    protected void onClickListener(DialogPlus dialog, View view) {
    }
}
