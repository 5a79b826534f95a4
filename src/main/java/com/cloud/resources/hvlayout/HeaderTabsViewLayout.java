/*
 * Vertical layout that scrolls itself by up to the header's height before handing drags to a
 * fragment's scrollable content. onMeasure sizes the last child to the height left after the
 * padding and the middle children, so the content overhangs by the header's height, and that
 * overhang is the scroll range. onInterceptTouchEvent decides from the drag direction, the current
 * scroll and whether the container can still scroll up, whether this layout takes the gesture.
 * onTouchEvent then scrolls it within 0 and getMaxScrollY, and onScrollChanged reports each new
 * offset with that range.
 */
package com.cloud.resources.hvlayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical layout whose header (the first child) scrolls away before the current scrollable
 * container (a fragment's content in the last child) takes over. The children after the header
 * fill the layout's height, so dragging up scrolls the layout by at most the header's height;
 * dragging down scrolls it back only once the container is at its top.
 */
public class HeaderTabsViewLayout extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int scrollY, int maxScrollY);
    }

    private OnScrollListener onScrollListener = null;
    private Fragment scrollableContainer = null;
    /**
     * Distance a drag must cover from its start before this layout may claim it.
     */
    private final int touchSlop;
    /**
     * downY is where the gesture began, for the slop test; lastY is the last y already turned into
     * scroll, so each move scrolls by its own step.
     */
    private float downY = 0;
    private float lastY = 0;

    public HeaderTabsViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * The fragment whose content scrolls once the header is gone.
     */
    public void setCurrentScrollableContainer(Fragment fragment) {
        this.scrollableContainer = fragment;
    }

    /**
     * Example: a 1000px layout with a 300px header and a 100px tab row gives the last child 900px;
     * the children then total 1300px, and the layout can scroll 300px.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        // With fewer than two children there is no header-plus-content arrangement to size.
        if (count < 2) {
            return;
        }
        int rest = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 1; i < count - 1; i++) {
            rest -= getChildAt(i).getMeasuredHeight();
        }
        View last = getChildAt(count - 1);
        last.measure(MeasureSpec.makeMeasureSpec(last.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(Math.max(0, rest), MeasureSpec.EXACTLY));
    }

    /**
     * How far the bottom of the last child, plus bottom padding, reaches past the layout's height;
     * 0 when everything fits.
     */
    private int getMaxScrollY() {
        if (getChildCount() == 0) {
            return 0;
        }
        View last = getChildAt(getChildCount() - 1);
        return Math.max(0, last.getBottom() + getPaddingBottom() - getHeight());
    }

    private boolean containerCanScrollUp() {
        return scrollableContainer != null && scrollableContainer.getView() != null
                && canScrollUp(scrollableContainer.getView());
    }

    /**
     * True when the view, or any view under it searched depth first, can still scroll towards its
     * top.
     */
    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > touchSlop) {
                lastY = ev.getY();
                // An upward drag (dy < 0) is taken while the header is not fully scrolled away. A
                // downward drag is taken only while scrolled and with the container at its top.
                // lastY is reset here so scrolling starts from this point.
                return dy < 0 ? getScrollY() < getMaxScrollY() : getScrollY() > 0 && !containerCanScrollUp();
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // The finger moving up raises scrollY by the same amount; for example, scrollY 100
            // with the finger going from 500 to 460 gives 140, then clamped to 0..max.
            int y = (int) (getScrollY() - (ev.getY() - lastY));
            lastY = ev.getY();
            scrollTo(0, Math.max(0, Math.min(y, getMaxScrollY())));
        }
        // Returns true to keep receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t, getMaxScrollY());
        }
    }
}
