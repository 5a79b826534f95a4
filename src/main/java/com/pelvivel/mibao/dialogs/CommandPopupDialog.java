package com.pelvivel.mibao.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.cloud.core.beans.CmdItem;

/**
 * Picture source options (camera or album) shown as a list; the chosen command goes to
 * onItemListener with the view the dialog was opened from.
 */
public abstract class CommandPopupDialog {
    /**
     * Subclasses compare these ids against the CmdItem passed to onItemListener.
     */
    protected final String cameraCommandId = "camera";
    protected final String albumCommandId = "album";
    /**
     * The array order is the display order, because the click position indexes it directly.
     */
    private final CmdItem[] items = {new CmdItem(cameraCommandId, "拍照"), new CmdItem(albumCommandId, "从相册选择")};

    public abstract void onItemListener(View view, CmdItem cmdItem);

    public void show(Activity activity, final View view) {
        String[] names = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            names[i] = items[i].getCommandName();
        }
        // The cancel button has a null listener, so it only dismisses and onItemListener is not
        // called.
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The view given to show is passed back, so one instance can serve several
                // triggers.
                onItemListener(view, items[which]);
            }
        }).setNegativeButton("取消", null).show();
    }
}
