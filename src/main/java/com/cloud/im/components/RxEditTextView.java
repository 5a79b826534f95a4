/*
 * Chat input box built in code that starts non-focusable and reports to two listeners. Clicks and
 * focus gains go to the edit-click listener with a flag that is true only for a focus gain before
 * any click. Text changes tell the function-status listener to show the send action when text
 * exists and the more action when the box is empty. Both listeners are plain fields, so events
 * that arrive before they are set are dropped.
 */
package com.cloud.im.components;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.enums.FunsAction;

public class RxEditTextView extends EditText {


    private EditClickListener editClickListener = null;
    private FunsViewStatusListener funsViewStatusListener = null;

    /**
     * True until the first click or a focus change with a listener set; passed to onEditClick when
     * focus is gained.
     */
    private boolean editClickPending = true;

    public RxEditTextView(Context context) {
        super(context);
        this.initEditor();
    }

    private void initEditor() {

        this.setId(R.id.keId);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        this.setLayoutParams(relativeLayoutParams);
        this.setBackgroundResource(R.drawable.rx_chat_et_bg);
        this.setMinHeight(PixelUtils.dip2px(this.getContext(), 34));
        this.setMaxHeight(PixelUtils.dip2px(this.getContext(), 80));

        int px = PixelUtils.dip2px(this.getContext(), 10);
        int py = PixelUtils.dip2px(this.getContext(), 6);
        this.setPadding(px, py, px, py);
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        this.setTextColor(Color.parseColor("#333333"));
        // Focus is off, both normal and in touch mode, so a tap reaches the click listener.
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editClickListener != null) {
                    // A click clears the pending flag, so a later focus gain reports false.
                    editClickPending = false;
                    editClickListener.onEditClick(false);
                }
            }
        });

        this.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Returning here skips the reset below, so with no listener the flag stays
                    // true.
                    if (editClickListener == null) {
                        return;
                    }
                    editClickListener.onEditClick(editClickPending);
                }

                // Any focus change that gets this far, gained or lost, ends the pending state.
                if (editClickPending == true) {
                    editClickPending = false;
                }

            }
        });


        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

                if (funsViewStatusListener != null) {
                    // Empty text, including after the last character is deleted, switches back to
                    // the more action.
                    if (TextUtils.isEmpty(text)) {
                        funsViewStatusListener.onChangeFunsViewStatus(FunsAction.actionMore);
                    } else {
                        funsViewStatusListener.onChangeFunsViewStatus(FunsAction.actionSend);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void setOnChangeFunsViewStatusListener(FunsViewStatusListener listener) {

        funsViewStatusListener = listener;

    }

    /**
     * 当前控件点击事件
     */
    public void setOnEditClickListener(EditClickListener listener) {
        this.editClickListener = listener;
    }


}
