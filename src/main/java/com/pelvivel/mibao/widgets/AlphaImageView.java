/*
 * Image view that dims to 30% opacity while a touch is over it. It returns to full opacity when
 * the touch leaves its bounds or ends, then hands every event on to the normal touch handling.
 */
package com.pelvivel.mibao.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AlphaImageView extends AppCompatImageView {

    public AlphaImageView(Context context) {
        super(context);
    }

    public AlphaImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlphaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Compares raw screen coordinates with the view's on-screen box, counting the edges as inside.
     * A view at left 100 with width 50 accepts x from 100 to 150.
     */
    private boolean isPointInside(int x, int y) {
        int viewX[] = new int[2];
        getLocationOnScreen(viewX);
        int left = viewX[0];
        int top = viewX[1];
        int right = left + getMeasuredWidth();
        int bottom = top + getMeasuredHeight();
        return (y >= top && y <= bottom && x >= left && x <= right);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isPointInside((int) event.getRawX(), (int) event.getRawY())) {
            this.setAlpha(0.3f);
        } else {
            this.setAlpha(1.0f);
        }
        // Checked after the bounds test so that release or cancel always ends at full opacity,
        // even when the last point was inside the view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                this.setAlpha(1.0f);
                break;
        }
        // The alpha change only adds feedback; click and long-press handling still come from the
        // parent's result.
        return super.onTouchEvent(event);
    }
}
