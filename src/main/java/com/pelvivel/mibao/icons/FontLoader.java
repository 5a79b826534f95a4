/*
 * Loads each of the two asset fonts lazily on first request and keeps them in static fields, so
 * callers share one Typeface per font.
 */
package com.pelvivel.mibao.icons;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
    private static Typeface iconFontTypeface = null;
    private static Typeface traditionalFontTypeface = null;

    public static Typeface getIconfont(Context c) {
        // Only the first call's Context is used to load the font; later calls return the cached
        // Typeface whatever Context is passed.
        if (iconFontTypeface == null) {
            iconFontTypeface = Typeface.createFromAsset(c.getAssets(), "fonts/iconfont.ttf");
        }
        return iconFontTypeface;
    }

    public static Typeface getTraditionalfont(Context c) {
        if (traditionalFontTypeface == null) {
            traditionalFontTypeface = Typeface.createFromAsset(c.getAssets(), "fonts/AGENCYB.ttf");
        }
        return traditionalFontTypeface;
    }
}
