/*
 * Bubble that holds the content of one chat message. build() adds a text view, an image view and a
 * voice view as children. setMessageType then clears the two children that do not match the type
 * and sets the bubble's width. The orientation picks the left or right bubble background and
 * places the bubble beside the portrait, or under the user name when that is shown. For voice
 * messages the bubble is clickable and passes the Uri stored in the voice view's tag to the
 * ChatListCallback; onRecordCompleted resizes it from the clip length. setShowUserName, setPreview
 * and setPreviewType only store values, so they must run before setLayoutOrientation and build
 * read them.
 */
package com.cloud.im.components;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.enums.ItemLayoutType;
import com.cloud.im.enums.MessageType;
import com.cloud.im.enums.PreviewType;

/*
 * 消息内容，构成以下控件
 * TextView
 * ImageView
 * VoiceView
 * */

public class RxMessageContentView extends RelativeLayout implements RecordCompletedListener {

    /**
     * In preview mode, build shows the child chosen by previewType, with sample text for the text
     * type.
     */
    private boolean preview = false;

    /**
     * Raw orientation code mapped through ItemLayoutType.getRxItemLayoutType. For values that map
     * to neither left nor right, updateLayoutParams sets no background and no positioning rules.
     */
    private int layoutOrientation = 0;

    private boolean showUserName = false;

    private MessageType messageType = MessageType.Text;

    private PreviewType previewType = PreviewType.text;

    private ChatListCallback imListListener = null;


    /**
     * Builds fresh layout params on every call, so rules from an earlier orientation do not carry
     * over. The rules refer to the user-name and portrait ids, which must be siblings in the same
     * RelativeLayout.
     */
    private void updateLayoutParams() {

        LayoutParams lyContentView = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        int margin = PixelUtils.dip2px(getContext(), 6);
        int margin60 = PixelUtils.dip2px(getContext(), 60);
        int margin8 = PixelUtils.dip2px(getContext(), 8);


        ItemLayoutType rxItemLayoutType = ItemLayoutType.getRxItemLayoutType(layoutOrientation);

        // With the name shown, the bubble sits below the name and lines up with its left or right
        // edge. Otherwise it sits beside the portrait, aligned to its top and offset 8dp downward.
        if (showUserName) {
            lyContentView.addRule(BELOW, R.id.tvUserNameId);

            if (rxItemLayoutType == ItemLayoutType.left) {
                this.setBackgroundResource(R.mipmap.rc_ic_bubble_no_left);
                lyContentView.addRule(ALIGN_LEFT, R.id.tvUserNameId);
                // 6dp on the portrait side and 60dp on the far side keep the bubble from
                // stretching to the opposite edge.
                lyContentView.setMargins(margin, 0, margin60, 0);
            } else if (rxItemLayoutType == ItemLayoutType.right) {
                this.setBackgroundResource(R.mipmap.rc_ic_bubble_no_right);
                lyContentView.addRule(ALIGN_RIGHT, R.id.tvUserNameId);
                lyContentView.setMargins(margin60, 0, margin, 0);
            }

        } else {
            if (rxItemLayoutType == ItemLayoutType.left) {
                this.setBackgroundResource(R.mipmap.rc_ic_bubble_no_left);
                lyContentView.addRule(RIGHT_OF, R.id.civPortraitId);
                lyContentView.addRule(ALIGN_TOP, R.id.civPortraitId);
                lyContentView.setMargins(margin, margin8, margin60, 0);
            } else if (rxItemLayoutType == ItemLayoutType.right) {
                this.setBackgroundResource(R.mipmap.rc_ic_bubble_no_right);
                lyContentView.addRule(LEFT_OF, R.id.civPortraitId);
                lyContentView.addRule(ALIGN_TOP, R.id.civPortraitId);
                lyContentView.setMargins(margin60, margin8, margin, 0);
            }
        }

        this.setLayoutParams(lyContentView);

    }


    public RxMessageContentView(Context context) {
        super(context);

        this.setId(R.id.rx_messageContentView);
    }


    /**
     * build must have run first, because the three children are found here by id.
     */
    private void refreshContentViews() {

        final RxImageMessageView imageView = (RxImageMessageView) findViewById(R.id.rx_iv_image);
        RxTextMessageView textView = (RxTextMessageView) findViewById(R.id.tvMessageId);
        final RxVoiceMessageView voiceView = (RxVoiceMessageView) findViewById(R.id.rx_voiceMessageView);

        if (messageType == MessageType.Text) {

            imageView.clear();
            // Text and image bubbles wrap their content; only voice gets a fixed starting width of
            // 70dp.
            this.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            voiceView.clear();

            // Clearing the listener removes any voice-play handler left from an earlier voice type
            // when the view is reused.
            this.setOnClickListener(null);

        } else if (messageType == MessageType.Image) {

            textView.clear();
            this.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            voiceView.clear();

            this.setOnClickListener(null);

        } else if (messageType == MessageType.Voice) {
            textView.clear();

            this.getLayoutParams().width = PixelUtils.dip2px(getContext(), 70);

            imageView.clear();

            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imListListener != null) {

                        // Playback is requested only when the voice view's tag holds a Uri; any
                        // other tag is ignored.
                        if (voiceView.getTag() instanceof Uri) {
                            Uri voiceUri = (Uri) voiceView.getTag();
                            imListListener.onPlayVoice(voiceUri);
                        }
                    }
                }
            });
        }
    }


    /**
     * Each call adds three more children, so it is meant to run once, after the setters.
     */
    public void build() {
        this.updateLayoutParams();

        RxTextMessageView textView = new RxTextMessageView(this.getContext());
        if (preview && previewType == PreviewType.text) {
            textView.setVisibility(VISIBLE);
            textView.setText("消息内容");
        }
        textView.setLayoutOrientation(layoutOrientation);
        addView(textView);

        RxImageMessageView imageView = new RxImageMessageView(this.getContext());
        if (preview && previewType == PreviewType.image) {
            imageView.setVisibility(VISIBLE);
        }
        addView(imageView);

        RxVoiceMessageView voiceView = new RxVoiceMessageView(this.getContext());
        if (preview && previewType == PreviewType.voice) {
            voiceView.setVisibility(VISIBLE);
            // getLayoutParams is non-null here because updateLayoutParams set it at the top of
            // build.
            this.getLayoutParams().width = PixelUtils.dip2px(this.getContext(), 70);
        }
        voiceView.setLayoutOrientation(layoutOrientation);
        addView(voiceView);
    }


    public RecordCompletedListener getOnRecordCompletedListener() {
        return this;
    }


    /**
     * Width follows the clip length in seconds. Up to 10 gives 70dp and over 60 gives 160dp. In
     * between, the value is 180dp in pixels times time, divided by 60 with integer division; for
     * example, 30 gives 90dp.
     */
    @Override
    public void onRecordCompleted(int time) {

        ViewGroup.LayoutParams lpVoice = this.getLayoutParams();
        if (time > 60) {
            lpVoice.width = PixelUtils.dip2px(this.getContext(), 160);
        } else if (time <= 10) {
            lpVoice.width = PixelUtils.dip2px(this.getContext(), 70);
        } else {
            lpVoice.width = (PixelUtils.dip2px(this.getContext(), 180) * time / 60);
        }
    }


    public void setLayoutOrientation(int layoutOrientation) {
        this.layoutOrientation = layoutOrientation;

        // Reapplies the position and background immediately, using the showUserName value stored
        // at that moment.
        this.updateLayoutParams();
    }


    public void setMessageType(MessageType messageType) {
        this.messageType = messageType;
        // Takes effect immediately, so build must already have added the children.
        this.refreshContentViews();
    }


    public void setOnImListListener(ChatListCallback chatCallback) {
        this.imListListener = chatCallback;
    }


    public void setPreview(boolean preview) {
        this.preview = preview;
    }


    public void setPreviewType(PreviewType previewType) {
        this.previewType = previewType;
    }


    public void setShowUserName(boolean showUserName) {
        this.showUserName = showUserName;
    }
}
