package com.cloud.basicfun;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tells a tap from a long press on a touch stream and reports either through onClick.
 */
public abstract class EventProcess {

	private boolean isLongClickModule = false;
	private boolean isLongClicking = false;
	private float xUp = 0;
	private float xDown = 0;
	private float yDown = 0;

	/**
	 * A long press means the finger stayed within 10 px on both axes for at least validityTime ms
	 * after the down event.
	 */
	private boolean isLongPressed(float xDown, float yDown, float xUp, float yUp, long startTime, long mEventTime, long validityTime) {
		float offsetX = Math.abs(xUp - xDown);
		float offsetY = Math.abs(yUp - yDown);
		if (offsetX <= 10 && offsetY <= 10 && mEventTime - startTime >= validityTime) {
			return true;
		}
		return false;
	}

	protected abstract void onClick(View checkItem, boolean isLongClick);

	public boolean onTouch(View checkItem, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			xDown = event.getX();
			yDown = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// The long-press state is cleared on release so the next gesture starts fresh.
			boolean wasLongClick = isLongClicking;
			if (isLongClickModule) {
				isLongClickModule = false;
				isLongClicking = false;
			}
			xUp = event.getX();
			// A horizontal drift over 20 px counts as a swipe and fires no click.
			if (xUp - xDown > 20 || xUp - xDown < -20) {
				return false;
			}
			// A tap fires only when the up X is within 10 px of the down X and no long click fired; a
			// drift between 10 and 20 px gives neither a swipe nor a click.
			if (!wasLongClick && Math.abs(xDown - xUp) <= 10) {
				onClick(checkItem, false);
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			if (!isLongClickModule) {
				// Long press is only noticed during ACTION_MOVE, so a finger held perfectly still
				// with no move events never triggers it.
				isLongClickModule = isLongPressed(xDown, yDown, event.getX(), event.getY(), event.getDownTime(), event.getEventTime(), 300);
			}
			// isLongClicking makes the long click fire once per gesture.
			if (isLongClickModule && !isLongClicking) {
				isLongClicking = true;
				onClick(checkItem, isLongClicking);
			}
		}
		// Always returns false so the view keeps its own touch handling.
		return false;
	}
}
