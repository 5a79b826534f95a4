/*
 * Draws a bar at the bottom of this view under the current title, moving and resizing towards the
 * next title as the pager scrolls. onPositionDataProvide hands it the title views, and the pager
 * callbacks set position and offset. onDraw reads each title's current left and right every time
 * it runs, so the bar follows later layout changes. The bar's ends are linearly interpolated
 * between the edges worked out for the current title and for the next one.
 */
package com.cloud.resources.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.cloud.resources.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A line at the bottom of the selected title that slides with the pager. Modes: 0 as wide as the
 * title, 1 as wide as the title's text, 2 of the set line width, centred.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float yOffset = 0;
    private List<View> titles = new ArrayList<>();
    private int position = 0;
    private float offset = 0;

    public LinePagerIndicator(Context context) {
        super(context);
        // Defaults are 3dp high and 10dp wide, converted to pixels; the setters take pixels.
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
        lineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * The line takes the first colour.
     */
    public void setColors(Integer... colors) {
        // Only the first colour is used; with no arguments the paint keeps its current colour.
        if (colors.length > 0) {
            paint.setColor(colors[0]);
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }

    /**
     * Returns the bar's left and right in the titles' parent coordinates. MODE_WRAP_CONTENT on a
     * title that is not a TextView falls back to the full title width. Example: a title at
     * 100..220 in MODE_EXACTLY with width 30 has its centre at 160, giving 145..175.
     */
    private float[] edges(View title) {
        float left = title.getLeft(), right = title.getRight();
        float width;
        if (mode == MODE_EXACTLY) {
            width = lineWidth;
        } else if (mode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView tv = (TextView) title;
            // The width of the drawn text alone, without the title's padding.
            width = tv.getPaint().measureText(tv.getText().toString());
        } else {
            return new float[]{left, right};
        }
        float center = (left + right) / 2;
        return new float[]{center - width / 2, center + width / 2};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before titles arrive, or when position is past the last title.
        if (titles.isEmpty() || position >= titles.size()) {
            return;
        }
        float[] from = edges(titles.get(position));
        // On the last title there is no next, so the bar stays put.
        float[] to = position + 1 < titles.size() ? edges(titles.get(position + 1)) : from;
        // Example: from 145..175 to 245..275 at offset 0.5 gives 195..225.
        float left = from[0] + (to[0] - from[0]) * offset;
        float right = from[1] + (to[1] - from[1]) * offset;
        // yOffset lifts the bar above the view's bottom edge.
        float bottom = getHeight() - yOffset;
        canvas.drawRect(left, bottom - lineHeight, right, bottom, paint);
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        // Keeps the passed list itself, so later changes to it show on the next draw.
        this.titles = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        // Offset reset so the bar snaps fully under the selected title.
        this.offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
