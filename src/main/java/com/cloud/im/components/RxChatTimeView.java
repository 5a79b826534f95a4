/*
 * Centred time label for the top of a chat row, with a fixed 20dp height, small grey 11sp text on
 * a rounded background, and the id that other children position against. It starts GONE, so it
 * shows only after code sets text and makes it visible.
 */
package com.cloud.im.components;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;

/**
 * 聊天时间
 */
public class RxChatTimeView extends TextView {


    public RxChatTimeView(Context context) {
        super(context);
        this.initLayoutParams();
    }

    private void initLayoutParams() {

        // The portrait's BELOW rule depends on this id.
        this.setId(R.id.rx_chatTime);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                PixelUtils.dip2px(this.getContext(), 20)
        );
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayoutParams.setMargins(0, PixelUtils.dip2px(this.getContext(), 4), 0, PixelUtils.dip2px(this.getContext(), 2));
        this.setLayoutParams(relativeLayoutParams);
        this.setBackgroundResource(R.drawable.rc_corner_style);
        this.setGravity(Gravity.CENTER_VERTICAL);
        int px = PixelUtils.dip2px(this.getContext(), 6);
        this.setPadding(px, 0, px, 0);
        this.setTextColor(Color.parseColor("#c7c7c7"));
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        this.setVisibility(View.GONE);

    }
}
