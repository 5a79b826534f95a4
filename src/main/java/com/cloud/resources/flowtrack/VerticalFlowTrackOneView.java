/*
 * Builds a vertical progress track from a list of steps. Each bind call drops every earlier row,
 * then creates one horizontal row per step. A row holds a round dot, coloured by whether the step
 * is reached, and a vertical column of the step's title, description and time. A text view is
 * created only for a text that is not empty.
 */
package com.cloud.resources.flowtrack;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Vertical progress track: one row per step, a dot (orange when reached, grey otherwise) beside
 * the step's title, description and time (empty texts are left out).
 */
public class VerticalFlowTrackOneView extends LinearLayout {

    public VerticalFlowTrackOneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Rebuilds from scratch on each call; null leaves the view empty.
     */
    public void bind(List<FlowTrackOneItem> items) {
        removeAllViews();
        if (items == null) {
            return;
        }
        // One 8dp length in pixels serves as row padding, dot size and dot margins; for example,
        // density 2 gives 16px dots and 16px top and bottom padding.
        int p = (int) (8 * getResources().getDisplayMetrics().density);
        for (FlowTrackOneItem item : items) {
            LinearLayout row = new LinearLayout(getContext());
            row.setPadding(0, p, 0, p);
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(item.isChk() ? 0xFFFF6A3D : 0xFFCCCCCC);
            dot.setBackground(circle);
            LayoutParams lp = new LayoutParams(p, p);
            // The dot sits p/2 below the row's top and p to the left of the texts.
            lp.setMargins(0, p / 2, p, 0);
            row.addView(dot, lp);
            LinearLayout texts = new LinearLayout(getContext());
            texts.setOrientation(VERTICAL);
            // Only the title's colour follows the reached state; description and time stay grey.
            addText(texts, item.getTitle(), item.isChk() ? 0xFF333333 : 0xFF999999);
            addText(texts, item.getDes(), 0xFF999999);
            addText(texts, item.getTime(), 0xFF999999);
            row.addView(texts);
            addView(row);
        }
    }

    private void addText(LinearLayout parent, String text, int color) {
        // Null or empty text adds no view, so a step with only a title takes one line.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        parent.addView(tv);
    }
}
