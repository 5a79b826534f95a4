package com.cloud.resources.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cloud.core.Action;
import com.cloud.resources.dialog.plugs.DialogPlus;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a loading dialog (spinner and text), one at a time, and dialogs built from a layout and
 * known by a key.
 */
public class LoadingDialog {

    /**
     * At most one loading dialog at a time. Keyed dialogs live in dialogs and are independent of
     * it.
     */
    private DialogPlus loading = null;
    private final Map<String, DialogPlus> dialogs = new HashMap<>();

    /**
     * Replaces any loading dialog this object shows; cancelCall gets the dialog when the user
     * cancels it (back key).
     */
    public void showDialog(Context context, String text, final Action<DialogPlus> cancelCall) {
        // The previous loading dialog is closed first, so repeated calls never stack.
        dismiss();
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        // 16dp in pixels, rounded down, e.g. 48 at density 3.0.
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(p, p, p, p);
        layout.addView(new ProgressBar(context));
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setPadding(p, 0, 0, 0);
        layout.addView(tv);
        // Not put in dialogs, so dismiss(String) and dismiss(DialogPlus) never remove it from
        // there; only dismiss() closes it.
        loading = build(context, "", layout, cancelCall);
        loading.setCanceledOnTouchOutside(false);
        loading.show();
    }

    public void showDialog(Context context, int textRes, Action<DialogPlus> cancelCall) {
        showDialog(context, context.getString(textRes), cancelCall);
    }

    /**
     * Shows the layout in a dialog under the key (replacing one shown under the same key): the
     * listener gets the built view, and the clicks of the layout's views with an id.
     */
    public void showDialog(Context context, String key, int layoutId, final OnDialogBuildListener listener,
                           Action<DialogPlus> cancelCall) {
        // A dialog already shown under the same key is closed and replaced.
        dismiss(key);
        View view = View.inflate(context, layoutId, null);
        final DialogPlus dialog = build(context, key, view, cancelCall);
        dialogs.put(key, dialog);
        if (listener != null) {
            // onBuilded runs before clicks are bound and before the dialog shows, so it can fill
            // in the view.
            listener.onBuilded(view);
            bindClicks(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClickListener(dialog, v);
                }
            });
        }
        dialog.show();
    }

    /**
     * cancelCall fires only when the dialog is cancelled, e.g. by the back key, not on dismiss.
     */
    private DialogPlus build(Context context, String key, View view, final Action<DialogPlus> cancelCall) {
        final DialogPlus dialog = new DialogPlus(context, key, view);
        if (cancelCall != null) {
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface d) {
                    cancelCall.call(dialog);
                }
            });
        }
        return dialog;
    }

    /**
     * Children are visited first. An AdapterView, or a group that is not clickable, gets no
     * listener itself. Any other view with an id gets one, whether or not it was clickable.
     */
    private void bindClicks(View view, View.OnClickListener click) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindClicks(group.getChildAt(i), click);
            }
            if (view instanceof AdapterView || !view.isClickable()) {
                return;
            }
        }
        if (view.getId() != View.NO_ID) {
            view.setOnClickListener(click);
        }
    }

    /**
     * Closes the loading dialog; true when one was showing.
     */
    public boolean dismiss() {
        // Read before dismissing, since dismissing changes isShowing.
        boolean showing = loading != null && loading.isShowing();
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
        return showing;
    }

    public void dismiss(DialogPlus dialog) {
        if (dialog != null) {
            dialog.dismiss();
            // Removed by the dialog's own key, so whatever entry is stored under that key is
            // dropped.
            dialogs.remove(dialog.getKey());
        }
    }

    public void dismiss(String key) {
        DialogPlus dialog = dialogs.remove(key);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
