/*
 * Text view that draws an icon glyph from a bundled icon font and changes its text colour while
 * pressed. XML attributes supply the glyph text, the pressed colour, and the text size and colour,
 * with the size enlarged by a quarter. The typeface is loaded from assets once and shared by every
 * instance. setIconUcode accepts an HTML-style hex entity or a backslash-u escape, turns it into
 * the character through decode, and reapplies the font.
 */
package com.cloud.im.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.cloud.core.utils.PixelUtils;
import com.cloud.im.R;

/**
 * 显示图标字体控件
 */
public class RxImIconTextView extends TextView {

    /**
     * Glyph text as read from XML; it is set as-is, without going through decode.
     */
    private String iconUcode = "";
    private int selectedColor = 0;
    private int defaultColor = 0;

    public RxImIconTextView(Context context) {
        super(context);
        this.applyAttributes(null);
    }

    public RxImIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {

        if (attrs != null) {

            TypedArray mTypeArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.RxImIconTextView);
            this.iconUcode = mTypeArray.getString(R.styleable.RxImIconTextView_iitv_ucode);
            // Pressed colour, 0 when absent; 0 is fully transparent.
            int colorList = mTypeArray.getColor(R.styleable.RxImIconTextView_iitv_selecteColor, 0);
            this.selectedColor = colorList;
            mTypeArray.recycle();
            mTypeArray = this.getContext().obtainStyledAttributes(attrs, new int[]{
                    android.R.attr.textSize,
                    android.R.attr.textColor
            });

            float textSize = mTypeArray.getDimension(0, 0);
            if (textSize > 0) {
                // Converts the XML size from pixels back to sp and scales it by 5/4, so 16sp
                // becomes 20sp.
                this.setTextSize(TypedValue.COMPLEX_UNIT_SP, PixelUtils.px2sp(this.getContext(), textSize) * 5 / 4);
            }
            // Release colour, also 0 when textColor is absent.
            this.defaultColor = mTypeArray.getColor(1, 0);
            mTypeArray.recycle();
            this.setText(this.iconUcode);

        }
        this.setTypeface(RxImIconTextView.getIconfont(this.getContext()));
        // Pressed colour on down, release colour on up, pointer up or cancel; returning false lets
        // normal click handling go on.
        this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        setTextColor(selectedColor);

                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_POINTER_UP:
                        setTextColor(defaultColor);
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Shared by all instances, created on first use and never reset, so it is read from the assets
     * of the first caller's context.
     */
    private static Typeface iconTypeface = null;

    /**
     * 取得字体
     */
    public static Typeface getIconfont(Context context) {

        if (iconTypeface == null) {
            iconTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/rx_chat_fonts.ttf");
        }

        return iconTypeface;
    }

    /**
     * unicode 转字符串
     */
    public String decode(String unicode) {

        // Null passes straight through as null.
        if (unicode == null) {
            return null;
        }

        StringBuffer string = new StringBuffer();
        int len = unicode.length();

        for (int i = 0; i < len; i++) {

            if (unicode.charAt(i) == '\\') {

                if ((i < len - 5) && ((unicode.charAt(i + 1) == 'u') || (unicode.charAt(i + 1) == 'U'))) {
                    try {
                        string.append((char) Integer.parseInt(unicode.substring(i + 2, i + 6), 16));
                        // Together with the loop's increment, this moves six characters, past the
                        // whole escape.
                        i += 5;
                    } catch (NumberFormatException e) {
                        // Non-hex digits keep the backslash as a literal character, and scanning
                        // goes on with the next character.
                        string.append(unicode.charAt(i));
                    }
                } else {
                    // A backslash without a full escape after it is copied unchanged.
                    string.append(unicode.charAt(i));
                }
            } else {
                string.append(unicode.charAt(i));
            }
        }

        return string.toString();
    }

    /***
     * 设置缺省颜色
     */
    public void setDefColor(int color) {
        // Also replaces the release colour that the touch listener restores.
        this.defaultColor = color;
        this.setTextColor(color);

    }

    /**
     * 设置unicide码
     */
    public void setIconUcode(String iconUcode) {

        // Null or empty input leaves the current text unchanged.
        if (!TextUtils.isEmpty(iconUcode)) {
            if (iconUcode.startsWith("&#x")) {
                iconUcode = iconUcode.replace("&#x", "\\u");
            }
            if (iconUcode.endsWith(";")) {
                iconUcode = iconUcode.substring(0, iconUcode.length() - 1);
            }
            this.setText(this.decode(iconUcode));

            this.setTypeface(RxImIconTextView.getIconfont(this.getContext()));
        }

    }

    /***
     * 设置选中颜色
     * @param selecteColor 颜色
     */
    public void setSelecteColor(int selecteColor) {
        // Only stored; it takes effect at the next touch down.
        this.selectedColor = selecteColor;
    }
}
