/*
 * Shows tags built from TagProperties in a FlowLayout, and after any tap at most one tag is
 * selected. Each tag carries a SkuItem as its view tag, and the listener gets that item along with
 * one shared SkuSepecItem. FlowSkuView also uses styleTag to draw its values.
 */
package com.cloud.resources.flows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Wrapping row of tags with single selection: tapping a tag checks it (unchecking the others) or,
 * when it is checked already, unchecks it, and tells the OnItemChangeListener. With check
 * disabled the tags only show.
 */
public class FlowItemsView extends FlowLayout {

    private OnItemChangeListener onItemChangeListener = null;
    private boolean enableCheck = true;
    /**
     * One empty spec object, created here and passed unchanged to every change callback.
     */
    private final SkuSepecItem sepecItem = new SkuSepecItem();

    public FlowItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        this.onItemChangeListener = listener;
    }

    public void setEnableCheck(boolean enableCheck) {
        this.enableCheck = enableCheck;
    }

    /**
     * A new, unchecked tag for addItem.
     */
    public TagProperties getDefaultTagProperties() {
        return new TagProperties();
    }

    public void addItem(TagProperties properties) {
        final SkuItem item = new SkuItem();
        item.setSku(properties.getText());
        item.setData(properties.getData());
        TextView tag = new TextView(getContext());
        tag.setText(properties.getText());
        tag.setTag(item);
        // The initial state is taken as given, so several tags can start checked; the first tap
        // clears the others.
        tag.setSelected(properties.isCheck());
        styleTag(tag);
        tag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!enableCheck) {
                    return;
                }
                // Read before the loop below clears every tag, v included. Tapping the checked tag
                // therefore leaves all tags unchecked and reports false.
                boolean checked = !v.isSelected();
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).setSelected(false);
                    // The cast holds because addItem only adds TextViews.
                    styleTag((TextView) getChildAt(i));
                }
                v.setSelected(checked);
                styleTag((TextView) v);
                if (onItemChangeListener != null) {
                    onItemChangeListener.onItemChange(v, checked, sepecItem, item);
                }
            }
        });
        addView(tag);
    }

    public void clearAllTags() {
        // Drops the tags without calling the listener.
        removeAllViews();
    }

    /**
     * Plain tag look: padded rounded box, orange when selected, grey text when disabled.
     */
    static void styleTag(TextView tag) {
        // At density 2 the padding is 20 px across and 8 px down, and the corner radius is 8 px.
        float density = tag.getResources().getDisplayMetrics().density;
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tag.setGravity(Gravity.CENTER);
        tag.setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * density);
        bg.setColor(tag.isSelected() ? 0xFFFF6A3D : 0xFFF2F2F2);
        tag.setBackground(bg);
        // Selection wins over the disabled grey, so a selected disabled tag still shows white
        // text.
        tag.setTextColor(tag.isSelected() ? Color.WHITE : tag.isEnabled() ? 0xFF333333 : 0xFFBBBBBB);
    }
}
