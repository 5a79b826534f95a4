/*
 * Right-aligned slot in the message bar that holds a send view and a more-icon view and shows one
 * of them at a time. The code constructor takes the starting action and a listener, applies its
 * own layout params, adds both children and shows that action. The XML constructor reads the
 * action from the fav_actions attribute instead. As a FunsViewStatusListener it receives text
 * state changes and flips between send and more.
 */
package com.cloud.im.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.enums.FunsAction;

/**
 * 扩展功能视图
 */
public class RxFunsActionView extends RelativeLayout implements FunsViewStatusListener {


    /**
     * Holds a FunsAction ordinal; the XML constructor turns it back with getRxFunsActions.
     */
    private int actionFlags = 0;
    private FunsChangedListener funsChangedListener = null;

    public RxFunsActionView(Context context, FunsAction action, FunsChangedListener listener) {
        super(context);
        this.actionFlags = action.ordinal();
        // Must be set before addChildViews, which passes it to the more icon.
        this.funsChangedListener = listener;
        this.initLayoutParams();
        this.addChildViews();
        this.showFunsAction(action);
    }

    public RxFunsActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Here layout params come from XML, and funsChangedListener is still null when
        // addChildViews passes it to the more icon.
        this.readAttributes(attrs);
        this.addChildViews();
        this.showFunsAction(FunsAction.getRxFunsActions(this.actionFlags));
    }

    private void initLayoutParams() {

        this.setId(R.id.rx_messageActionBar);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.setMargins(0, 0, PixelUtils.dip2px(this.getContext(), 15), 0);
        this.setLayoutParams(layoutParams);
    }

    /***
     * 读取属性
     */
    private void readAttributes(AttributeSet attrs) {

        TypedArray mTypeArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.RxFunsActionView);
        this.actionFlags = mTypeArray.getInt(R.styleable.RxFunsActionView_fav_actions, 0);
        mTypeArray.recycle();
    }

    /***
     * 显示当前功能按钮
     */
    private void showFunsAction(FunsAction funsAction) {

        // Any action other than send or more leaves visibility as it was.
        if (FunsAction.actionSend == funsAction) {
            // Relies on the send and more children carrying these ids; findViewById returns null
            // if they do not.
            this.findViewById(R.id.tvSendActionId).setVisibility(View.VISIBLE);
            this.findViewById(R.id.ibMore).setVisibility(View.GONE);
        } else if (FunsAction.actionMore == funsAction) {
            this.findViewById(R.id.tvSendActionId).setVisibility(View.GONE);
            this.findViewById(R.id.ibMore).setVisibility(View.VISIBLE);
        }
    }

    /***
     * 加入相应的功能按钮
     */
    private void addChildViews() {
        this.addView(new RxSendView(this.getContext()));
        RxMoreIconTextView moreIconTextView = new RxMoreIconTextView(this.getContext());
        moreIconTextView.setOnFunsChangedListener(this.funsChangedListener);
        this.addView(moreIconTextView);
    }

    @Override
    public void onChangeFunsViewStatus(FunsAction funsAction) {

        this.showFunsAction(funsAction);
    }


    /***
     * 设置当前功能
     * @param action 功能
     */
    public void setFunsAction(FunsAction action) {

        // Null is ignored and the current button stays.
        if (action != null) {
            this.showFunsAction(action);
        }
    }
}
