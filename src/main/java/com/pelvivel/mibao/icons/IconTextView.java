package com.pelvivel.mibao.icons;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;

public class IconTextView extends TextView {
    private String iconCode = "";

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.IconTextView);
        // Index 0 is the first IconTextView styleable attribute; when it is absent the result is
        // null and the view shows no text.
        iconCode = ta.getString(0);
        ta.recycle();



        int[] attrTextSize = new int[] { android.R.attr.textSize}; //设定想要获取的属性，属性必须是int类型的，这里设置字体的大小
        TypedArray taTextSize = getContext().obtainStyledAttributes(attrs, attrTextSize);
        // android:textSize is read in pixels and defaults to 0; when it is set, the icon is drawn
        // at 5/4 of it, so a value px2sp gives as 16 becomes 20sp.
        float textSize = taTextSize.getDimension(0, 0);
        if(textSize >0){
            //如果设置了字体大小就按字体大小的一定比例显示图标
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 5*PixelUtils.px2sp(getContext(),textSize)/4 ); //设置TextView的字体大小
        }
        taTextSize.recycle();

        setText(iconCode);
        setTypeface(FontLoader.getIconfont(getContext()));
    }

    public String decode(String ucodeStr) {
        if (ucodeStr == null) {
            return null;
        }
        StringBuffer buf = new StringBuffer();
        int len = ucodeStr.length();
        for (int i = 0; i < len; i++) {
            int ch = ucodeStr.charAt(i);
            if (ch == '\\') {
                if (i < len - 5 && (ucodeStr.charAt(i + 1) == 'u' || ucodeStr.charAt(i + 1) == 'U')) {
                    try {
                        buf.append((char) Integer.parseInt(ucodeStr.substring(i + 2, i + 6), 16));
                        i += 5;
                    } catch (NumberFormatException ne) {
                        buf.append(ucodeStr.charAt(i));
                    }
                } else
                    buf.append(ucodeStr.charAt(i));
            } else
                buf.append(ucodeStr.charAt(i));
        }
        return buf.toString();
    }

    public void setIconUcode(String icodfuCode) {
        if (!TextUtils.isEmpty(icodfuCode)) {
            if (icodfuCode.startsWith("&#x")) {
                icodfuCode = icodfuCode.replace("&#x", "\\u");
            }
            if (icodfuCode.endsWith(";")) {
                icodfuCode = icodfuCode.substring(0, icodfuCode.length() - 1);
            }
            setText(decode(icodfuCode));
            setTypeface(FontLoader.getIconfont(getContext()));
        }
    }
}
