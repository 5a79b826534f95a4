/*
 * Shows a modal alert with a title, a message and a row of buttons built from CmdItem objects.
 * Callers set the title, content and buttons, then call show, which inflates the layout, fills it
 * and adds one TextView button per item. Each button keeps its CmdItem as its tag. A click passes
 * that item and the current dialog to onButtonClick, which does nothing here, so subclasses
 * override it.
 */
package com.cloud.resources.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnKeyListener;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloud.core.ObjectJudge;
import com.cloud.core.beans.CmdItem;
import com.cloud.core.utils.PixelUtils;
import com.cloud.resources.R;

public class AlertTopDialog {

	private String title = "";
	private String content = "";
	private CmdItem[] buttons = null;
	private AlertDialog dialog = null;

	/**
	 * The buttons share the row equally through zero width and weight 1. Each is 28dp tall and,
	 * when rightMargin is true, keeps a 12dp gap on its right.
	 */
	public TextView createButton(Context context, CmdItem item, boolean rightMargin) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, PixelUtils.dip2px(context, 28));
		lp.weight = 1;
		if (rightMargin) {
			lp.setMargins(0, 0, PixelUtils.dip2px(context, 12), 0);
		}
		lp.gravity = Gravity.CENTER_VERTICAL;

		TextView view = new TextView(context);
		view.setLayoutParams(lp);
		view.setBackgroundResource(R.drawable.dialog_button_bg);
		view.setTextColor(Color.WHITE);
		view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		view.setText(item.getCommandName());
		view.setTag(item);
		view.setGravity(Gravity.CENTER);
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Reads the item back from the tag and reports it with the dialog field, which
				// holds the dialog from the latest show call.
				if (v.getTag() != null && v.getTag() instanceof CmdItem) {
					CmdItem item = (CmdItem) v.getTag();
					AlertTopDialog.this.onButtonClick(AlertTopDialog.this.dialog, item);
				}
			}
		});

		return view;
	}

	protected void onButtonClick(AlertDialog dialog, CmdItem item) {

	}

	public void setButtons(CmdItem[] buttons) {
		this.buttons = buttons;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void show(Context context) {
		if (context == null)
			return;
		if (ObjectJudge.isNullOrEmpty(buttons))
			return;

		// Dismisses the dialog from an earlier show call before the field is replaced, so the old
		// window does not stay on screen.
		if (dialog != null) {
			dialog.dismiss();
		}
		dialog = new AlertDialog.Builder(context).create();
		// On API levels 15 to 18 the default window type is kept. On other levels the window
		// becomes an overlay from Android O onward, or a system alert below O.
		if (Build.VERSION.SDK_INT < 15 || Build.VERSION.SDK_INT >= 19)
			dialog.getWindow().setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
					? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
					: WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
				// swallow the back key so the dialog cannot be dismissed with it
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				} else {
					return false;
				}
			}
		});

		View v = View.inflate(context, R.layout.alert_top_dialog_view, null);

		TextView tvTitle = (TextView) v.findViewById(R.id.dialog_title_tv);
		if (!TextUtils.isEmpty(title)) {
			tvTitle.setText(title);
		}
		TextView tvContent = (TextView) v.findViewById(R.id.dialog_content_tv);
		if (!TextUtils.isEmpty(content)) {
			tvContent.setText(content);
		}
		LinearLayout llButtons = (LinearLayout) v.findViewById(R.id.dialog_buttons_ll);
		for (int i = 0; i < buttons.length; i++) {
			// Only buttons that are neither first nor last get the right margin. With three
			// buttons, i=0 gives false, i=1 true and i=2 false. With two buttons, neither gets it.
			llButtons.addView(createButton(context, buttons[i], (i > 0) && (i + 1 < buttons.length)));
		}

		dialog.setView(v);
		dialog.show();
	}
}
