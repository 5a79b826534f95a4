/*
 * Icon button that opens the function panel, keeping its state as a string tag. It starts hidden
 * with tag "0". A click on "1" or on any unknown tag sets "2" and requests the "more" panel. A
 * click on "2" sets "1" and requests "moreSoftInput". Each request goes to the
 * FunsChangedListener.
 */
package com.cloud.im.components;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;
import com.cloud.im.enums.InputPanelType;

/*
 * 消息功能面板控制按键
 * */

public class RxMoreIconTextView extends RxImIconTextView {

    private FunsChangedListener funsChangedListener = null;

    private void initView() {
        this.setId(R.id.ibMore);

        RelativeLayout.LayoutParams btnMoreParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        btnMoreParams.addRule(RelativeLayout.CENTER_VERTICAL);

        int margin = PixelUtils.dip2px(getContext(), 15);
        btnMoreParams.setMargins(0, margin, 0, margin);
        this.setLayoutParams(btnMoreParams);

        this.setDefColor(Color.parseColor("#999999"));
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        this.setSelecteColor(Color.parseColor("#333333"));
        this.setIconUcode("&#xe64e;");
        this.setVisibility(GONE);

        // "0" is the same reset value that hideMoreView writes, and it falls into the default
        // branch.
        this.setTag("0");

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Concatenating with "" turns a null tag into "null", which falls into the default
                // branch instead of failing in the switch.
                String tag = v.getTag() + "";

                switch (tag) {
                    case "1":
                        setTag("2");
                        // The listener is called without a null check, so setOnFunsChangedListener
                        // must run before the first click.
                        funsChangedListener.onFunsChanged(InputPanelType.more);
                        break;

                    case "2":
                        setTag("1");
                        funsChangedListener.onFunsChanged(InputPanelType.moreSoftInput);
                        break;

                    default:
                        setTag("2");
                        funsChangedListener.onFunsChanged(InputPanelType.more);
                        break;
                }

            }
        });
    }


    public RxMoreIconTextView(Context context) {
        super(context);

        initView();

    }


    public void setOnFunsChangedListener(FunsChangedListener funsChangedListener) {
        this.funsChangedListener = funsChangedListener;
    }
}
