/*
 * Shows a bottom dialog of up to three NumberPicker wheels over nested option lists and reports
 * the chosen indexes on confirm. setPicker only stores the lists, and show builds a new dialog
 * each time. show fills the first wheel, then refills the second wheel from the first wheel's
 * value and the third wheel from the first two. A level passed as null gets no wheel. The confirm
 * button closes the dialog and hands all three wheel values to the listener.
 */
package com.cloud.resources.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cloud.resources.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog of one to three linked option wheels (each level's options depend on the options
 * chosen before it) and a confirm button that hands the chosen positions to the listener.
 */
public class OptionsPickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(context, listener);
        }
    }

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<String> options1 = new ArrayList<>();
    /**
     * Null means no second wheel; options2.get(i) holds the choices under first-level index i.
     */
    private List<List<String>> options2 = null;
    /**
     * Null means no third wheel; options3.get(i).get(j) holds the choices under first-level index
     * i and second-level index j.
     */
    private List<List<List<String>>> options3 = null;
    private Dialog dialog = null;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<String> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<String> options1, List<List<String>> options2, List<List<List<String>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    /**
     * Loads values into a wheel and selects index 0. A null or empty list gives one blank entry,
     * so getValue still returns 0.
     */
    private static void fill(NumberPicker wheel, List<String> values) {
        // Clears the old labels first, so they are never paired with a range larger than they
        // cover when the new list is longer.
        wheel.setDisplayedValues(null);
        if (values == null || values.isEmpty()) {
            wheel.setMaxValue(0);
            wheel.setDisplayedValues(new String[]{""});
        } else {
            wheel.setMaxValue(values.size() - 1);
            wheel.setDisplayedValues(values.toArray(new String[0]));
        }
        wheel.setMinValue(0);
        wheel.setValue(0);
    }

    public void show() {
        // Closes any dialog still open, so repeated calls leave only one on screen.
        dismiss();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final TextView confirm = new TextView(context);
        confirm.setText(R.string.lib_msgbox_confirm);
        confirm.setGravity(Gravity.RIGHT);
        // 12dp converted to pixels; at density 2.0 this is 24.
        int p = (int) (12 * context.getResources().getDisplayMetrics().density);
        confirm.setPadding(p, p, p, p);
        root.addView(confirm);
        LinearLayout wheels = new LinearLayout(context);
        final NumberPicker w1 = new NumberPicker(context);
        final NumberPicker w2 = new NumberPicker(context);
        // The second and third wheels are created even when they are not added to the layout,
        // because confirm reads all three values.
        final NumberPicker w3 = new NumberPicker(context);
        wheels.addView(w1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (options2 != null) {
            wheels.addView(w2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        if (options3 != null) {
            wheels.addView(w3, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        fill(w1, options1);
        final Runnable fill3 = new Runnable() {
            @Override
            public void run() {
                if (options3 != null) {
                    // An out-of-range index at either level gives a blank wheel instead of
                    // throwing. For example, w1 at 3 with an options3 of size 2 leaves w3 with one
                    // empty entry.
                    List<List<String>> byCity = w1.getValue() < options3.size() ? options3.get(w1.getValue()) : null;
                    fill(w3, byCity != null && w2.getValue() < byCity.size() ? byCity.get(w2.getValue()) : null);
                }
            }
        };
        final Runnable fill2 = new Runnable() {
            @Override
            public void run() {
                if (options2 != null) {
                    fill(w2, w1.getValue() < options2.size() ? options2.get(w1.getValue()) : null);
                }
                // Runs after w2 is refilled, because fill resets w2 to 0 and the third level is
                // looked up by w2's new value.
                fill3.run();
            }
        };
        // Initial fill of the dependent wheels from the first wheel's starting index 0.
        fill2.run();
        w1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill2.run();
            }
        });
        w2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill3.run();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the listener runs; the wheels are still held here,
                // so their values can be read afterwards.
                dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(w1.getValue(), w2.getValue(), w3.getValue(), v);
                }
            }
        });
        dialog = new Dialog(context);
        dialog.setContentView(root);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
