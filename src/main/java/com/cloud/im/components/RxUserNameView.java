/*
 * A small grey single-line label for a message sender's name, built in code and hidden until its
 * owner shows it. It places itself in a RelativeLayout chat row relative to the portrait view with
 * id chat_item_portrait. It is always aligned to the portrait's top, and setLayoutOrientation puts
 * it beside the portrait on one side.
 */
package com.cloud.im.components;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.enums.ItemLayoutType;

/**
 * 发送者的用户名
 */
public class RxUserNameView extends TextView {

    public RxUserNameView(Context context) {
        super(context);

        initView();
    }

    private void initView() {
        setId(R.id.rx_userName);

        int pl = PixelUtils.dip2px(getContext(), 8f);
        int pb = PixelUtils.dip2px(getContext(), 1f);
        setPadding(pl, 0, pl, pb);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setTextColor(Color.parseColor("#c7c7c7"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // It starts GONE, so the owner must make it visible for names to appear.
        setVisibility(GONE);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_TOP, R.id.chat_item_portrait);
        setLayoutParams(lp);
    }

    public void setLayoutOrientation(ItemLayoutType layoutOrientation) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
        if (lp != null) {
            // Left items put the name to the right of the portrait and right items put it to the
            // left; any other value adds no horizontal rule.
            if (layoutOrientation == ItemLayoutType.left) {
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.chat_item_portrait);
            } else if (layoutOrientation == ItemLayoutType.right) {
                lp.addRule(RelativeLayout.LEFT_OF, R.id.chat_item_portrait);
            }
        }
    }
}
