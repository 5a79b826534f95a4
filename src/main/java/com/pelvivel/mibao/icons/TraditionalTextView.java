/*
 * TextView that sets its typeface at construction to the cached font from
 * FontLoader.getTraditionalfont; it has only the AttributeSet constructor, so it is built from XML
 * or with attributes.
 */
package com.pelvivel.mibao.icons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TraditionalTextView extends TextView{
    public TraditionalTextView(Context context, AttributeSet attrs) {
        super(context,attrs);
        setTypeface(FontLoader.getTraditionalfont(getContext()));
    }
}
