/*
 * Hold-to-talk button that drives the shared AudioRecorder from touch events. Pressing starts a
 * recording, sliding outside the button marks it for cancel, sliding back resumes it, and lifting
 * stops the recorder and then destroys it. The label follows each state. The listener always
 * returns true, so the button receives the whole gesture.
 */
package com.cloud.im.components;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.audio.AudioRecorder;

/*
 * 发送语音控件
 * */

public class RxSendVoiceView extends Button {
    public RxSendVoiceView(Context context) {
        super(context);
        this.initView();
    }

    private void initView() {
        this.setId(R.id.sendVoiceId);

        RelativeLayout.LayoutParams lpVoiceView = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, PixelUtils.dip2px(getContext(), 34));
        this.setLayoutParams(lpVoiceView);
        this.setBackgroundResource(R.drawable.selector_record_shape);
        int margin10 = PixelUtils.dip2px(getContext(), 10);
        int margin6 = PixelUtils.dip2px(getContext(), 6);
        this.setPadding(margin10, margin6, margin10, margin6);
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        this.setTextColor(Color.parseColor("#333333"));
        this.setText("按住 说话");

        this.setVisibility(View.GONE);

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // The selected state switches the selector background to its pressed look
                        // for the length of the hold.
                        setSelected(true);
                        setText(R.string.rc_voice_send_btn);

                        AudioRecorder.getInstance(getContext()).startRecord();

                        break;

                    case MotionEvent.ACTION_CANCEL:
                        // an interrupted press discards the recording instead of sending it
                        AudioRecorder.getInstance(getContext()).willCancelRecord();
                    // Cancel has no break, so it falls through into this branch and also resets
                    // the label, stops and destroys the recorder.
                    case MotionEvent.ACTION_UP:

                        setSelected(false);
                        setText("按住 说话");

                        AudioRecorder.getInstance(getContext()).stopRecord();

                        AudioRecorder.getInstance(getContext()).destroyRecord();


                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Each move event is re-checked, so the label and the cancel mark follow
                        // the finger back and forth across the edge.
                        if (isTouchOutside(view, motionEvent)) {
                            setText(R.string.rc_voice_no_send_btn);
                            AudioRecorder.getInstance(getContext()).willCancelRecord();
                        } else {
                            AudioRecorder.getInstance(getContext()).continueRecord();
                            setText(R.string.rc_voice_send_btn);
                        }

                        break;

                    default:
                        break;
                }

                return true;
            }
        });
    }


    /**
     * Outside means left or right of the button's on-screen bounds, or more than 40 pixels above
     * its top; any point below the top still counts as inside. Example: a button at screen x=100
     * with width 200 counts raw x 350 as outside, and with its top at y=100, a raw y of 50 is
     * outside because it is less than 60.
     */
    private boolean isTouchOutside(View view, MotionEvent motionEvent) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        return motionEvent.getRawX() < location[0] || motionEvent.getRawX() > location[0] + view.getWidth() || motionEvent.getRawY() < location[1] - 40;

    }
}
