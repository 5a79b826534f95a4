/*
 * Middle part of the input row. It holds the edit text and the hold-to-talk button, and on each
 * voice-toggle report it shows one and hides the other. RelativeLayout rules set in initView place
 * it between the voice icon and a sibling with a fixed id.
 */
package com.cloud.im.components;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.enums.InputMode;

/*
 * 文本消息发送控件
 * */

public class RxMessageInputView extends RelativeLayout implements VoiceChangedListener {


    private void initView() {

        this.setId(1892823443);

        LayoutParams lpInput = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpInput.addRule(RelativeLayout.CENTER_VERTICAL);

        // Despite the name, the margin is 8dp on every side.
        int margin3 = PixelUtils.dip2px(getContext(), 8);
        lpInput.setMargins(margin3, margin3, margin3, margin3);
        // Left of the view with this fixed id and right of the voice icon, so the input fills the
        // space between them.
        lpInput.addRule(RelativeLayout.LEFT_OF, 372797782);
        lpInput.addRule(RelativeLayout.RIGHT_OF, R.id.ibVoice);

        this.setLayoutParams(lpInput);

        this.addView(new RxEditTextView(getContext()));
        this.addView(new RxSendVoiceView(getContext()));
    }


    public RxMessageInputView(Context context) {
        super(context);

        this.initView();

    }


    public RxEditTextView getEditTextView() {
        return (RxEditTextView) findViewById(R.id.keId);
    }


    @Override
    public void onVoiceChanged(InputMode inputMode) {

        View textView = findViewById(R.id.keId);
        View voiceView = findViewById(R.id.sendVoiceId);

        // Modes other than voice and text leave both views unchanged.
        if (inputMode == InputMode.voice) {
            voiceView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else if (inputMode == InputMode.text) {
            textView.setVisibility(View.VISIBLE);
            voiceView.setVisibility(View.GONE);
        }
    }
}
