/*
 * An animated speaker icon shown inside a voice-message bubble. It starts hidden, aligned to the
 * right, with the sent-side drawable. setLayoutOrientation maps an integer through ItemLayoutType
 * to choose the received or sent drawable and to align the icon left or right. As a
 * PlaybackListener it starts the background AnimationDrawable on play. On stop it halts the
 * animation and reloads the drawable for the stored side.
 */
package com.cloud.im.components;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.enums.ItemLayoutType;

/**
 * 语音消息风格
 * */
public class RxVoiceMessageView extends ImageView implements PlaybackListener {
    /**
     * The raw orientation value is kept so that stopAnimation can pick the matching drawable
     * again.
     */
    private int layoutOrientation = 0;

    public RxVoiceMessageView(Context context) {
        super(context);

        initView();
    }

    private void initView() {
        setId(R.id.rx_voiceMessageView);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(0, 0, PixelUtils.dip2px(getContext(), 8f), 0);
        setLayoutParams(lp);

        setBackgroundResource(R.drawable.rc_ic_voice_sent_play);

        setVisibility(GONE);
    }

    /**
     * This only hides the view; the orientation and the drawable stay as they were.
     */
    public void clear() {
        setVisibility(GONE);
    }

    @Override
    public void onStartPlay() {
        startAnimation();
    }

    @Override
    public void onStopPlay() {
        stopAnimation();
    }

    public void setLayoutOrientation(int layoutOrientation) {
        this.layoutOrientation = layoutOrientation;

        ItemLayoutType itemLayoutType = ItemLayoutType.getRxItemLayoutType(layoutOrientation);

        // Fresh params are built here instead of editing the current ones, so an alignment rule
        // for the opposite side from an earlier call does not linger. For a value that maps to
        // neither side, the field is still stored but the layout and drawable are left unchanged.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        if (itemLayoutType == ItemLayoutType.left) {
            setBackgroundResource(R.drawable.rc_ic_voice_receive_play);
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.setMargins(PixelUtils.dip2px(getContext(), 8f), 0, 0, 0);
            setLayoutParams(lp);
        } else if (itemLayoutType == ItemLayoutType.right) {
            setBackgroundResource(R.drawable.rc_ic_voice_sent_play);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.setMargins(0, 0, PixelUtils.dip2px(getContext(), 8f), 0);
            setLayoutParams(lp);
        }
    }

    public void startAnimation() {
        AnimationDrawable amiDrawable = (AnimationDrawable) getBackground();
        if (amiDrawable != null) {
            amiDrawable.start();
        }
    }

    public void stopAnimation() {
        AnimationDrawable amiDrawable = (AnimationDrawable) getBackground();
        if (amiDrawable != null) {
            amiDrawable.stop();
        }

        // Loading the drawable for the same side again replaces the stopped animation with a new
        // instance, so the next startAnimation works on that new drawable and not on the stopped
        // one.
        ItemLayoutType itemLayoutType = ItemLayoutType.getRxItemLayoutType(layoutOrientation);
        if (itemLayoutType == ItemLayoutType.left) {
            setBackgroundResource(R.drawable.rc_ic_voice_receive_play);
        } else if (itemLayoutType == ItemLayoutType.right) {
            setBackgroundResource(R.drawable.rc_ic_voice_sent_play);
        }
    }
}
