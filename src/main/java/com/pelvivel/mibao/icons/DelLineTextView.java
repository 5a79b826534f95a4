/*
 * TextView whose paint is set up at construction to draw the text struck through.
 */
package com.pelvivel.mibao.icons;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class DelLineTextView extends TextView {
    public DelLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TextPaint paint = getPaint();
        // setFlags replaces the whole flag set and so clears anti-aliasing, which is why
        // anti-aliasing is turned back on next.
        paint.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        paint.setAntiAlias(true);
    }
}
