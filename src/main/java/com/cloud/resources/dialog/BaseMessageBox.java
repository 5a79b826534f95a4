/*
 * Builds the message box in code each time show is called. It lets a subclass fill a
 * BaseDialogRes, stacks the close mark, title and content vertically, then fills a row of buttons
 * chosen by the buttons type. Each button's click calls the matching onItemClickListener overload,
 * which a subclass overrides, and the box closes when that call returns true. The instance keeps
 * the open dialog in a field, so dismiss closes whatever this object last showed.
 */
package com.cloud.resources.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.core.beans.BaseDialogRes;
import com.cloud.core.beans.CmdItem;
import com.cloud.core.enums.DialogButtonsEnum;
import com.cloud.resources.R;
import com.cloud.resources.enums.MsgBoxClickButtonEnum;

/**
 * Message box with an optional title, a content text, an optional close button and a row of
 * buttons: standard ones (Confirm, ConfirmCancel, YesNo) reach
 * {@link #onItemClickListener(View, MsgBoxClickButtonEnum, String, Object)}, custom CmdItem
 * buttons reach {@link #onItemClickListener(View, String, String, Object)} with the item's
 * command id; both get the target key and data set with setTarget. A listener returning true
 * closes the box.
 */
public class BaseMessageBox {

    private String title = "";
    private String content = "";
    private boolean showTitle = true;
    private boolean showClose = true;
    private int titleGravity = Gravity.LEFT;
    private int contentGravity = Gravity.LEFT;
    /**
     * Only read when show is called with the Custom type.
     */
    private CmdItem[] buttons = null;
    private String target = "";
    private Object extraData = null;
    /**
     * The dialog currently shown; show replaces it and dismiss clears it, so a second dismiss does
     * nothing.
     */
    private Dialog dialog = null;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public void setTitleGravity(int titleGravity) {
        this.titleGravity = titleGravity;
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
    }

    public void setButtons(CmdItem... buttons) {
        this.buttons = buttons;
    }

    /**
     * Also clears any extra data set before.
     */
    public void setTarget(String target) {
        setTarget(target, null);
    }

    public void setTarget(String target, Object extraData) {
        this.target = target;
        this.extraData = extraData;
    }

    /**
     * Lets a subclass restyle the buttons and the dialog.
     */
    protected void setOnBaseDialogResChanged(BaseDialogRes baseDialogRes) {
    }

    /**
     * Because the default returns true, every standard button closes the box unless a subclass
     * returns false.
     */
    public boolean onItemClickListener(View view, MsgBoxClickButtonEnum button, String target, Object extraData) {
        return true;
    }

    public boolean onItemClickListener(View view, String commandId, String target, Object extraData) {
        return true;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void show(Context context, DialogButtonsEnum buttonsType) {
        // Closes any box still open from an earlier show, so one object never has two on screen.
        dismiss();
        BaseDialogRes res = new BaseDialogRes();
        // Fields that the hook leaves at 0 keep the plain look used below.
        setOnBaseDialogResChanged(res);
        final Dialog box = new Dialog(context);
        // 12dp in pixels, e.g. 24 px at density 2; it is used for the outer padding and for the
        // gap above the buttons.
        int p = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(p, p, p, p);
        if (res.dialogbackground != 0) {
            root.setBackgroundResource(res.dialogbackground);
        }
        // The close mark only dismisses; neither listener hears of it.
        if (showClose) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setGravity(Gravity.RIGHT);
            if (res.closebuttonbackground != 0) {
                close.setBackgroundResource(res.closebuttonbackground);
            }
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            root.addView(close);
        }
        // An empty title is left out even when showTitle is true, but the content line is always
        // added.
        if (showTitle && !TextUtils.isEmpty(title)) {
            root.addView(text(context, title, titleGravity, 17));
        }
        root.addView(text(context, content, contentGravity, 15));
        LinearLayout row = new LinearLayout(context);
        row.setPadding(0, p, 0, 0);
        // Custom with no buttons set leaves the row empty.
        if (buttonsType == DialogButtonsEnum.Custom) {
            if (buttons != null) {
                for (final CmdItem item : buttons) {
                    addButton(row, res, item.getCommandName(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener(v, item.getCommandId(), target, extraData)) {
                                dismiss();
                            }
                        }
                    });
                }
            }
        } else if (buttonsType == DialogButtonsEnum.YesNo) {
            addButton(row, res, context.getString(R.string.lib_msgbox_yes), MsgBoxClickButtonEnum.Yes);
            addButton(row, res, context.getString(R.string.lib_msgbox_no), MsgBoxClickButtonEnum.No);
        } else {
            addButton(row, res, context.getString(R.string.lib_msgbox_confirm), MsgBoxClickButtonEnum.Confirm);
            if (buttonsType == DialogButtonsEnum.ConfirmCancel) {
                addButton(row, res, context.getString(R.string.lib_msgbox_cancel), MsgBoxClickButtonEnum.Cancel);
            }
        }
        root.addView(row);
        box.setContentView(root);
        box.setCanceledOnTouchOutside(false);
        // Stored before show so that a click calling dismiss finds this dialog.
        dialog = box;
        box.show();
    }

    private TextView text(Context context, String text, int gravity, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(gravity);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return tv;
    }

    private void addButton(LinearLayout row, BaseDialogRes res, String name, final MsgBoxClickButtonEnum button) {
        addButton(row, res, name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // target and extraData are read when the click happens, so a setTarget call after
                // show still reaches the listener.
                if (onItemClickListener(v, button, target, extraData)) {
                    dismiss();
                }
            }
        });
    }

    private void addButton(LinearLayout row, BaseDialogRes res, String name, View.OnClickListener click) {
        TextView button = new TextView(row.getContext());
        button.setText(name);
        button.setGravity(Gravity.CENTER);
        // A color of 0 counts as unset and gives dark grey.
        button.setTextColor(res.buttonTextColor != 0 ? res.buttonTextColor : Color.DKGRAY);
        if (res.buttonbackground != 0) {
            button.setBackgroundResource(res.buttonbackground);
        }
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, row.getResources().getDisplayMetrics());
        // Width 0 with weight 1 makes the buttons share the row equally, e.g. two buttons get half
        // each; the height is 36dp.
        row.addView(button, new LinearLayout.LayoutParams(0, h, 1));
        button.setOnClickListener(click);
    }
}
