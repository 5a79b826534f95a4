/*
 * An icon-font button that toggles the chat input between text and voice mode. Its view tag
 * records the current state as the string "0" (text, the initial state) or "1" (voice). Each click
 * flips the tag and the glyph and reports the new InputMode to the VoiceChangedListener. After
 * that it notifies the VoiceIconSwitchListener.
 */
package com.cloud.im.components;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.enums.InputMode;

/**
 * 语音输入图标 (iconfont实现)
 */
public class RxVoiceIconTextView extends RxImIconTextView {
    /**
     * Toggling happens only while this listener is set; without it, a click leaves the glyph and
     * the tag unchanged.
     */
    private VoiceChangedListener voiceChangedListener = null;
    private VoiceIconSwitchListener voiceIconSwitchListener = null;

    public RxVoiceIconTextView(Context context) {
        super(context);

        initView();
    }

    private void initView() {
        setId(R.id.ibVoice);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        int ml = PixelUtils.dip2px(getContext(), 12f);
        int mt = PixelUtils.dip2px(getContext(), 15f);
        lp.setMargins(ml, mt, 0, mt);
        setLayoutParams(lp);

        setDefColor(Color.parseColor("#999999"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        setSelecteColor(Color.parseColor("#333333"));
        setIconUcode("&#xe651;");
        // The initial state is text mode, which matches the glyph set just above.
        setTag("0");

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (voiceChangedListener != null) {
                    // Concatenation turns a null tag into the string "null", which is not "1", so
                    // such a click switches to voice.
                    String tag = "" + view.getTag();
                    if (TextUtils.equals(tag, "1")) {
                        setIconUcode("&#xe651;");
                        view.setTag("0");

                        voiceChangedListener.onVoiceChanged(InputMode.text);
                    } else {
                        setIconUcode("&#xe650;");
                        view.setTag("1");

                        voiceChangedListener.onVoiceChanged(InputMode.voice);
                    }
                }

                // This is called on every click, after any toggle, even when no
                // VoiceChangedListener is set.
                if (voiceIconSwitchListener != null) {
                    voiceIconSwitchListener.onVoiceIconSwitch();
                }
            }
        });
    }

    public void setOnVoiceChangedListener(VoiceChangedListener voiceChangedListener) {
        this.voiceChangedListener = voiceChangedListener;
    }

    public void setOnVoiceIconSwitchListener(VoiceIconSwitchListener voiceIconSwitchListener) {
        this.voiceIconSwitchListener = voiceIconSwitchListener;
    }
}
