/*
 * Fixed-size send button, 52 by 28dp, with white 14sp text on the send-button background. It
 * starts hidden and has no click handler of its own. RxMessageActionBar.instance finds it by id
 * and attaches the handler that sends the typed text.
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

/*
 * 发送按键
 * */


public class RxSendView extends TextView {

    public RxSendView(Context context) {
        super(context);
        this.initView();
    }

    private void initView() {
        // This id is how the action bar locates the button.
        this.setId(R.id.tvSendActionId);

        int width = PixelUtils.dip2px(getContext(), 52);
        int height = PixelUtils.dip2px(getContext(), 28);

        RelativeLayout.LayoutParams lpSendView = new RelativeLayout.LayoutParams(width, height);
        this.setLayoutParams(lpSendView);
        this.setBackgroundResource(R.drawable.shape_session_btn_send);
        this.setGravity(Gravity.CENTER);
        this.setTextColor(Color.parseColor("#ffffff"));
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        this.setVisibility(View.GONE);
        this.setText("发送");
    }
}
