/*
 * Draws a 270-degree arc that moves 10 degrees each frame while running. Each draw call requests
 * the next redraw, so no separate timer is needed.
 */
package com.cloud.resources.refresh.internal;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A grey three-quarter ring that turns while running.
 */
public class ProgressDrawable extends Drawable implements Animatable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running = false;
    private int angle = 0;

    public ProgressDrawable() {
        paint.setColor(0xff999999);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF r = new RectF(getBounds());
        // Keeps the 4px-wide stroke inside the drawable's bounds.
        r.inset(4, 4);
        canvas.drawArc(r, angle, 270, false, paint);
        if (running) {
            // The modulo keeps the start angle within 0..350. invalidateSelf schedules the next
            // frame, so the spin continues until stop.
            angle = (angle + 10) % 360;
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        // Only clears the flag; the frame already requested still draws once, then no further
        // redraw is requested.
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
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
        return PixelFormat.TRANSLUCENT;
    }
}
