/*
 * Supplies the emoji panel with 80 consecutive code points starting at U+1F600, each as text or as
 * a Drawable that paints that text. The drawable sizes its font from its bounds on every draw, so
 * one instance fits whatever size the panel gives it.
 */
package com.cloud.im.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The emojis offered in the panel: the Unicode emoticons U+1F600..U+1F64F, drawn as text.
 */
public class EmojiProvider {
    private static final int FIRST = 0x1F600;
    private static final int COUNT = 80;

    public static int getDisplayCount() {
        return COUNT;
    }

    public static String getDisplayText(int index) {
        // toChars is needed because these code points lie above U+FFFF and take a surrogate pair;
        // index 0 gives U+1F600 and index 79 gives U+1F64F.
        return new String(Character.toChars(FIRST + index));
    }

    public static Drawable getDisplayDrawable(Context context, int index) {
        return new EmojiDrawable(getDisplayText(index));
    }

    /**
     * Draws one emoji centred and filling its bounds.
     */
    private static class EmojiDrawable extends Drawable {
        private final String text;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        EmojiDrawable(String text) {
            this.text = text;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // The font is 80% of the bounds height: 40 px tall bounds give 32 px text.
            paint.setTextSize(b.height() * 0.8f);
            Paint.FontMetrics m = paint.getFontMetrics();
            // Subtracting half of ascent plus descent puts the glyph's vertical middle on the
            // centre: with ascent -30 and descent 8 the baseline sits 11 px below the centre.
            canvas.drawText(text, b.exactCenterX(), b.exactCenterY() - (m.ascent + m.descent) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT because the glyph leaves the rest of its bounds transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
