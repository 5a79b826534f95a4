/*
 * Builds one chat row as a RelativeLayout whose children are created in code and placed relative
 * to each other by view ids: time, portrait, user name, message content and a voice duration
 * label. The constructor sets padding, then reads XML attributes, then adds the children, so the
 * XML preview flag, orientation and preview type shape the first children. After construction,
 * public setters find children by id to switch the row between text, image and voice content, move
 * it left or right, and toggle the user name. The content view also serves as the record-completed
 * listener, and the voice view becomes the playback listener once a voice URL is set.
 */
package com.cloud.im.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.enums.ItemLayoutType;
import com.cloud.im.enums.MessageType;
import com.cloud.im.enums.PreviewType;

public class RxChatItemView extends RelativeLayout {


    private boolean preview = false;
    /**
     * Holds an ItemLayoutType ordinal, turned back into the enum with getRxItemLayoutType wherever
     * a child needs it.
     */
    private int layoutOrientation = 0;//聊天信息布局位置
    private boolean showUserName = false;
    /**
     * PreviewType ordinal from XML, read only while preview is true.
     */
    private int previewType = 0;//预览信息类型
    private MessageType messageType = MessageType.Text;
    /**
     * Cached image child that setImagePercentage reuses across progress calls; it is cleared at
     * 100 and by setTextMessage.
     */
    private RxImageMessageView imageMessageView = null;


    private RecordCompletedListener recordCompletedListener = null;
    private ChatListCallback imListListener = null;
    private PlaybackListener voicePlayListener = null;

    public RxChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // initLayout must run before initView, because the add methods read preview,
        // layoutOrientation and previewType.
        initAttrs();
        initLayout(attrs);
        initView();
    }

    private void initAttrs() {


        this.setBackgroundColor(Color.parseColor("#ffffff"));
        // 8dp horizontal and 6dp vertical padding, converted to pixels for the screen density.
        int px = PixelUtils.dip2px(this.getContext(), 8);
        int py = PixelUtils.dip2px(this.getContext(), 6);
        this.setPadding(px, py, px, py);
    }

    private void initLayout(AttributeSet attrs) {

        TypedArray mTypeArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.RxChatItemView);
        this.preview = mTypeArray.getBoolean(R.styleable.RxChatItemView_civ_isPreview, false);
        // Falls back to the left layout when the attribute is absent.
        this.layoutOrientation = mTypeArray.getInt(R.styleable.RxChatItemView_civ_layoutOrientation, ItemLayoutType.left.ordinal());
        this.previewType = mTypeArray.getInt(R.styleable.RxChatItemView_civ_previewStyle, PreviewType.text.ordinal());
        mTypeArray.recycle();
    }

    private void initView() {

        // The portrait is placed by a rule on the time view's id, and the duration label by rules
        // on the content view's id, so those ids must be present among the children.
        this.addTimeView();//时间
        this.addPortraitView();//头像
        this.addUserNameView();//用户名
        this.addContentView();//内容

    }


    /**
     * 加入时间
     */
    private void addTimeView() {

        RxChatTimeView rxTimeView = new RxChatTimeView(this.getContext());
        // Only preview mode shows placeholder text; otherwise the time view stays GONE, as its own
        // constructor sets it.
        if (this.preview == true) {
            rxTimeView.setText("timetime");
            rxTimeView.setVisibility(View.VISIBLE);
        }
        this.addView(rxTimeView);
    }

    /**
     * 加入头像
     */
    private void addPortraitView() {

        RxChatPortraitView rxPortraitView = new RxChatPortraitView(this.getContext());

        rxPortraitView.setLayoutOrientation(ItemLayoutType.getRxItemLayoutType(layoutOrientation));
        this.addView(rxPortraitView);
    }

    /**
     * 加入用户名称
     */

    private void addUserNameView() {


        RxUserNameView rxUserNameView = new RxUserNameView(this.getContext());
        if (this.preview == true) {
            rxUserNameView.setText("用户名");
            rxUserNameView.setVisibility(View.VISIBLE);
        } else {
            // showUserName is still false during construction, so outside preview the name starts
            // hidden until setShowUserName is called.
            rxUserNameView.setVisibility(showUserName == true ? View.VISIBLE : View.GONE);
        }
        rxUserNameView.setLayoutOrientation(ItemLayoutType.getRxItemLayoutType(layoutOrientation));
        this.addView(rxUserNameView);
    }

    /**
     * 加入消息内容
     */
    private void addContentView() {

        RxMessageContentView rxMessageContentView = new RxMessageContentView(this.getContext());
        rxMessageContentView.setPreview(this.preview);
        rxMessageContentView.setLayoutOrientation(this.layoutOrientation);
        // Preview always turns the user name area on.
        rxMessageContentView.setShowUserName(this.preview == true ? true : this.showUserName);
        rxMessageContentView.setPreviewType(PreviewType.getRxPreviewType(previewType));
        // The content view is kept as the object getOnRecordCompletedListener returns.
        recordCompletedListener = rxMessageContentView;
        // imListListener is still null during construction; setMessageType passes it again after a
        // listener has been set.
        rxMessageContentView.setOnImListListener(this.imListListener);
        rxMessageContentView.build();
        this.addView(rxMessageContentView);

        this.addView(this.createDurationView());

    }

    /**
     * 添加语音时长控件
     */
    private TextView createDurationView() {
        LayoutParams mlayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Top and bottom alignment give the label the content view's height, and CENTER_VERTICAL
        // gravity centres its text inside it.
        mlayoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.rx_messageContentView);
        mlayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rx_messageContentView);
        ItemLayoutType layoutType = ItemLayoutType.getRxItemLayoutType(layoutOrientation);
        int py = PixelUtils.dip2px(this.getContext(), 5);
        if (layoutType == ItemLayoutType.left) {
            mlayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.rx_messageContentView);
            // A negative 54dp margin pulls the label back over the content view on left rows, and
            // right rows mirror it with a negative right margin; any other orientation gets no
            // horizontal rule.
            mlayoutParams.setMargins(-PixelUtils.dip2px(this.getContext(), 54), py, 0, 0);
        } else if (layoutType == ItemLayoutType.right) {
            mlayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.rx_messageContentView);
            mlayoutParams.setMargins(0, py, -PixelUtils.dip2px(this.getContext(), 54), 0);
        }

        TextView rxDurationView = new TextView(this.getContext());
        rxDurationView.setLayoutParams(mlayoutParams);
        rxDurationView.setId(R.id.rx_durationview);
        // Placeholder until setVoiceUrl writes the real value in the same "N″" form.
        rxDurationView.setText("0″");
        rxDurationView.setTextColor(Color.parseColor("#333333"));
        rxDurationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        rxDurationView.setGravity(Gravity.CENTER_VERTICAL);
        // Only a voice preview shows the label at creation; in normal use setMessageType toggles
        // it.
        if (this.preview == true && previewType == MessageType.Voice.ordinal()) {
            rxDurationView.setVisibility(View.VISIBLE);
        } else {
            rxDurationView.setVisibility(View.GONE);
        }
        return rxDurationView;
    }


    /**
     * 设置聊天类型
     *
     * @param type 类型
     */
    private void setMessageType(MessageType type) {

        messageType = type;
        // The content view lookup is null-checked, but the duration label is used directly because
        // addContentView always adds it.
        RxMessageContentView rxMessageContentView = (RxMessageContentView) this.findViewById(R.id.rx_messageContentView);
        if (rxMessageContentView != null) {
            rxMessageContentView.setMessageType(type);
            rxMessageContentView.setOnImListListener(this.imListListener);
        }

        TextView rxDurationView = (TextView) this.findViewById(R.id.rx_durationview);
        if (type == MessageType.Voice) {
            rxDurationView.setVisibility(View.VISIBLE);
        } else {
            rxDurationView.setVisibility(View.GONE);
        }

    }

    /**
     * 取得聊天类型
     */
    public MessageType getMessageType() {

        return this.messageType;
    }

    /**
     * 取得当前语音录制对象
     */
    public RecordCompletedListener getOnRecordCompletedListener() {

        return this.recordCompletedListener;
    }

    /**
     * 语音播放监听事件
     */
    public PlaybackListener getOnVoicePlayListener() {

        return this.voicePlayListener;
    }

    /**
     * 取得头像View
     */
    public RxChatPortraitView getPortraitView() {
        return (RxChatPortraitView) this.findViewById(R.id.rx_chatPortRait);
    }


    public RxImageMessageView resetImage(){
        // Switching to Image hides the duration label first, then the image child is shown and
        // oriented; the caller fills the returned view.
        setMessageType(MessageType.Image);
        RxImageMessageView img = (RxImageMessageView) this.findViewById(R.id.rx_iv_image);
        img.setVisibility(View.VISIBLE);
        img.setLayoutOrientation(layoutOrientation);
        return  img;
    }


    /**
     * 设置图片进度
     */
    public void setImagePercentage(int percentage) {

        // Finds the image child again on the first call after the cache was cleared.
        if(imageMessageView == null){
            imageMessageView = (RxImageMessageView) this.findViewById(R.id.rx_iv_image);
        }

        // Clamps into 0..100: for example, 120 becomes 100 and -5 becomes 0.
        if (percentage < 0) {
            percentage = 0;
        }
        if (percentage > 100) {
            percentage = 100;
        }
        imageMessageView.setProgress(percentage);
        // At 100 the cache is dropped, so the next run of calls looks the view up again.
        if(percentage == 100){//完成后释放
            imageMessageView = null;
        }
    }


    /**
     * 设置布局方向
     *
     * @param layoutOrientation 消息方向
     */
    public void setLayoutOrientation(int layoutOrientation) {
        // Stored so that later text, image and voice setters reuse it; children that already exist
        // are updated at once.
        this.layoutOrientation = layoutOrientation;

        RxUserNameView rxUserNameView = (RxUserNameView) this.findViewById(R.id.rx_userName);
        if (rxUserNameView != null) {
            rxUserNameView.setLayoutOrientation(ItemLayoutType.getRxItemLayoutType(layoutOrientation));
        }
        RxChatPortraitView rxPortraitView = (RxChatPortraitView) this.findViewById(R.id.rx_chatPortRait);
        if (rxPortraitView != null){
            rxPortraitView.setLayoutOrientation(ItemLayoutType.getRxItemLayoutType(layoutOrientation));
        }
        RxMessageContentView rxMessageContentView = (RxMessageContentView) this.findViewById(R.id.rx_messageContentView);
        if (rxMessageContentView != null) {
            rxMessageContentView.setLayoutOrientation(layoutOrientation);
        }
    }

    /**
     * 当前控件点击事件
     */
    public void setOnImListListener(ChatListCallback listener) {
        // Only stored; it reaches the content view at the next setMessageType call, not
        // immediately.
        this.imListListener = listener;
    }

    /**
     * 预览大图
     */
    public void setOnPreviewImageDataListener(PreviewImageProvider previewImageProvider,int messagePosition) {

        // Uses the image child without a null check and gives it both the provider and this row's
        // message position.
        RxImageMessageView img = (RxImageMessageView) this.findViewById(R.id.rx_iv_image);
        img.setOnPreviewImageDataListener(previewImageProvider);
        img.setMessagePosition(messagePosition);
    }

    /**
     * 显示用户名称
     */
    public void setShowUserName(boolean show) {
        // Updates both the name view's visibility and the content view's flag so the two stay in
        // step.
        this.showUserName = show;

        RxUserNameView rxUserNameView = (RxUserNameView) this.findViewById(R.id.rx_userName);
        if (rxUserNameView != null) {
            rxUserNameView.setVisibility(show == true ? View.VISIBLE : View.GONE);
        }
        RxMessageContentView rxMessageContentView = (RxMessageContentView) this.findViewById(R.id.rx_messageContentView);
        if (rxMessageContentView != null) {
            rxMessageContentView.setShowUserName(show);
        }
    }

    /**
     * 设置文本信息
     */
    public void setTextMessage(CharSequence text) {
        // Clears any cached image view so a later setImagePercentage looks it up again.
        imageMessageView = null;
        this.setMessageType(MessageType.Text);

        RxTextMessageView rxTextMessageView = (RxTextMessageView) this.findViewById(R.id.tvMessageId);
        if (rxTextMessageView != null) {
            rxTextMessageView.setLayoutOrientation(this.layoutOrientation);
            // Null or empty text hides the text view rather than showing it blank.
            if (TextUtils.isEmpty(text)) {
                rxTextMessageView.setVisibility(View.GONE);
            } else {
                rxTextMessageView.setVisibility(View.VISIBLE);
                rxTextMessageView.setText(text);
            }
        }
    }

    public void setVoiceUrl(Uri url, int duration) {

        // setMessageType already makes the duration label visible; it is made visible again below
        // before its text is written.
        this.setMessageType(MessageType.Voice);


        RxVoiceMessageView rxVoiceMessageView = (RxVoiceMessageView) this.findViewById(R.id.rx_voiceMessageView);
        // The audio URI is carried as the voice view's tag, and the view itself becomes the
        // playback listener.
        rxVoiceMessageView.setTag(url);
        rxVoiceMessageView.setLayoutOrientation(this.layoutOrientation);
        rxVoiceMessageView.setVisibility(View.VISIBLE);
        voicePlayListener = rxVoiceMessageView;

        TextView durationView = (TextView) this.findViewById(R.id.rx_durationview);
        durationView.setVisibility(View.VISIBLE);
        // The duration is printed as-is followed by a double-prime mark, so 7 gives "7″"; no unit
        // conversion happens here.
        durationView.setText(String.format("%s″", duration));


        RxMessageContentView rxMessageContentView = (RxMessageContentView) this.findViewById(R.id.rx_messageContentView);
        // The content view is told about the same duration value.
        rxMessageContentView.onRecordCompleted(duration);
    }
}
