/*
 * Inflates a fixed layout and reads the title and confirm settings from XML attributes once, in
 * the constructor. Clicks on the two left views go through one back handler, and clicks on the
 * right view go to the confirm listener. Listeners can be set at any time because they are read
 * only when a click happens; the visibility setters switch between the icon and cancel variants.
 */
package com.cloud.basicfun.themes;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.basicfun.R;

/**
 * Title bar: back icon (return_ib) or cancel text on the left, title (subject_tv) in the middle,
 * confirm text (submit_tv) on the right. XML: hv_subjectText, hv_confirmText (shows the confirm),
 * hv_confirmVisible. Without a back listener, back finishes the hosting activity.
 */
public class HeadView extends RelativeLayout {

    /**
     * Tells the back listener which of the two left views was tapped.
     */
    public enum HeadBackTypeMode {
        returnIcon,
        cancel
    }

    public enum HeadConfirmTypeMode {
        Confirm
    }

    private final View returnIv;
    private final View cancelTv;
    private final TextView subjectTv;
    private final TextView submitTv;
    private OnHeadBackClickListener onHeadBackClickListener = null;
    private OnHeadConfirmClickListener onHeadConfirmClickListener = null;

    public HeadView(Context context) {
        this(context, null);
    }

    public HeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.basicfun_head_view, this, true);
        returnIv = findViewById(R.id.return_ib);
        cancelTv = findViewById(R.id.head_cancel_tv);
        subjectTv = (TextView) findViewById(R.id.subject_tv);
        submitTv = (TextView) findViewById(R.id.submit_tv);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HeadView);
        subjectTv.setText(a.getString(R.styleable.HeadView_hv_subjectText));
        String confirmText = a.getString(R.styleable.HeadView_hv_confirmText);
        submitTv.setText(confirmText);
        // An explicit hv_confirmVisible wins; without it, the confirm view shows only when
        // hv_confirmText is non-empty.
        boolean confirmVisible = a.getBoolean(R.styleable.HeadView_hv_confirmVisible, confirmText != null && confirmText.length() > 0);
        submitTv.setVisibility(confirmVisible ? VISIBLE : GONE);
        // Recycling must come after the last attribute read, since the TypedArray may not be used
        // once it is recycled.
        a.recycle();
        returnIv.setOnClickListener(v -> onBack(HeadBackTypeMode.returnIcon, v));
        cancelTv.setOnClickListener(v -> onBack(HeadBackTypeMode.cancel, v));
        submitTv.setOnClickListener(v -> {
            if (onHeadConfirmClickListener != null) {
                onHeadConfirmClickListener.onConfirmClick(HeadConfirmTypeMode.Confirm, v);
            }
        });
    }

    private void onBack(HeadBackTypeMode mode, View v) {
        // A back listener replaces the default finish entirely; without one, a tap does nothing
        // unless the context is itself an Activity.
        if (onHeadBackClickListener != null) {
            onHeadBackClickListener.onBackClick(mode, v);
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void setSubjectText(String text) {
        subjectTv.setText(text);
    }

    /**
     * Only the view for the given mode changes; the other view keeps its visibility.
     */
    public void setBackVisibility(HeadBackTypeMode mode, int visibility) {
        (mode == HeadBackTypeMode.cancel ? cancelTv : returnIv).setVisibility(visibility);
    }

    /**
     * The mode is ignored because there is only one confirm view.
     */
    public void setConfirmVisibility(HeadConfirmTypeMode mode, int visibility) {
        submitTv.setVisibility(visibility);
    }

    public void setOnHeadBackClickListener(OnHeadBackClickListener listener) {
        this.onHeadBackClickListener = listener;
    }

    public void setOnHeadConfirmClickListener(OnHeadConfirmClickListener listener) {
        this.onHeadConfirmClickListener = listener;
    }
}
