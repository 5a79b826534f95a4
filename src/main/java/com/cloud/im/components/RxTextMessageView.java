/*
 * Text child of a message bubble. It starts hidden, with centred 14sp text, 4dp padding and 4dp
 * extra line spacing. Its text is dark in left-side bubbles and white in right-side ones. clear()
 * hides and empties it when the bubble shows another message type.
 */
package com.cloud.im.components;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.enums.ItemLayoutType;

/*
 * 文本消息
 * */

public class RxTextMessageView extends TextView {

    private int layoutOrientation = 0;

    public void setLayoutOrientation(int layoutOrientation) {
        this.layoutOrientation = layoutOrientation;

        ItemLayoutType rxItemLayoutType = ItemLayoutType.getRxItemLayoutType(layoutOrientation);

        // Orientation codes that map to neither side keep the current text colour.
        if (rxItemLayoutType == ItemLayoutType.left) {
            this.setTextColor(Color.parseColor("#262626"));
        } else if (rxItemLayoutType == ItemLayoutType.right) {
            this.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    //重置文本信息
    public void clear() {
        // Hiding as well as emptying it lets RxMessageContentView reuse the bubble for an image or
        // voice message without an empty text area.
        this.setVisibility(GONE);
        this.setText("");
    }


    public RxTextMessageView(Context context) {
        super(context);

        this.setId(R.id.tvMessageId);

        RelativeLayout.LayoutParams lpText = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lpText.addRule(RelativeLayout.CENTER_VERTICAL);
        this.setLayoutParams(lpText);
        // Adds 4dp between lines with a multiplier of 1, so the normal line height is otherwise
        // kept.
        this.setLineSpacing(PixelUtils.dip2px(context, 4), 1);
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        this.setGravity(Gravity.CENTER);
        int padding = PixelUtils.dip2px(context, 4);
        this.setPadding(padding, padding, padding, padding);
        this.setVisibility(GONE);
    }
}
