/*
 * Theme view whose middle area is a single styled TextView built from XML attributes, with no left
 * or right view of its own. readAttributes runs inside the ThemeView constructor before
 * getMiddleView, so text, size, colour, alignment and the bold flag are ready when the TextView is
 * created.
 */
package com.pelvivel.mibao.widgets.themes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloud.core.utils.PixelUtils;
import com.pelvivel.mibao.R;

/**
 * TextThemeView
 * 说明：用来显示统一样式主题的文本
 */


public class TextThemeView extends ThemeView {
    /**
     * readAttributes assigns these fields during the superclass constructor, and these
     * initializers run afterwards and reset them. The values are therefore used only while that
     * constructor builds the view.
     */
    private CharSequence text = "";
    private float textSize = 0;
    private int textColor = 0;
    //对齐
    private int gravity = 1;
    //加粗
    private boolean bold = false;

    public TextThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void readAttributes(Context context, AttributeSet attrs) {
        // Indices follow the TextThemeView styleable order. Missing attributes default to 12dp
        // converted to px, #061d28, alignment 1 and not bold.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextThemeView);
        text = a.getText(1);
        textSize = a.getDimension(4, PixelUtils.dip2px(getContext(), 12));
        textColor = a.getColor(2, Color.parseColor("#061d28"));
        gravity = a.getInt(3, 1);
        bold = a.getBoolean(0, false);
        a.recycle();
        // This must be set here, before setupViews, for the middle-layout check in ThemeView to
        // see it.
        setViewType(ViewType.textTheme);
    }

    @Override
    protected View getLeftView() {
        return null;
    }

    @Override
    protected View getMiddleView() {
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.CENTER_VERTICAL);
        TextView content = new TextView(getContext());
        content.setText(text);
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        content.setTextColor(textColor);
        // Side views are added and measured before this runs. Without a side view, a 10dp gap is
        // used so that full-width text keeps clear of each side.
        int leftFlag = 0, rightFlag = 0;
        if (getLeftViewWidth() > 0) {
            leftFlag = getLeftViewWidth();
        } else {
            leftFlag = PixelUtils.dip2px(getContext(), 10);
        }
        if (getRightViewWidth() > 0) {
            rightFlag = getRightViewWidth();
        } else {
            rightFlag = PixelUtils.dip2px(getContext(), 10);
        }
        // Values other than 1, 3 and 5 keep the TextView's default gravity and set no margins.
        switch (gravity) {
            case 1://左对齐
                content.setGravity(Gravity.LEFT);
                param.setMargins(leftFlag, 0, rightFlag, 0);
                break;
            case 3://右对齐
                content.setGravity(Gravity.RIGHT);
                param.setMargins(leftFlag, 0, rightFlag, 0);
                break;
            case 5://居中
                content.setGravity(Gravity.CENTER);
                content.setLeft(leftFlag);
                content.setRight(rightFlag);
                break;

        }
        content.setLayoutParams(param);
        if (bold) {
            content.getPaint().setFakeBoldText(true);
        }
        return content;
    }

    @Override
    protected View getRightView() {
        return null;
    }
}
